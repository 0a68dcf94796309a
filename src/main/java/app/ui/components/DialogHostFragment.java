/*
 * Dialog fragment base that owns up to three AlertDialogs (an alert, a loading dialog and a
 * prompt) and replaces each with a new one whenever it is shown again. showAlertDialog first
 * closes the alert and loading dialogs, showPromptAlertDialog closes only the previous prompt, and
 * loadDialog closes only the previous loading dialog. onCreate applies DynamicHolder's locale, as
 * BaseHostFragment does, and also asks a MainActivity host to observe connectivity.
 * DialogButtonStyler reads the prompt back through the static getter while it shows.
 */
package app.ui.components;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import app.listeners.DialogDismissListener;
import app.logout.DialogShowListener;
import com.zenmefen.R;
import com.zenmefen.main.MainActivity;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.DynamicHolder;

import java.util.Locale;

import app.util3.AppUtils;

public class DialogHostFragment extends androidx.fragment.app.DialogFragment {
    /**
     * These fields are private, so code outside this class reaches them only through the static
     * getters below; DialogButtonStyler uses getPromoDialog.
     */
    private AlertDialog alertDialog;
    private AlertDialog loadingDialog;
    private AlertDialog promoDialog;

    public static AlertDialog getAlertDialog(DialogHostFragment dialogHostFragment) {
        return dialogHostFragment.alertDialog;
    }

    public static AlertDialog getPromoDialog(DialogHostFragment dialogHostFragment) {
        return dialogHostFragment.promoDialog;
    }

    public void dismissDialogs() {
        try {
            Dialog dialog = this.alertDialog;
            // The null and isShowing checks let this run before any dialog exists or after one has
            // closed. Any exception from dismiss is printed and swallowed, so callers continue.
            if (dialog != null && dialog.isShowing()) {
                this.alertDialog.dismiss();
            }
            Dialog dialog2 = this.loadingDialog;
            if (dialog2 != null && dialog2.isShowing()) {
                this.loadingDialog.dismiss();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void dismissPromptDialog() {
        try {
            Dialog dialog = this.promoDialog;
            if (dialog != null && dialog.isShowing()) {
                this.promoDialog.dismiss();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Builds and shows a loading dialog from the loading layout.
     */
    public void loadDialog() {
        // A loading dialog that is still on screen is closed before its reference is overwritten;
        // otherwise it would stay visible with no field left to dismiss it.
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Back presses and outside taps cannot cancel it. Only dismissDialogs, directly or through
        // showAlertDialog, or a later loadDialog closes it.
        builder.setCancelable(false);
        builder.setView(getLayoutInflater().inflate(R.layout.loading, null));
        AlertDialog create = builder.create();
        this.loadingDialog = create;
        // The no-title feature must be requested before show(), which builds the
        // content.
        create.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window background is transparent, so only the inflated loading layout is drawn.
        this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.loadingDialog.show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DynamicHolder.getInstance().applyLocale(getActivity());
        Locale locale = DynamicHolder.getInstance().getLocale();
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        Resources resources = getActivity().getResources();
        resources.updateConfiguration(configuration, null);
        // The instanceof test is false for a null activity too. Other hosts get no connectivity
        // observer from here.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).observeNetworkConnection();
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation loadAnimation = AnimationUtils.loadAnimation(getActivity(), enter ? 17432576 : 17432577);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(loadAnimation);
        return animationSet;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        AppUtils.applyCustomTypeface(view);
    }

    public void showAlertDialog(String title, String message) {
        // Closes any earlier alert and the loading dialog first, so a new alert never stacks on an
        // old one and any loading indicator ends when a message appears.
        dismissDialogs();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(message);
        AlertDialog create = builder.create();
        this.alertDialog = create;
        // The only button is OK, labeled with SessionStore's translation of the key "ok";
        // DialogDismissListener with mode 3 handles the click.
        create.setButton(DialogInterface.BUTTON_POSITIVE, SessionStore.getInstance().translate("ok"), new DialogDismissListener(3));
        this.alertDialog.setOnShowListener(new DialogShowListener(this, 1));
        this.alertDialog.show();
    }

    public void showPromptAlertDialog(String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText, DialogInterface.OnClickListener negativeListener) {
        dismissPromptDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The prompt cannot be cancelled, so it closes only through one of its buttons or
        // dismissPromptDialog.
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message);
        AlertDialog create = builder.create();
        this.promoDialog = create;
        // An empty label leaves that button out, and DialogButtonStyler applies the same test, so
        // it never styles a button that was not added. Neither label may be null.
        if (!positiveText.equals("")) {
            this.promoDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        }
        if (!negativeText.equals("")) {
            this.promoDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        }
        // Mode 4 sends DialogButtonStyler to its default branch, which reads this fragment's
        // promoDialog through getPromoDialog.
        this.promoDialog.setOnShowListener(new DialogButtonStyler(4, this, positiveText, negativeText));
        this.promoDialog.show();
    }
}
