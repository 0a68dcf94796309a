/*
 * Works out which modifiers of a modifier group apply at a store. One class serves as both an
 * RxJava mapping function and a predicate, and variant selects its behaviour. apply turns a group
 * into a list: empty with no store, the group's modifiers when the group is excluded at the store,
 * and otherwise only its modifier items that are themselves excluded there. For those checks it
 * creates new instances with other variant values as predicates. Every Rx chain here runs
 * synchronously through blockingGet.
 */
package com.zenmefen.menu;

import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.Store;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public final class ModifierGroupFilter implements Function<Object, Object>, Predicate<Object>
{
    // selects which function or predicate this instance acts as
    public final int variant;
    /**
     * test reads this without a null check, while apply returns an empty list when it is null.
     */
    public final Store store;

    public ModifierGroupFilter(Store store, int variant) {
        this.variant = variant;
        this.store = store;
    }

    @Override
    public Object apply(final Object o) {
        final ModifierGroup group = (ModifierGroup)o;
        // Variant 0 uses predicate variants 2 and 3, and every other variant uses 7 and 8; the two
        // branches otherwise do the same steps.
        switch (variant) {
            case 0: {
                final Store store = this.store;
                List list;
                if (store == null) {
                    list = new ArrayList<>();
                }
                else {
                    Observable<Integer> locations = Observable.fromIterable(group.getExcludedLocations());
                    // Excluded locations are integers but the store id is compared as a string, so
                    // each one is converted first; for example, location 42 becomes "42" and
                    // matches a store whose id is "42".
                    Function<Integer, String> mapper = String::valueOf;
                    Observable<String> mappedLocations = locations.map(mapper);
                    ModifierGroupFilter matchesStore = new ModifierGroupFilter(store, 2);
                    // any stops at the first match, and blockingGet waits for its result on the
                    // calling thread.
                    if (mappedLocations.any(matchesStore).blockingGet()) {
                        list = group.getModifiers();
                    }
                    else {
                        Observable<ModifierItem> items = Observable.fromIterable(group.getModifierItems());
                        ModifierGroupFilter itemFilter = new ModifierGroupFilter(store, 3);
                        // Keeps the items whose own excluded locations include the store id; an
                        // item with an empty list is dropped, since any over no elements yields
                        // false.
                        list = items.filter(itemFilter).toList().blockingGet();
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
                    Observable<Integer> locations = Observable.fromIterable(group.getExcludedLocations());
                    Function<Integer, String> mapper = String::valueOf;
                    Observable<String> mappedLocations = locations.map(mapper);
                    ModifierGroupFilter matchesStore = new ModifierGroupFilter(store, 7);
                    if (mappedLocations.any(matchesStore).blockingGet()) {
                        list = group.getModifiers();
                    }
                    else {
                        Observable<ModifierItem> items = Observable.fromIterable(group.getModifierItems());
                        ModifierGroupFilter itemFilter = new ModifierGroupFilter(store, 8);
                        list = items.filter(itemFilter).toList().blockingGet();
                    }
                }
                return list;
            }
        }
    }

    @Override
    public boolean test(final Object o) {
        // Variants 1, 4, 6 and any unlisted value compare the decimal text of an Integer with the
        // store id; variants 2 and 7 receive a string that was already converted.
        switch (variant) {
            case 1:
                return ((Integer)o).toString().equals(this.store.getId());
            case 2:
                return ((String)o).equals(this.store.getId());
            case 3: {
                // Checks the item's attribute-level excluded locations and returns true if any of
                // them equals the store id, using a variant 4 instance.
                Observable<Integer> locations = Observable.fromIterable(((ModifierItem)o).getAttributes().getExcludedLocations());
                ModifierGroupFilter matchesStore = new ModifierGroupFilter(this.store, 4);
                return locations.any(matchesStore).blockingGet();
            }
            case 4:
                return ((Integer)o).toString().equals(this.store.getId());
            case 6:
                return ((Integer)o).toString().equals(this.store.getId());
            case 7:
                return ((String)o).equals(this.store.getId());
            case 8: {
                Observable<Integer> locations = Observable.fromIterable(((ModifierItem)o).getAttributes().getExcludedLocations());
                ModifierGroupFilter matchesStore = new ModifierGroupFilter(this.store, 9);
                return locations.any(matchesStore).blockingGet();
            }
            default:
                // An unlisted variant given a non-Integer fails here with a ClassCastException.
                return ((Integer)o).toString().equals(this.store.getId());
        }
    }
}
