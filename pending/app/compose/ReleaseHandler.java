/*
 * Performs one dispose action chosen by an integer kind at construction: the target is cast to the
 * type that kind expects and released in its own way. Actions range from clearing a callback or
 * deactivating a registration to dismissing a dialog and disposing its composition, or detaching a
 * popup from the window. If the kind and the target's type do not match, dispose throws
 * ClassCastException.
 */
package app.compose;

import app.activity.BackCallback;
import app.activity.LauncherHolder;

import app.dispatch7.DispatchAdapter;

import app.cache.CacheEntry;
import app.cache.CacheHolder;

import app.dispatch.Registration;

import app.effects.ReleasableEffect;

import app.menu.MenuState;

import app.platform.DisposeCallback;

import app.result.ResultLauncher;

import app.dispatch6.DisposableHandle;

import app.sheet.SheetDialog;

import app.toolbar.TextActionModeController;

import app.window.ComposeDialog;
import app.window.PopupView;

import android.view.ActionMode;

import androidx.lifecycle.ViewTreeLifecycleOwner;

public final class ReleaseHandler implements DisposableHandle {
    public final int kind;
    public final Object target;

    public ReleaseHandler(Object value, int k) {
        this.kind = k;
        this.target = value;
    }

    @Override
    public final void dispose() {
        // Kinds 0 to 10 pick specific targets; any other value, including a negative one, treats
        // the target as a PopupView.
        switch (this.kind) {
            case 0:
                ((StateHolder) this.target).callback = null;
                return;
            case 1:
                IntSource intSource = (IntSource) this.target;
                Registration listener = intSource.registration;
                if (listener != null) {
                    // The registration is marked inactive before the reference is dropped, so any
                    // other holder of it sees it as inactive.
                    listener.active = false;
                }
                intSource.registration = null;
                return;
            case 2:
                ((OrderDialogFragment2) this.target).disposed = true;
                return;
            case 3:
                ((ReleasableEffect) this.target).release();
                return;
            case 4:
                ((DisposeCallback) this.target).onDispose.invoke();
                return;
            case 5:
                TextActionModeController controller = (TextActionModeController) this.target;
                MenuState menuState = controller.menu;
                DispatchAdapter dispatchAdapter = menuState.adapter;
                if (dispatchAdapter != null) {
                    // The adapter is called before the menu is cleared.
                    dispatchAdapter.registerListener();
                }
                menuState.clear();
                ActionMode actionMode = controller.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                // Clearing the field means a second dispose finds no action mode to finish.
                controller.actionMode = null;
                return;
            case 6:
                // Reads the current entry from the state; when it is null there is nothing to
                // close.
                CacheEntry entry = (CacheEntry) ((CacheHolder) this.target).entryState.getValue();
                if (entry != null) {
                    entry.close();
                    return;
                }
                return;
            case 7:
                SheetDialog sheetDialog = (SheetDialog) this.target;
                sheetDialog.dismiss();
                sheetDialog.sheetLayout.disposeComposition();
                return;
            case 8:
                ResultLauncher launcher = ((LauncherHolder) this.target).launcher;
                if (launcher != null) {
                    launcher.unregister();
                    return;
                }
                // A null launcher throws IllegalStateException instead of returning quietly.
                throw new IllegalStateException("Launcher has not been initialized");
            case 9:
                ((BackCallback) this.target).remove();
                return;
            case 10:
                ComposeDialog dialog = (ComposeDialog) this.target;
                // Dismisses first, then disposes the composition, in the same order as the sheet
                // dialog in kind 7.
                dialog.dismiss();
                dialog.dialogLayout.disposeComposition();
                return;
            default:
                PopupView popup = (PopupView) this.target;
                popup.disposeComposition();
                // The lifecycle owner is cleared after the composition is disposed and before the
                // view is removed immediately from the window manager.
                ViewTreeLifecycleOwner.set(popup, null);
                popup.windowManager.removeViewImmediate(popup);
                return;
        }
    }
}
