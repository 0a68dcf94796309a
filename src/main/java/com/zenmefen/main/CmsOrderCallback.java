/*
 * Handles the replies to several MainPresenter requests, with kind choosing how each reply is
 * read: 0 a rating summary, 1 terms, 2 privacy, 3 help, 4 a CMS page, 5 the loyalty token, 6 the
 * latest order, and 7 or any other value the order's ratings. Each success body is parsed from
 * obj.toString() as a JSON object, and results go to the presenter's view cast to MainView. Kinds
 * chain: kind 6 stores the order in sharedOrder and may start a kind 0 request, which may start a
 * kind 7 request. Both of these read owner.ratings and sharedOrder, so they rely on those fields
 * staying set between replies.
 */
package com.zenmefen.main;

import android.content.SharedPreferences;
import android.webkit.URLUtil;

import com.google.gson.Gson;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.cms.CmsPage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.actions2.SwitchedAction;
import app.api.SoloApi;
import json.GsonProvider;
import logging.Logger2;
import app.permission.MainPresenter;
import realtime.AblyClientProvider;
import app.solo.ResultCallback;

public final class CmsOrderCallback implements ResultCallback {

    /**
     * Chooses the branch in both onError and onSuccess; any value outside 0 to 6 behaves as 7.
     */
    public final int kind;
    public final MainPresenter owner;

