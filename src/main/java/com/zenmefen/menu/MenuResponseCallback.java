/*
 * Handles the menu presenter's responses, and the kind field picks the branch in both onSuccess
 * and onError. Kind 0 loads campaigns, 1 home menu items, 2 the full item list for favorites, and
 * 3 a single preselected store. Kinds 4 and 5 finish adding or removing a favorite, and any other
 * value checks whether a store is open. Most branches parse the response JSON, rewrite lists or
 * flags on the presenter and in SessionStore, and then drive the presenter's view cast to
 * MenuView. The presenter's fields are shared state, so each response replaces what the previous
 * one left there.
 */
package com.zenmefen.menu;

import app.solo.ResultCallback;
import com.zenmefen.utils.handler.ErrorHandler;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Facility;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;
import json.GsonProvider;
import app.analytics.AnalyticsEvent;
import app.util2.AppUtils;
import logging.Logger2;
import mapping.AnalyticsItemMapper;
import app.ui.components.ScreenContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback that handles the menu presenter's responses; {@code kind} selects which one.
 */
public final class MenuResponseCallback implements ResultCallback {
    /**
     * Presenter whose lists, flags, selected item and view the branches read and rewrite.
     */
    public final MenuPresenter presenter;
    /**
     * Selects the branch. Any value outside 0 to 5 takes the default store-status path.
     */
    public final int kind;

    /**
     * @param presenter the menu presenter
     */
    public MenuResponseCallback(MenuPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;

    }

    @Override
    public void onError(Object error)  {
        // Kinds 0 to 3 only log, so a failed campaign, menu or store load leaves the view as it
        // was.
        switch (kind) {
            case 0:
                Logger2.logError(error);
                break;
            case 1:
                Logger2.logError(error);
                break;
            case 2:
                Logger2.logError(error);
                break;
            case 3:
                Logger2.logError(error);
                break;
            case 4:
                // Favorite failures also show a warning, built from the error with a translated
                // message as the fallback text.
                Logger2.logError(error);
                ((MenuView) presenter.view).showWarning(ErrorHandler.getErrorMessage(error, SessionStore.getInstance().translate("error_add_to_favorites"), null));
                break;
            case 5:
                Logger2.logError(error);
                ((MenuView) presenter.view).showWarning(ErrorHandler.getErrorMessage(error, SessionStore.getInstance().translate("error_remove_from_favorites"), null));
                break;
            default:
                // The default kind still opens the screen, with an empty status text, so the flow
                // goes on after a failed store check.
                Logger2.logError(error);
                ((MenuView) presenter.view).openScreen("");
                break;
        }
    }

