/*
 * Checks that DialogDismissListener closes the dialog it is clicked from, whatever mode it was
 * built with and whichever button is pressed. Each test shows a fresh AlertDialog on a Robolectric
 * activity and calls onClick directly.
 */
package app.listeners;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogDismissListenerTest {

    private static AlertDialog shownDialog() {
        // setup takes the activity through to resumed and visible, so the dialog has a window to
        // show in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("m").create();
        dialog.show();
        // Confirms the precondition, so a closed dialog later can only come from the listener.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void aPlainModeClosesTheDialog() {
        AlertDialog dialog = shownDialog();

        new DialogDismissListener(2).onClick(dialog, DialogInterface.BUTTON_POSITIVE);

        assertFalse(dialog.isShowing());
    }

    @Test
    public void anUnknownModeAlsoClosesTheDialog() {
        AlertDialog dialog = shownDialog();

        // 42 is treated as an unknown mode, and dismissing is still what happens.
        new DialogDismissListener(42).onClick(dialog, DialogInterface.BUTTON_NEGATIVE);

        assertFalse(dialog.isShowing());
    }
}
