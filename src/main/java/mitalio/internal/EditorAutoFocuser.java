/*
 * Keeps focus on an editor: it remembers the last editor activated and when, and if another part
 * becomes active within the delay, it hands activation back to that editor.
 */
package mitalio.internal;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;

public class EditorAutoFocuser implements IPartListener {

	/**
	 * Epoch milliseconds of the last editor activation; starting at 0 means any realistic delay
	 * skips non-editor activations that come before the first editor.
	 */
	private long lastEditorActivation = 0;
	private IEditorPart lastActivatedEditor;
	/**
	 * Window in milliseconds, compared with the time since the last editor activation.
	 */
	private long maxEditorDeactivationDelay;

	public EditorAutoFocuser(long maxEditorDeactivationDelay) {
		this.maxEditorDeactivationDelay = maxEditorDeactivationDelay;
	}

	public void partActivated(IWorkbenchPart part) {
		long now = now();
		Log.log(String.format("Part %s activated", part));

		if (part instanceof IEditorPart) {
			lastEditorActivation = now;
			lastActivatedEditor = (IEditorPart) part;

		} else {
			// ignore, if last editor activation was too long ago
			if (now - lastEditorActivation < maxEditorDeactivationDelay) {
				// asyncExec runs the reactivation later on the UI thread, after this activation
				// event has finished. With a delay of 500, an editor at 1000 and a view at 1300
				// gives 300 < 500, so the editor is reactivated; a view at 1600 is ignored.
				lastActivatedEditor.getSite().getWorkbenchWindow().getWorkbench().getDisplay().asyncExec(new Runnable() {

					public void run() {
						System.out.println("Activating lastly activated editor: " + lastActivatedEditor);
						try {
							lastActivatedEditor.getSite().getPage().activate(lastActivatedEditor);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		}
	}

	private static long now() {
		return System.currentTimeMillis();
	}

	public void partBroughtToTop(IWorkbenchPart part) {
		Log.log(String.format("Part %s broughtToTop", part));
		// ignore
	}

	public void partClosed(IWorkbenchPart part) {
		// ignore
	}

	public void partDeactivated(IWorkbenchPart part) {
		// ignore
		Log.log(String.format("Part %s deactivated", part));
	}

	public void partOpened(IWorkbenchPart part) {
		// ignore
		Log.log(String.format("Part %s opened", part));
	}

}
