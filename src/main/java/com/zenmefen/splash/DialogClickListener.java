/*
 * Handles clicks for two unrelated dialogs, chosen by which constructor was used. Mode 0 sends the
 * user from the splash update dialog to a redirect URL or to the app's store page. Mode 1 drops
 * the cart fragment's campaign and clears the cart. The untyped first and second fields hold that
 * mode's pair and are cast back in onClick.
 */
package com.zenmefen.splash;

import app.cart.CartPresenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zenmefen.cart.views.CartFragment;
import com.zenmefen.utils.helper.SessionStore;

import sections.ExpandableSection;

import views.ViewUtils;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Set only by the constructors: 0 for the splash pair and 1 for the cart pair. onClick treats
     * any value other than 0 as the cart case.
     */
    public final int mode;
    public final Object first;
    public final Object second;

    public DialogClickListener(CartFragment fragment, ExpandableSection section) {
        this.mode = 1;
        this.first = fragment;
        this.second = section;
    }

    /**
     * The pair is stored the other way round from the cart constructor: the activity goes in
     * second and the redirect in first.
     */
    public DialogClickListener(SplashActivity activity, String redirect) {
        this.mode = 0;
        this.second = activity;
        this.first = redirect;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (mode) {
            // Cart case: the alert flag is set and the campaign section is hidden and emptied.
            // Then all four campaign values in the session store are cleared before the cart is
            // cleared through the presenter.
            default:
                dialog.dismiss();
                CartFragment f = (CartFragment) this.first;
                f.setShowErrorAlert(true);
                ViewUtils.hide(((ExpandableSection) this.second).view);
                f.showCampaign(null);
                SessionStore.getInstance().setCampaignPromo(null);
                SessionStore.getInstance().setCampaignPromotion(null);
                SessionStore.getInstance().setCampaignPromotionMenuItem(null);
                SessionStore.getInstance().setCampaignToAdd(null);
                ((CartPresenter) f.getPresenter()).clearCart();
                return;

            case 0:
                SplashActivity activity = (SplashActivity) this.second;
                String redirect = (String) this.first;

                if (!redirect.isEmpty()) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirect));
                    activity.startActivity(browserIntent);
                    return;
                }

                final String appPackageName = activity.getPackageName();

                // If no app handles market URIs, the exception is only logged and the click has no
                // visible effect.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    anfe.printStackTrace();
                }
                return;
        }
    }
}
