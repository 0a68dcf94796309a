/*
 * Handles the reply to a campaign request for MainPresenter. It parses the JSON data array into
 * campaigns and links each one to its promotion from the included array by promotion id. It then
 * passes the campaign whose id matches campaignId, ignoring case, to the presenter's view. Errors,
 * including malformed JSON, are only logged.
 */
package com.zenmefen.main;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Promotion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import json.GsonProvider;
import logging.Logger2;
import app.permission.MainPresenter;
import app.solo.ResultCallback;

public final class CampaignFetchCallback implements ResultCallback {

    public final MainPresenter owner;
    public final String campaignId;

    public CampaignFetchCallback(MainPresenter owner, String campaignId) {
        this.owner = owner;
        this.campaignId = campaignId;
    }

    @Override
    public final void onError(Object obj) {
        Logger2.logError(obj);
    }

    @Override
    public final void onSuccess(Object obj) {
        try {
            JSONObject jObj = new JSONObject(obj.toString());
            // getJSONArray throws JSONException when data is absent, which ends in the catch
            // without notifying the view.
            ArrayList<Campaign> campaigns = GsonProvider.getGson().fromJson(jObj.getJSONArray("data").toString(), new CampaignListTypeToken().getType());

            // Without an included array, nothing is linked, but a matching campaign is still
            // reported.
            if (jObj.has("included")) {
                ArrayList<Promotion> promotions = GsonProvider.getGson().fromJson(jObj.getJSONArray("included").toString(), new PromotionListTypeToken().getType());

                // Keyed by promotion id, so a duplicate id keeps the later promotion, and a
                // campaign whose promotion id is not in the map gets null.
                Map<String, Promotion> pMap = new HashMap<>();
                for (Promotion p : promotions) {
                    pMap.put(p.getId(), p);
                }
                for (Campaign c : campaigns) {
                    Promotion promotion = pMap.get(c.getAttributes().getPromotionId());
                    c.setPromotion(promotion);
                }
            }

            // Only the first match reaches the view; with no match the view hears nothing.
            for (Campaign c : campaigns) {
                if (c.getId().equalsIgnoreCase(campaignId)) {
                    ((MainView) owner.view).onCampaignUpdated(c);
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();

            Logger2.logError(e);
        }
    }
}