    public CmsOrderCallback(MainPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onError(Object obj) {
    // Every kind logs the error; kind 5 also sends false to the view, as its success path does
    // when the token cannot be read.
    switch (kind) {
        case 0:
            Logger2.logError(obj);
            break;
        case 1:
            Logger2.logError(obj);
            break;
        case 2:
            Logger2.logError(obj);
            break;
        case 3:
            Logger2.logError(obj);
            break;
        case 4:
            Logger2.logError(obj);
            break;
        case 5:
            Logger2.logError(obj);
            ((MainView) owner.view).onTokenResult(false);
            break;
        case 6:
            Logger2.logError(obj);
            break;
        case 7:
        default:
            Logger2.logError(obj);
            break;
    }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (kind) {
            case 0:
                // owner.ratings must hold an ArrayList. Clearing it first means a reply without a
                // data array leaves the list empty instead of keeping ratings from an earlier
                // reply.
                ArrayList<Rating> items = (ArrayList<Rating>) owner.ratings;
                items.clear();
                try {
                    JSONObject jsonObject = new JSONObject(obj.toString());
                    JSONArray dataArray = jsonObject.optJSONArray("data");
                    if (dataArray != null) {
                        Gson gson = GsonProvider.getGson();
                        Type listType = new RatingListTypeToken().getType();
                        List<Rating> data = gson.fromJson(dataArray.toString(), listType);
                        items.addAll(data);
                    }
                    // The kind 7 follow-up needs both a non-empty summary and a stored order. For
                    // example, two summary entries and a sharedOrder whose id is 42 lead to
                    // fetchRatings(42), while an empty summary ends the chain without reaching the
                    // view.
                    if (items.size() > 0) {
                        if (owner.sharedOrder != null) {
                            SoloApi.createRatingService().fetchRatings(((OrderHistory) owner.sharedOrder).getId(), new CmsOrderCallback(owner, 7));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger2.logError(e.getMessage());
                }
            break;
            case 1:
                try {
                    JSONObject jsonObject = new JSONObject(obj.toString());
                    JSONArray data = jsonObject.optJSONArray("data");

                    // Only the first page in data counts; an empty or missing array, a null or
                    // empty url, or any exception leaves the view untouched.
                    if (data != null && data.length() > 0) {
                        // Extract the first element from the data array
                        JSONObject cmsPageObject = data.getJSONObject(0);
                        CmsPage cmsPage = new CmsPage().parse(cmsPageObject);
                        String termsUrl = cmsPage.getAttributes().getUrl();

                        if (termsUrl != null && !termsUrl.isEmpty()) {
                            ((MainView) owner.view).showTermsUrl(termsUrl);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        case 2:
            try {
                JSONObject jsonObject = new JSONObject(obj.toString());
                JSONArray data = jsonObject.optJSONArray("data");

                // Same rule as kind 1, but the url goes to showPrivacyUrl.
                if (data != null && data.length() > 0) {
                    // Extract the first element from the data array
                    JSONObject cmsPageObject = data.getJSONObject(0);
                    CmsPage cmsPage = new CmsPage().parse(cmsPageObject);
                    String privacyUrl = cmsPage.getAttributes().getUrl();

                    if (privacyUrl != null && !privacyUrl.isEmpty()) {
                        ((MainView) owner.view).showPrivacyUrl(privacyUrl);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
                break;
        case 3:
                try {
                    JSONObject jsonObject = new JSONObject(obj.toString());
                    JSONArray data = jsonObject.optJSONArray("data");

                    // Same rule as kind 1, ending in showHelpUrl.
                    if (data != null && data.length() > 0) {
                        // Extract the first element from the data array
                        JSONObject cmsPageObject = data.getJSONObject(0);
                        CmsPage cmsPage = new CmsPage().parse(cmsPageObject);
                        String helpUrl = cmsPage.getAttributes().getUrl();

                        if (helpUrl != null && !helpUrl.isEmpty()) {
                            ((MainView) owner.view).showHelpUrl(helpUrl);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        case 4:
            try {
                JSONObject jsonObject = new JSONObject(obj.toString());
                JSONArray data = jsonObject.optJSONArray("data");

                if (data != null && data.length() > 0) {
                    // Extract the first element from the data array
                    JSONObject cmsPageObject = data.getJSONObject(0);
                    // Unlike kinds 1 to 3, the view receives the whole CmsPage rather than only
                    // its url.
                    CmsPage cmsPage = new CmsPage().parse(cmsPageObject);
                    String pageUrl = cmsPage.getAttributes().getUrl();

                    if (pageUrl != null && !pageUrl.isEmpty()) {
                        // Only pages with a valid URL are shown
                        if (URLUtil.isValidUrl(pageUrl)) {
                            ((MainView) owner.view).showCmsPage(cmsPage);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case 5:
            try {
                JSONObject jsonObject = new JSONObject(obj.toString());
                // optJSONObject yields null for a missing or non-object data value, so either case
                // leads to false rather than to the catch.
                JSONObject data = jsonObject.optJSONObject("data");

                if (data != null) {
                    // getString throws when token is absent, which sends the flow to the catch. A
                    // missing data object tells the view false.
                    String loyaltyToken = data.getString("token");
                    // Stored before the view hears true, so the token is already in SessionStore
                    // when onTokenResult runs.
                    SessionStore.getInstance().setLoyaltyIframeToken(loyaltyToken);
                    ((MainView) owner.view).onTokenResult(true);
                } else {
                    ((MainView) owner.view).onTokenResult(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // The error is logged directly, so the view receives false once.
                Logger2.logError(e.getMessage());
                ((MainView) owner.view).onTokenResult(false);
            }

            break;
        case 6:
            try {
                JSONObject jsonObject = new JSONObject(obj.toString());
                JSONArray dataArray = jsonObject.optJSONArray("data");

                if (dataArray != null && dataArray.length() > 0) {
                    // Extract the first element and parse the OrderHistory
                    JSONObject orderHistoryObject = dataArray.getJSONObject(0);
                    // The first entry is taken as the latest order and replaces sharedOrder. Its
                    // id is also saved as the last order id, even when no further step follows.
                    owner.sharedOrder = OrderHistory.parse(orderHistoryObject);
                    SessionStore.getInstance().setLastOrderId(((OrderHistory) owner.sharedOrder).getId());

                    // A sequence above FINISHED's value ends here. Otherwise, a sequence from
                    // ARRIVED_AT_CUSTOMER's value up loads the rating summary, and a lower one is
                    // tracked live only while it is also below FINISHED's value.
                    if (((OrderHistory) owner.sharedOrder).getSequence() <= OrderStatusType.FINISHED.getValue()) {

                        if (((OrderHistory) owner.sharedOrder).getSequence() >= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()
                                && ((OrderHistory) owner.sharedOrder).getSequence() <= OrderStatusType.FINISHED.getValue()) {
                            // OrderRatings reads true until kind 7 writes false after an empty
                            // ratings reply, which then skips this summary request for later
                            // orders.
                            boolean orderRatingsEnabled = SessionStore.getInstance().preferences.getBoolean("OrderRatings", true);
                            if (orderRatingsEnabled) {
                                if (owner.sharedOrder != null) {
                                    SoloApi.createRatingService().fetchRatingsSummary(((OrderHistory) owner.sharedOrder).getId(), new CmsOrderCallback(owner, 0));
                                }
                            }
                        } else if (((OrderHistory) owner.sharedOrder).getSequence() < OrderStatusType.FINISHED.getValue()) {
                            AblyClientProvider.instance.trackOrder(((OrderHistory) owner.sharedOrder).getId(), new SwitchedAction(owner, 25));
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Logger2.logError(e.getMessage());
            }
            break;
        case 7:
        default:
            try {
                JSONObject responseObject = new JSONObject(obj.toString());
                JSONArray dataArray = responseObject.optJSONArray("data");

                // Only a present but empty array turns ratings off; a missing or non-empty array
                // changes nothing and shows nothing.
                if (dataArray != null && dataArray.length() == 0) {
                    // Disable order ratings if no ratings exist
                    SharedPreferences.Editor editor = SessionStore.getInstance().preferences.edit();
                    editor.putBoolean("OrderRatings", false);
                    // apply updates the in-memory value at once and writes to disk in the
                    // background, so the next getBoolean in kind 6 already sees false.
                    editor.apply();

                    ((MainView) owner.view).showOrderRatings((ArrayList<Rating>) owner.ratings);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Logger2.logError(e.getMessage());
            }
            break;
    }
    }
}
