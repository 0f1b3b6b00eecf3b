/*
 * Loads conf.properties from this class's package into one shared bundle and reads typed values
 * from it; init must run before any getter is called.
 */
package mitalio.internal;

import java.io.IOException;
import java.io.InputStream;
import java.util.PropertyResourceBundle;

public class Properties {
	private static PropertyResourceBundle props;

	public static long getLong(String key) {
		return Long.parseLong(getProperty(key));
	}

	public static Boolean getBoolean(String key) {
		// Any value other than true, ignoring case, gives false.
		return Boolean.parseBoolean(getProperty(key));
	}
	public static String getProperty(String key) {
		// A missing key throws MissingResourceException.
		String val = props.getString(key);
		System.out.println("Property loaded: " + key + "=" + val);
		return val;
	}

	public static void init() {
		try (InputStream in = Properties.class.getResourceAsStream("conf.properties")) {
			props = new PropertyResourceBundle(in);
			System.out.println("Properties loaded!");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
