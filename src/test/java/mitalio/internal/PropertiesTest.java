/*
 * Checks the values in the shipped settings and that logging, switched off there, prints nothing
 * to standard output.
 */
package mitalio.internal;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.MissingResourceException;

import org.junit.Test;

public class PropertiesTest {

	@Test
	public void readsShippedSettings() {
		Properties.init();
		assertEquals(500, Properties.getLong("max.editor.deactivation.delay"));
		assertFalse(Properties.getBoolean("log.enabled"));
		// Missing keys throw instead of falling back to a default.
		assertThrows(MissingResourceException.class, () -> Properties.getProperty("absent"));
	}

	@Test
	public void logIsOffAsShipped() {
		Properties.init();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		Log.log("event");
		// Restored before the assertion so that a failure still leaves output going to the real
		// console.
		System.setOut(out);
		assertFalse(printed.toString().contains("event"));
	}
}
