/*
 * Reads the settings, builds one focuser with the configured delay, then, on the UI thread, hands
 * that same focuser to every window's part service. Windows already open are handled first, and
 * the window listener then covers every window opened afterwards.
 */
package mitalio.internal;

import org.eclipse.ui.IStartup;
import org.eclipse.ui.IWindowListener;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Called by Eclipse at start-up: adds one EditorAutoFocuser to every workbench window, open or opened later.
 */
public class Startup implements IStartup, IWindowListener {

	/**
	 * Set once in earlyStartup and shared by all windows, so windowOpened depends on earlyStartup
	 * having run first.
	 */
	private EditorAutoFocuser focuser;

	public void earlyStartup() {
		// Must come before getLong, which reads the loaded settings and throws for a missing key.
		Properties.init();
		focuser = new EditorAutoFocuser(Properties.getLong("max.editor.deactivation.delay"));
		final IWorkbench workbench = PlatformUI.getWorkbench();
		// earlyStartup runs outside the UI thread
		workbench.getDisplay().asyncExec(new Runnable() {

			public void run() {
				for (IWorkbenchWindow window : workbench.getWorkbenchWindows()) {
					windowOpened(window);
				}
				// Registered only after the loop, so existing windows are reached by the loop, not
				// by this listener.
				workbench.addWindowListener(Startup.this);
			}
		});
	}

	public void windowOpened(IWorkbenchWindow window) {
		window.getPartService().addPartListener(focuser);
	}

	/**
	 * Only opening a window needs action; listeners stay attached after a window closes.
	 */
	public void windowActivated(IWorkbenchWindow window) {
	}

	public void windowDeactivated(IWorkbenchWindow window) {
	}

	public void windowClosed(IWorkbenchWindow window) {
	}
}
