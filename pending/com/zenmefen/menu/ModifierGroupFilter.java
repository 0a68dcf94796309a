package com.zenmefen.menu;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * One class acting as several functions and predicates. The variant picks the behaviour, and
 * nested instances are built with other variants.
 */
public final class ModifierGroupFilter implements ni.b_2, ni.c_2
{
    // selects which function or predicate this instance acts as
    public final int variant;
    public final Store store;

    public ModifierGroupFilter(Store store, int variant) {
        this.variant = variant;
        this.store = store;
    }

    @Override
    public Object apply(final Object o) {
        // Whatever calls apply must pass a ModifierGroup; anything else throws ClassCastException.
        final ModifierGroup group = (ModifierGroup)o;
        // Variant 0 uses tests 2 and 3, and every other variant uses 7 and 8. Those pairs behave
        // identically, so both branches return the same result.
        switch (variant) {
            case 0: {
                final Store store = this.store;
                List list;
                // Without a store, the result is a new empty list. The test variants read
                // store.getId() and are only built here when a store exists.
                if (store == null) {
                    list = new ArrayList<>();
                }
                else {
                    ui.l_2 locations = ki.i_2.d(group.getExcludedLocations());
                    com.google.gson.internal.d_2 mapper = new com.google.gson.internal.d_2(12);
                    ui.g_2 mappedLocations = new ui.g_2(locations, mapper, 1);
                    ModifierGroupFilter matchesStore = new ModifierGroupFilter(store, 2);
                    // When the check is true, every modifier of the group is returned. Otherwise
                    // only the modifier items kept by the item filter are returned.
                    if ((Boolean) new ui.c_2(0, mappedLocations, matchesStore).G()) {
                        list = group.getModifiers();
                    }
                    else {
                        ui.l_2 items = ki.i_2.d(group.getModifierItems());
                        ModifierGroupFilter itemFilter = new ModifierGroupFilter(store, 3);
                        list = (List) new ui.g_2(items, itemFilter, 0).g().G();
                    }
                }
                return list;
            }
            default: {
                final Store store = this.store;
                List list;
                if (store == null) {
                    list = new ArrayList<>();
                }
                else {
                    ui.l_2 locations = ki.i_2.d(group.getExcludedLocations());
                    com.google.gson.internal.d_2 mapper = new com.google.gson.internal.d_2(12);
                    ui.g_2 mappedLocations = new ui.g_2(locations, mapper, 1);
                    ModifierGroupFilter matchesStore = new ModifierGroupFilter(store, 7);
                    if ((Boolean) new ui.c_2(0, mappedLocations, matchesStore).G()) {
                        list = group.getModifiers();
                    }
                    else {
                        ui.l_2 items = ki.i_2.d(group.getModifierItems());
                        ModifierGroupFilter itemFilter = new ModifierGroupFilter(store, 8);
                        list = (List) new ui.g_2(items, itemFilter, 0).g().G();
                    }
                }
                return list;
            }
        }
    }

    @Override
    public boolean test(final Object o) {
        // The argument type depends on the variant: String for 2 and 7, ModifierItem for 3 and 8,
        // and Integer for all others.
        switch (variant) {
            case 1:
                // Integer ids are compared as decimal strings, so 12 matches "12" but not "012".
                return ((Integer)o).toString().equals(this.store.getId());
            case 2:
                return ((String)o).equals(this.store.getId());
            case 3: {
                ui.l_2 locations = ki.i_2.d(((ModifierItem)o).getAttributes().getExcludedLocations());
                ModifierGroupFilter matchesStore = new ModifierGroupFilter(this.store, 4);
                return (Boolean) new ui.c_2(0, locations, matchesStore).G();
            }
            case 4:
                return ((Integer)o).toString().equals(this.store.getId());
            case 6:
                return ((Integer)o).toString().equals(this.store.getId());
            case 7:
                return ((String)o).equals(this.store.getId());
            case 8: {
                ui.l_2 locations = ki.i_2.d(((ModifierItem)o).getAttributes().getExcludedLocations());
                ModifierGroupFilter matchesStore = new ModifierGroupFilter(this.store, 9);
                return (Boolean) new ui.c_2(0, locations, matchesStore).G();
            }
            default:
                return ((Integer)o).toString().equals(this.store.getId());
        }
    }
}
