/*
 * Handles clicks for a card details fragment. Action code 0 navigates back. Any other code sends a
 * delete request for the fragment's selected card: it shows a loading dialog first and hands the
 * response to a TypedHolder bound to the fragment.
 */
package app.logout;

import android.view.View;

import com.zenmefen.utils.helper.SessionStore2;

import app.api.SoloApi;
import app.api2.CustomerService;
import app.core2.TypedHolder;
import navigation.NavigationHelper;
import app.solo.RequestHeaders;
import com.zenmefen.account.account.CardDetailsFragment;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

public final class CardDeleteClickListener implements View.OnClickListener {

    public final int action;
    public final CardDetailsFragment fragment;

    public CardDeleteClickListener(CardDetailsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                NavigationHelper.navigateBack(fragment);
                break;
            default:
                CardDetailsFragment f = fragment;
                CustomerCard c = f.getSelectedCard();
                // With no selected card, the click is ignored and no loading dialog appears.
                if (c != null) {
                    f.showLoadingDialog();
                    SoloApi api = SoloApi.createAddressService();
                    String deviceId = SessionStore2.getInstance().getUserId();
                    // The numeric id is sent as text, so an id of 42 becomes "42".
                    String cardId = "" + c.getId();
                    TypedHolder callback = new TypedHolder(f, 5);
                    // enqueue returns at once, before the delete finishes. Nothing in this method
                    // hides the loading dialog shown above. The user id from SessionStore2 is
                    // passed as the second request argument.
                    api.enqueue(((CustomerService) api.service).deleteCustomerCard(RequestHeaders.instance.buildJsonHeaders(), deviceId, cardId), callback);
                }
                break;
        }
    }
}
