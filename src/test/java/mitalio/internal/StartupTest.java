/*
 * Runs earlyStartup against a stubbed PlatformUI, runs the queued UI-thread task by hand, then
 * checks that both an already open window and one reported later get a focuser. Properties.init
 * inside earlyStartup reads the real settings.
 */
package mitalio.internal;

import static org.mockito.Mockito.*;

import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;

public class StartupTest {

	@Test
	public void registersFocuserOnOpenAndLaterWindows() {
		IWorkbench workbench = mock(IWorkbench.class, RETURNS_DEEP_STUBS);
		IWorkbenchWindow open = mock(IWorkbenchWindow.class, RETURNS_DEEP_STUBS);
		IWorkbenchWindow later = mock(IWorkbenchWindow.class, RETURNS_DEEP_STUBS);
		when(workbench.getWorkbenchWindows()).thenReturn(new IWorkbenchWindow[] { open });
		Startup startup = new Startup();
		// The static stub is needed only during earlyStartup, which fetches the workbench
		// directly; the queued task keeps that reference, so it can run after the block closes.
		try (MockedStatic<PlatformUI> platform = mockStatic(PlatformUI.class)) {
			platform.when(PlatformUI::getWorkbench).thenReturn(workbench);
			startup.earlyStartup();
		}
		ArgumentCaptor<Runnable> onUiThread = ArgumentCaptor.forClass(Runnable.class);
		verify(workbench.getDisplay()).asyncExec(onUiThread.capture());
		// Running the task attaches the focuser to the open window and registers the listener.
		onUiThread.getValue().run();
		verify(workbench).addWindowListener(startup);
		// Stands in for the workbench calling back when a new window opens.
		startup.windowOpened(later);
		verify(open.getPartService()).addPartListener(any(EditorAutoFocuser.class));
		verify(later.getPartService()).addPartListener(any(EditorAutoFocuser.class));
	}
}
