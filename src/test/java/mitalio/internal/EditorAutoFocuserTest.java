/*
 * Checks that activating a view right after an editor queues a UI-thread task that reactivates the
 * editor, and that after the delay has passed nothing more is queued.
 */
package mitalio.internal;

import static org.mockito.Mockito.*;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewPart;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class EditorAutoFocuserTest {

	@Test
	public void refocusesEditorOnlyWithinDelay() throws Exception {
		Properties.init();
		EditorAutoFocuser focuser = new EditorAutoFocuser(500);
		IEditorPart editor = mock(IEditorPart.class, RETURNS_DEEP_STUBS);
		IViewPart view = mock(IViewPart.class);
		// Deep stubs return the same mock on every call down this chain, so this display sees the
		// focuser's asyncExec calls.
		Display display = editor.getSite().getWorkbenchWindow().getWorkbench().getDisplay();
		// No editor has been active yet, so nothing is queued here.
		focuser.partActivated(view);

		focuser.partActivated(editor);
		focuser.partActivated(view);
		ArgumentCaptor<Runnable> runnable = ArgumentCaptor.forClass(Runnable.class);
		verify(display).asyncExec(runnable.capture());
		// The mock display never runs tasks, so the test runs the captured one by hand.
		runnable.getValue().run();
		verify(editor.getSite().getPage()).activate(editor);

		Thread.sleep(600);
		focuser.partActivated(view);
		// The default times(1) still holds: 600 ms exceeds the 500 ms delay, so the late
		// activation queued nothing.
		verify(display).asyncExec(any());
	}
}
