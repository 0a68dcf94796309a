/*
 * Turns coupon request results into screen updates through a DynamicHolder shared with the caller.
 * In list mode, campaigns are parsed from "data" and joined by id to promotions from "included",
 * then filtered and handed to showCampaigns. In claim mode, an accepted claim either stores the
 * campaign and promotion in SessionStore and calls onClaimed, or, for item promotions, starts an
 * allergen fetch. onError logs in both modes and shows a message only for claims.
 */
package com.zenmefen.digitalcoupons;

import app.api.SoloApi;

import app.callbacks3.ResponseDispatcher;

import json.GsonProvider;

import app.solo.ResultCallback;

import app.ui.components.BaseHostFragment;

import com.zenmefen.utils.handler.ErrorHandler;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.DynamicHolder;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Promotion;

import logging.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

// Type 0 handles the campaign list response; any other type handles a claim response.
public final class CouponCallback implements ResultCallback {
    public final int type;
    /**
     * Slot use: primary must be a BaseHostFragment that also implements DigitalCouponsView. In
     * list mode secondary must be an ArrayList, and in claim mode tertiary must be a Campaign; any
     * other type throws ClassCastException.
     */
    public final DynamicHolder holder;

    public CouponCallback(int type, DynamicHolder holder) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onError(Object error) {
        // List failures are only logged and leave the screen unchanged. Claim failures also show
        // ErrorHandler's message, using a translated not-eligible text as the fallback and passing
        // reload as false.
        switch (this.type) {
            case 0:
                Logger2.log(error);
                return;
            default:
                Logger2.log(error);
                ((DigitalCouponsView) ((BaseHostFragment) this.holder.primary)).showError(ErrorHandler.getErrorMessage(error, SessionStore.getInstance().translateOrDefault("you_are_not_eligible_to_claim_the_promotion", "You are not eligible to claim the promotion."), null), false);
                return;
        }
    }

    @Override
    public final void onSuccess(Object response) {
        switch (this.type) {
            case 0:
                DynamicHolder dynamicHolder = this.holder;
                try {
                    // If the body is not JSON, the throw happens here before anything changes. If
                    // only "data" is missing, the old list is already cleared when the throw
                    // comes, and showCampaigns is never called.
                    JSONObject json = new JSONObject(response.toString());
                    ((ArrayList) dynamicHolder.secondary).clear();
                    // The holder now points at a new list from Gson, so anyone still holding the
                    // list cleared just above sees it empty.
                    dynamicHolder.secondary = (ArrayList) GsonProvider.getGson().fromJson(json.getJSONArray("data").toString(), new CampaignListType().getType());
                    // Without "included", no promotions are attached and no filtering runs, so
                    // every parsed campaign is shown.
                    if (json.has("included")) {
                        ArrayList promotions = GsonProvider.getGson().fromJson(json.getJSONArray("included").toString(), new PromotionListType().getType());
                        // Index promotions by id, with a duplicate id keeping the last one.
                        // Example: with promotions p1 and p2, a campaign whose promotionId is p2
                        // gets p2, and an unknown id gets null.
                        HashMap promotionsById = new HashMap();
                        Iterator promotionIterator = promotions.iterator();
                        while (promotionIterator.hasNext()) {
                            Promotion promotion = (Promotion) promotionIterator.next();
                            promotionsById.put(promotion.getId(), promotion);
                        }
                        Iterator campaignIterator = ((ArrayList) dynamicHolder.secondary).iterator();
                        while (campaignIterator.hasNext()) {
                            Campaign campaign = (Campaign) campaignIterator.next();
                            // A campaign whose promotion id has no match gets a null promotion,
                            // and the filter below drops it.
                            campaign.setPromotion((Promotion) promotionsById.get(campaign.getAttributes().getPromotionId()));
                        }
                        ArrayList eligibleCampaigns = new ArrayList();
                        try {
                            // Delivery promotions are only offered for delivery orders.
                            Iterator filterIterator = ((ArrayList) dynamicHolder.secondary).iterator();
                            while (filterIterator.hasNext()) {
                                Campaign candidate = (Campaign) filterIterator.next();
                                // Campaigns with no promotion or no attributes are dropped.
                                // Example: with order type PICKUP, campaigns of type delivery, of
                                // type item and with a null promotion reduce to the item one.
                                if (candidate.getPromotion() != null && candidate.getPromotion().getAttributes() != null) {
                                    if ("delivery".equalsIgnoreCase(candidate.getPromotion().getAttributes().getType())) {
                                        if (SessionStore.getInstance().getOrderType() == OrderType.DELIVERY) {
                                            eligibleCampaigns.add(candidate);
                                        }
                                    } else {
                                        eligibleCampaigns.add(candidate);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A failure partway through keeps whatever candidates were collected,
                            // because the list is still replaced with eligibleCampaigns
                            // afterwards.
                            e.printStackTrace();
                        }
                        ((ArrayList) dynamicHolder.secondary).clear();
                        ((ArrayList) dynamicHolder.secondary).addAll(eligibleCampaigns);
                    }
                    ((DigitalCouponsView) ((BaseHostFragment) dynamicHolder.primary)).showCampaigns((ArrayList) dynamicHolder.secondary);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure in list mode only logs an empty message, and the screen is
                    // not told.
                    Logger2.log("");
                    return;
                }
            default:
                DynamicHolder claimHolder = this.holder;
                BaseHostFragment baseHostFragment = (BaseHostFragment) claimHolder.primary;
                try {
                    JSONObject json = new JSONObject(response.toString());
                    // A non-null "error" value means the claim was refused, and its text is shown
                    // unchanged.
                    if (json.has("error") && !json.isNull("error")) {
                        ((DigitalCouponsView) baseHostFragment).showError(json.getString("error"), false);
                    } else if (((Campaign) claimHolder.tertiary).getPromotion() == null || !((Campaign) claimHolder.tertiary).getPromotion().getAttributes().getType().equalsIgnoreCase("item")) {
                        // A campaign with no promotion, or with a non-item promotion, becomes the
                        // session's campaign. The promotion menu item and the campaign to add are
                        // reset to null.
                        SessionStore.getInstance().setCampaignPromo(((Campaign) claimHolder.tertiary));
                        SessionStore.getInstance().setCampaignPromotion(((Campaign) claimHolder.tertiary).getPromotion());
                        SessionStore.getInstance().setCampaignPromotionMenuItem(null);
                        SessionStore.getInstance().setCampaignToAdd(null);
                        ((DigitalCouponsView) baseHostFragment).onClaimed();
                    } else {
                        // Item promotions call fetchAllergens with the promotion's itemId, and
                        // ResponseDispatcher code 25 receives the holder and the promotion.
                        Promotion promotion = ((Campaign) claimHolder.tertiary).getPromotion();
                        if (promotion != null) {
                            SoloApi.createFavoritesService().fetchAllergens(promotion.getAttributes().getItemId(), new ResponseDispatcher(25, claimHolder, promotion));
                        } else {
                            ((DigitalCouponsView) baseHostFragment).showError(SessionStore.getInstance().translateOrDefault("you_are_not_eligible_to_claim_the_promotion", "You are not eligible to claim the promotion."), false);
                        }
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Here type is non-zero, so onError takes the claim branch and shows
                    // ErrorHandler's message for an empty error.
                    onError("");
                    return;
                }
        }
    }
}