    @Override
    public void onSuccess(Object response) throws JSONException {
        switch (kind) {
            case 0:
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // Clearing first empties the old list object itself, which any holder of that
                    // reference also sees, before a new list replaces it.
                    presenter.pendingList.clear();
                    presenter.pendingList = GsonProvider.getGson().fromJson(jsonObject.getJSONArray("data").toString(), new CampaignListToken().getType());
                    // Without an included section no promotions can be joined, so every campaign
                    // is shown unfiltered.
                    if (jsonObject.has("included")) {
                        List<Promotion> promotions = GsonProvider.getGson().fromJson(jsonObject.getJSONArray("included").toString(), new PromotionListToken().getType());
                        // Indexes promotions by id. If two promotions share an id, the later one
                        // wins.
                        HashMap<String, Promotion> promotionHashMap = new HashMap<>();
                        for (Promotion promotion : promotions) {
                            promotionHashMap.put(promotion.getId(), promotion);
                        }
                        for (Campaign campaign : presenter.pendingList) {
                            // A campaign whose promotion id is not among the included promotions
                            // gets null here and is dropped by the filter below.
                            campaign.setPromotion(promotionHashMap.get(campaign.getAttributes().getPromotionId()));
                        }

                        ArrayList<Campaign> activeCampaigns = new ArrayList<>();

                        try {
                            for (Campaign campaign : presenter.pendingList) {
                                // Example: take campaigns A (delivery promotion), B (other
                                // promotion) and C (no promotion). A pickup order keeps only B,
                                // and a delivery order keeps A and B.
                                if (campaign.getPromotion() != null && campaign.getPromotion().getAttributes() != null) {
                                    if ("delivery".equalsIgnoreCase(campaign.getPromotion().getAttributes().getType())) {
                                        if (SessionStore.getInstance().getOrderType() == OrderType.DELIVERY) {
                                            activeCampaigns.add(campaign);
                                        }
                                    } else {
                                        activeCampaigns.add(campaign);
                                    }
                                }
                            }
                        } catch (Exception e){
                            // An exception partway through keeps the campaigns collected so far
                            // instead of failing the whole response.
                            e.printStackTrace();
                        }

                        // Refills the list in place, so the view receives the same pendingList
                        // object that now holds only the active campaigns.
                        presenter.pendingList.clear();
                        presenter.pendingList.addAll(activeCampaigns);
                    }
                    ((MenuView) presenter.view).showMenuCategories(presenter.pendingList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger2.logError("");
                }
                break;
            case 1:
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    presenter.menuItems.clear();
                    presenter.menuItems = GsonProvider.getGson().fromJson(jsonArray.toString(), new MenuItemListToken3().getType());

                    // Runs only once menuItems holds this response's items. When a store customer
                    // id is set, filteredItems is shown instead of menuItems.
                    presenter.filterHomeItems();

                    if (SessionStore.getOrderCustomerIdIfStore() == null) {
                        ((MenuView) presenter.view).showMenuItems(presenter.menuItems);
                    } else {
                        ((MenuView) presenter.view).showMenuItems(presenter.filteredItems);
                    }

                } catch (JSONException e) {
                    // Parse failures are only printed, and the view keeps its previous items.
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    presenter.allItems.clear();
                    presenter.allItems = GsonProvider.getGson().fromJson(jsonArray.toString(), new MenuItemTypeListToken().getType());
                    // Runs once allItems holds this response's items. A store customer id switches
                    // the display to filteredAllItems.
                    presenter.filterAllItems();

                    if (SessionStore.getOrderCustomerIdIfStore() == null) {
                        ((MenuView) presenter.view).showFavorites(presenter.allItems);
                    } else {
                        ((MenuView) presenter.view).showFavorites(presenter.filteredAllItems);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                final MenuView view = (MenuView) presenter.view;
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                    // Only a response with exactly one store is applied. Zero or several stores
                    // change nothing.
                    if (jsonArray.length() == 1) {
                        Store store = Store.parseStore(jsonArray.getJSONObject(0));

                        if (jsonObject.has("included") && !jsonObject.isNull("included")) {
                            ArrayList<Facility> facilities = GsonProvider.getGson().fromJson(jsonObject.getJSONArray("included").toString(), new FacilityListToken().getType());
                            for (Facility facility : facilities) {
                                if (store.getFacilitiesIds().contains(facility.getId())) {
                                    // Copies the store's facilities into a new list, appends the
                                    // match, then sets the list back on the store.
                                    ArrayList<Facility> newList = new ArrayList<>(store.getFacilities());
                                    newList.add(facility);
                                    store.setFacilities(newList);
                                    // Stops at the first included facility that the store
                                    // references, so at most one facility is appended per
                                    // response.
                                    break;
                                }
                            }
                        }

                        // Takes the first order type the application's collection yields, so the
                        // result depends on that collection's iteration order.
                        OrderType orderType = SessionStore.getInstance().getApplication().getAttributes().getOrderTypes().iterator().next();

                        // Pickup is forced only when the store's pickup flag equals 1. The dine-in
                        // branch below is forced with no store check.
                        if (orderType.equals(OrderType.PICKUP) && store.getAttributes().getPickupEnabled() == 1) {
                            SessionStore.getInstance().setOrderStore(store);
                            SessionStore.getInstance().setOrderType(orderType);
                            // isLocationForced and the preselected-branch flag always move
                            // together: true in both forced branches, false otherwise.
                            presenter.isLocationForced = true;
                            SessionStore.getInstance().setPreselectedBranchEnabled(true);
                            view.showEmptyState();
                        } else if (orderType.equals(OrderType.DINE_IN)) {
                            SessionStore.getInstance().setOrderStore(store);
                            SessionStore.getInstance().setOrderType(orderType);
                            presenter.isLocationForced = true;
                            SessionStore.getInstance().setPreselectedBranchEnabled(true);
                            view.showEmptyState();
                        } else {
                            // Any other case, such as delivery, or pickup with pickup disabled,
                            // leaves the order store in the session unset.
                            presenter.isLocationForced = false;
                            SessionStore.getInstance().setPreselectedBranchEnabled(false);
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                // Tracks the add-to-wish-list event with parameters mapped from the selected item.
                GsonProvider.trackEvent(AnalyticsItemMapper.toEventParams(presenter.selectedItem), AnalyticsEvent.ADD_TO_WISH_LIST.getEventName());
                // Re-fetches with arguments 1 and true, the same call the removal branch makes.
                presenter.fetchItem(1, true);

                // The favorites set is read, changed and then written back through setFavorites,
                // so the session stores the added id.
                Set<String> favorites = SessionStore.getInstance().getFavorites();
                favorites.add(presenter.selectedItem.getId());
                SessionStore.getInstance().setFavorites(favorites);

                // The logged parameters use the display keys Item ID and Item Name, taken from the
                // selected item.
                HashMap<String, String> params = new HashMap<>();
                params.put("Item ID", presenter.selectedItem.getId());
                params.put("Item Name", presenter.selectedItem.getAttributes().getName());
                ((ScreenContract) presenter.view).logEvent("AddToFavorites", params, null, 0.0);


                ((MenuView) presenter.view).bindItemJson(presenter.selectedItem);
                ((MenuView) presenter.view).addItemToBag(presenter.selectedItem);
                ((MenuView) presenter.view).setLoading(true);
                break;
            case 5:
                // Removal mirrors the add branch but skips analytics and item binding, and it ends
                // with loading turned off rather than on.
                presenter.fetchItem(1, true);

                Set<String> favorite = SessionStore.getInstance().getFavorites();
                // Removing an id that is not in the set leaves the set unchanged.
                favorite.remove(presenter.selectedItem.getId());
                SessionStore.getInstance().setFavorites(favorite);

                ((MenuView) presenter.view).addItemToBag(presenter.selectedItem);
                ((MenuView) presenter.view).setLoading(false);
                break;
            default:

                final MenuView menuView = (MenuView) presenter.view;
                try {
                    // Here the response must already be a JSONObject, unlike the other branches,
                    // which parse its text. Its data field is a single object, not an array.
                    JSONObject storeJSOBJ = ((JSONObject) response).getJSONObject("data");
                    // The session's current order type decides which of the store's open flags
                    // counts.
                    final OrderType orderType = SessionStore.getInstance().getOrderType();
                    Store result = Store.parseStore(storeJSOBJ);
                    // Open delivery counts for DELIVERY orders, open pickup for every other type.
                    if ((orderType == OrderType.DELIVERY && result.getAttributes().getOpenDeliver()) || (orderType != OrderType.DELIVERY && result.getAttributes().getOpenPickup())) {
                        // format closing status
                        String openDate = AppUtils.formatClosingStatus(result);
                        menuView.openScreen(openDate);
                    } else {
                        menuView.openScreen(SessionStore.getInstance().translateOrDefault("closed","Closed"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure is printed and then takes onError's default path, which
                    // opens the screen with an empty status text.
                    onError(e);
                }
                break;
        }
    }
}
