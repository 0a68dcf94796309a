/*
 * Handles a campaign order response: it records the campaign and its promotion in SessionStore,
 * then, when the cart is not empty, finds promotion lines in the returned items. It gives those
 * lines campaign display details and stores the result, after which the UpsellView continues
 * without upsell.
 */
package com.zenmefen.upsell;

import app.client.plugin.ActionDispatcher;
import app.solo.ResultCallback;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemAttributes;
import com.ixravel.solosdk.api.models.objects.OrderData;

import java.util.List;

import json.GsonProvider;

import org.json.JSONException;
import org.json.JSONObject;

public final class CampaignOrderCallback implements ResultCallback {
  public final ActionDispatcher presenter;
  public final Campaign campaign;

  public CampaignOrderCallback(ActionDispatcher presenter, Campaign campaign) {
    this.presenter = presenter;
    this.campaign = campaign;
  }

  @Override
  public final void onSuccess(Object result) {
    Object view = presenter.first;
    try {
      SessionStore.getInstance().setCampaignPromo(campaign);
      SessionStore.getInstance().setCampaignPromotion(campaign.getPromotion());
      // Cleared first; the loop below sets the promotion item again only when the response returns
      // one.
      SessionStore.getInstance().setCampaignPromotionMenuItem(null);
      SessionStore.getInstance().setCampaignToAdd(null);
      OrderData createdOrder = OrderData.parse(new JSONObject(result.toString()));
      // A negative total is raised to zero, e.g. -3.5 becomes 0.
      if (createdOrder.getTotal() < 0) createdOrder.setTotal(0);

      JSONObject root = new JSONObject(result.toString());
      // With a cart quantity of zero or less this returns without telling the view to continue.
      if (SessionStore.getInstance().getCartQuantity() <= 0) {
        return;
      }
      // Stays empty when "items" is absent or null; any failure in this block is printed and
      // swallowed, so the view is still told to continue.
      String items = "";
      try {
        if (!root.isNull("items")) {
          items = root.optString("items");
        }
        List<MenuItem> cart = GsonProvider.getGson().fromJson(items, new MenuItemListTypeToken().getType());

        int s = cart.size();
        for (int i = 0; i < s; i++) {
          // With several promotion lines, each one overwrites the last, so SessionStore keeps the
          // final one.
          if (cart.get(i).getIsPromotion()) {
            MenuItem item = cart.get(i);
            MenuItemAttributes temp = new MenuItemAttributes();
            temp.setImage(campaign.getAttributes().getImageUri());

            temp.setName(campaign.getPromotion().getAttributes().getName());
            temp.setPrice(campaign.getPromotion().getAttributes().getItemPrice());

            // A null or empty campaign description falls back to the promotion name, e.g. a
            // description of "" gives that name.
            temp.setDescription(campaign.getAttributes().getDescription() != null ? !campaign.getAttributes().getDescription().isEmpty() ? campaign.getAttributes().getDescription() :
                campaign.getPromotion().getAttributes().getName() : campaign.getPromotion().getAttributes().getName());

            item.setAttributes(temp);
            SessionStore.getInstance().setCampaignPromotionMenuItem(item);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      ((UpsellView) view).continueWithoutUpsell();
    } catch (JSONException e) {
      ((UpsellView) view).continueWithoutUpsell();
      // continueWithoutUpsell runs twice on this path: once above and again through onError.
      e.printStackTrace();
      onError("");
    }
  }

  @Override
  public final void onError(Object error) {
    ((UpsellView) presenter.first).continueWithoutUpsell();
  }
}
