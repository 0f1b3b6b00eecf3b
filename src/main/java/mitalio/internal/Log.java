/*
 * Prints timestamped messages to standard output, but only when the log.enabled property is true.
 */
package mitalio.internal;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Log {
	
	/**
	 * Read once when the class loads, so Properties.init must already have run.
	 */
	private final static boolean ENABLED = Properties.getBoolean("log.enabled");

	public static void log(String msg) {
		if (!ENABLED) return;
		
		String nowStr = new SimpleDateFormat("HH:mm:ss.SSS").format(new Date()); 
		
		System.out.println(String.format("%s - %s", nowStr, msg));
	}

	public static boolean isEnabled() {
		return ENABLED;
	}
}
