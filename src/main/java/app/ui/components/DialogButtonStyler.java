/*
 * Restyles the buttons of an AlertDialog once it is on screen, because getButton returns real
 * buttons only after the dialog is created. The dialog is not taken from the onShow argument; each
 * change fetches it again from the host through the static getters, so the host's field must still
 * hold the dialog being shown. For each non-empty label, the positive button loses all-caps and
 * takes the theme's primary color, or black when the session's main color is white. The negative
 * button loses all-caps and takes the decline color.
 */
package app.ui.components;

import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import com.zenmefen.R;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.utils.helper.SessionStore;

import app.util3.AppUtils;

/**
 * Styles the buttons of one host dialog as it shows. Modes 0 to 3 read the promo, delete-cart,
 * force-update and alert dialogs of a BaseActivity host (the modes BaseActivity sets them with). Any other mode reads the promo dialog of a
 * DialogHostFragment. If host has a different type, the cast throws a ClassCastException, and
 * nothing here catches it.
 */
public final class DialogButtonStyler implements DialogInterface.OnShowListener {
    // Selects which host dialog gets its buttons styled; the default mode uses a DialogHostFragment.
    public final int mode;
    public final Object host;
    /**
     * The labels are only compared with the empty string here, to tell which buttons were added.
     * Neither may be null, because equals is called on them.
     */
    public final String positiveText;
    public final String negativeText;

    public DialogButtonStyler(int mode, Object host, String positiveText, String negativeText) {
        this.mode = mode;
        this.host = host;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // Example: DialogHostFragment.showPromptAlertDialog passes mode 4, which matches no case
        // and so falls to default.
        switch (mode) {
            // An empty text skips that button entirely.
            case 0: {
                BaseActivity activity = (BaseActivity) host;
                if (!positiveText.equals("")) {
                    BaseActivity.getPromoDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
                    // The comparison ignores case, so "#ffffff" also counts as white and gives
                    // black text. Any other value, such as "#E53935", gives the theme's primary
                    // color.
                    if (!SessionStore.getInstance().getColorMain().equalsIgnoreCase(
                            "#FFFFFF")) {
                        BaseActivity.getPromoDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                                AppUtils.getThemeColorPrimary(activity));
                    } else {
                        BaseActivity.getPromoDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                                ContextCompat.getColor(activity,
                                        R.color.colorBlack));
                    }
                }
                if (!negativeText.equals("")) {
                    BaseActivity.getPromoDialog(activity).getButton(DialogInterface.BUTTON_NEGATIVE)
                            .setAllCaps(false);
                    BaseActivity.getPromoDialog(activity).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                            ContextCompat.getColor(activity,
                                    R.color.colorDecline));
                }
                return;
            }
            // Same rules as mode 0, applied to the delete-cart dialog.
            case 1: {
                BaseActivity baseActivity = (BaseActivity) host;
                if (!positiveText.equals("")) {
                    BaseActivity.getDeleteCartDialog(baseActivity).getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
                    if (!SessionStore.getInstance().getColorMain().equalsIgnoreCase(
                            "#FFFFFF")) {
                        BaseActivity.getDeleteCartDialog(baseActivity).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                                AppUtils.getThemeColorPrimary(baseActivity));
                    } else {
                        BaseActivity.getDeleteCartDialog(baseActivity).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                                ContextCompat.getColor(baseActivity,
                                        R.color.colorBlack));
                    }
                }
                if (!negativeText.equals("")) {
                    BaseActivity.getDeleteCartDialog(baseActivity).getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(
                            false);
                    BaseActivity.getDeleteCartDialog(baseActivity).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                            ContextCompat.getColor(baseActivity,
                                    R.color.colorDecline));
                }
                return;
            }
            // Same rules as mode 0, applied to the force-update dialog.
            case 2: {
                BaseActivity baseActivity = (BaseActivity) host;
                if (!positiveText.equals("")) {
                    BaseActivity.getForceUpdateDialog(baseActivity).getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(
                            false);
                    if (!SessionStore.getInstance().getColorMain().equalsIgnoreCase(
                            "#FFFFFF")) {
                        BaseActivity.getForceUpdateDialog(
                                        baseActivity)
                                .getButton(DialogInterface.BUTTON_POSITIVE)
                                .setTextColor(
                                        AppUtils.getThemeColorPrimary(baseActivity));
                    } else {
                        BaseActivity.getForceUpdateDialog(baseActivity).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                                ContextCompat.getColor(baseActivity,
                                        R.color.colorBlack));
                    }
                }
                if (!negativeText.equals("")) {
                    BaseActivity.getForceUpdateDialog(baseActivity).getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(
                            false);
                    BaseActivity.getForceUpdateDialog(baseActivity).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                            ContextCompat.getColor(baseActivity,
                                    R.color.colorDecline));
                }
                return;
            }
            // Unlike the other modes, this one checks for a null main color and treats it like
            // white, so the positive text turns black.
            case 3: {
                BaseActivity baseActivity = (BaseActivity) host;
                if (!positiveText.equals("")) {
                    BaseActivity.getAlertDialog(baseActivity).getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
                    String string = SessionStore.getInstance().getColorMain();
                    if (string == null || string.equalsIgnoreCase("#FFFFFF")) {
                        BaseActivity.getAlertDialog(baseActivity).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(baseActivity, R.color.colorBlack));
                    } else {
                        BaseActivity.getAlertDialog(baseActivity).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                                AppUtils.getThemeColorPrimary(baseActivity));
                    }
                }
                // This is the inverted form of the other modes' guarded block: an empty negative
                // label returns before touching the button.
                if (negativeText.equals("")) {
                    return;
                }
                BaseActivity.getAlertDialog(baseActivity).getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
                BaseActivity.getAlertDialog(baseActivity).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(baseActivity, R.color.colorDecline));
                return;
            }
            // Reads the fragment's promoDialog. The colors use fragment.getActivity() as their
            // context, so the fragment must still be attached when the dialog shows.
            default:
                DialogHostFragment fragment = (DialogHostFragment) host;
                if (!positiveText.equals("")) {
                    DialogHostFragment.getPromoDialog(fragment).getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
                    if (!SessionStore.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")) {
                        DialogHostFragment.getPromoDialog(fragment).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(AppUtils.getThemeColorPrimary(fragment.getActivity()));
                    } else {
                        DialogHostFragment.getPromoDialog(fragment).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorBlack));
                    }
                }
                if (!negativeText.equals("")) {
                    DialogHostFragment.getPromoDialog(fragment).getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
                    DialogHostFragment.getPromoDialog(fragment).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorDecline));
                }
                return;
        }
    }
}
