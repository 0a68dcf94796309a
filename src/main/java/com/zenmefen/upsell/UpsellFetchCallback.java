/*
 * Turns the upsell items response into MenuItem objects ready for display. It splits the
 * "included" array into modifiers and modifier groups, then attaches to each menu item the groups
 * its relationships reference, with their modifiers and default selections. Finally it sorts the
 * list held in presenter.second and hands it to the UpsellView with a total of 0. A JSONException
 * or a result that is not a JSONObject ends in onError, which shows an empty list instead.
 */
package com.zenmefen.upsell;

import app.client.plugin.ActionDispatcher;
import app.solo.ResultCallback;
import com.zenmefen.order.OrderingComparator;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Relationships;
import com.ixravel.solosdk.api.models.objects.Translated;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

import json.GsonProvider;
import logging.Logger2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UpsellFetchCallback implements ResultCallback {
  public final ActionDispatcher presenter;

  public UpsellFetchCallback(ActionDispatcher presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onSuccess(Object result) {
    Object view = presenter.first;
    // A result of any other type goes straight to onError with an empty error.
    if (result instanceof JSONObject) {
      try {
        JSONObject object = (JSONObject) result;
        JSONArray jsonArray = object.getJSONArray("data");
        ArrayList<ModifierGroup> modifierGroups = new ArrayList<>();
        ArrayList<ModifierItem> modifierItems = new ArrayList<>();
        if (object.has("included") && !object.isNull("included")) {
          JSONArray jsonArrayG = object.getJSONArray("included");
          for (int i = 0; i < jsonArrayG.length(); i++) {
            JSONObject jObj = jsonArrayG.getJSONObject(i);
            // A missing "type" throws JSONException and fails the whole response; entries of other
            // types are ignored.
            if ("modifier".equals(jObj.getString("type"))) {
              ModifierItem temp = GsonProvider.getGson().fromJson(jObj.toString(), new ModifierItemTypeToken().getType());
              String temp1 = temp.getAttributes().getName();
              Translated translated = new Translated();
              // The English, Arabic and French names are all set to the same untranslated name.
              translated.setEnglish(temp1);
              translated.setArabic(temp1);
              translated.setFrench(temp1);

              temp.getAttributes().setTranslatedName(translated);

              modifierItems.add(temp);
            } else if ("modifier-group".equals(jObj.getString("type"))) {
              modifierGroups.add(GsonProvider.getGson().fromJson(jObj.toString(), new ModifierGroupTypeToken().getType()));
            }
          }
        }
        ArrayList<MenuItem> menuItems = GsonProvider.getGson().fromJson(jsonArray.toString(), new MenuItemArrayListTypeToken().getType());

        // Items are stored in presenter.second first; the loop below edits those same objects, and
        // every item starts at quantity 0.
        presenter.second = menuItems;

        for (MenuItem temp : menuItems) {
          temp.getAttributes().setQuantity(0);
          LinkedList<ModifierGroup> tempModifierGroups = new LinkedList<>();
          for (Relationships.Ref modifierGroup : temp.getRelationships().getModifierGroups().getModifierGroups()) {
            for (ModifierGroup included : modifierGroups) {
              // included is a shared object from modifierGroups, so menu items that reference the
              // same group id all receive and change the same ModifierGroup instance.
              if (modifierGroup.getId().equals(included.getId())) {
                // If anything in this block throws NullPointerException, the group's modifiers are
                // not set, but the group is still classified below.
                try {
                  java.util.List<Relationships.Ref> tempModifierItems = included.getRelationships().getModifiers().getModifierItems();
                  LinkedList<ModifierItem> included_tempModifierItems = new LinkedList<>();
                  for (Relationships.Ref modifierItem : tempModifierItems) {
                    for (ModifierItem includedCustomModifierItem : modifierItems) {
                      // Modifiers keep the order of the group's references; ids with no included
                      // modifier are skipped.
                      if (modifierItem.getId().equals(includedCustomModifierItem.getId())) {
                        included_tempModifierItems.add(includedCustomModifierItem);
                      }
                    }
                  }

                  try {
                    // Preselects the first minimum modifiers: with a minimum of 2 and three
                    // modifiers, the first two are selected; with only one modifier, only that one
                    // is.
                    for (int i = 0; i < included.getAttributes().getMinimum(); i++) {
                      if (included_tempModifierItems.size() > i)
                        included_tempModifierItems.get(i).getAttributes().setSelected(true);
                    }
                  } catch (ArrayIndexOutOfBoundsException e) {
                  }
                  included.setModifierItems(included_tempModifierItems);
                } catch (NullPointerException e) {

                }
                // A group with code "sizes" gets its first modifier selected and becomes the
                // item's sizes instead of joining its modifier groups.
                if ("sizes".equals(included.getAttributes().getCode())) {
                  if (!included.getModifierItems().isEmpty()) {
                    ((ModifierItem) included.getModifierItems().get(0)).getAttributes().setSelected(true);
                  }
                  temp.setSizes(included);
                } else {
                  tempModifierGroups.add(included);
                }

              }
            }
          }
          temp.setModifierGroups(tempModifierGroups);
          temp.toCdn(SessionStore.getLocationId());
        }
        // The list is sorted in place with OrderingComparator(1) before display.
        Collections.sort((ArrayList<MenuItem>) presenter.second, new OrderingComparator(1));
        ((UpsellView) view).showUpsellItems((ArrayList<MenuItem>) presenter.second);
        ((UpsellView) view).showTotal(0);
      } catch (JSONException e) {
        e.printStackTrace();
        onError(e);
      }
    } else {
      onError("");
    }

  }

  @Override
  public final void onError(Object error) {
    Logger2.logError(error);
    // An empty list is still shown so the loading dialog is dismissed, and UpsellActivity then
    // clicks place order by itself.
    presenter.second = new ArrayList<>();
    ((UpsellView) presenter.first).showUpsellItems((ArrayList<MenuItem>) presenter.second);
  }
}
