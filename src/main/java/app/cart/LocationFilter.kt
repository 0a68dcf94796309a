/*
 * Compares location ids with a store's id and, for modifier groups, picks which modifiers stay for
 * that store. invoke switches on mode. Some modes compare one id, as an Int or a String, and
 * return a Boolean. Others check a ModifierItem's excluded locations by running a nested
 * LocationFilter through an Observable any. The group modes return a list: either the group's
 * modifiers or its modifierItems filtered by another nested instance. Every nested instance shares
 * the same store, and each RxJava chain is resolved with blockingGet on the calling thread.
 */
package app.cart

import com.ixravel.solosdk.api.models.objects.ModifierGroup
import com.ixravel.solosdk.api.models.objects.ModifierItem
import com.ixravel.solosdk.api.models.objects.Store
import functions.ActionWrapper
import io.reactivex.Observable

// Store exclusion checks; mode selects which check runs
internal class LocationFilter(private val store: Store?, private val mode: Int) : (Any?) -> Any? {
    /**
     * The result type depends on mode: Boolean for the id and item modes, and List<*> for mode 6,
     * mode 9 and every unlisted mode.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (mode) {
            // The Int id is compared as text, so with store id "42" an input of 42 gives true;
            // store must not be null and p1 must be an Int.
            0, 3, 4, 5, 12, 13 -> (p1 as Int).toString() == store!!.id
            1, 7, 10 -> {
                // The group branches reach these modes after mapping their excluded ids to
                // strings.
                val excludedLocation = p1 as String
                excludedLocation == store!!.id
            }
            2 -> {
                val modifierItem = p1 as ModifierItem
                // True as soon as one excluded location matches the store under mode 3; an empty
                // list gives false.
                Observable.fromIterable(modifierItem.attributes.excludedLocations)
                    .any(ActionWrapper(LocationFilter(store, 3), 16))
                    .blockingGet() as Boolean
            }
            8 -> {
                val modifierItem = p1 as ModifierItem
                Observable.fromIterable(modifierItem.attributes.excludedLocations)
                    .any(ActionWrapper(LocationFilter(store, 5), 23))
                    .blockingGet() as Boolean
            }
            11 -> {
                val modifierItem = p1 as ModifierItem
                Observable.fromIterable(modifierItem.attributes.excludedLocations)
                    .any(ActionWrapper(LocationFilter(store, 13), 25))
                    .blockingGet() as Boolean
            }
            6 -> {
                // A null group is accepted only when store is null; otherwise group!! throws.
                val group = p1 as ModifierGroup?
                val list: List<*>
                if (store == null) {
                    // With no store, no modifiers are kept.
                    list = ArrayList<ModifierItem>()
                } else {
                    // The group's excluded location ids, as strings.
                    val locationIds = Observable.fromIterable(group!!.excludedLocations)
                        .map { id -> id.toString() }
                    // On a true match the group's modifiers are returned as they are. Otherwise
                    // modifierItems is filtered with mode 8 and the results are
                    // collected.
                    if (locationIds.any(ActionWrapper(LocationFilter(store, 7), 22)).blockingGet() as Boolean) {
                        list = group.modifiers
                    } else {
                        list = Observable.fromIterable(group.modifierItems)
                            .filter(ActionWrapper(LocationFilter(store, 8), 24))
                            .toList().blockingGet() as List<*>
                    }
                }
                list
            }
            9 -> {
                // Same shape as mode 6, with modes 1 and 2 as the nested checks.
                val group = p1 as ModifierGroup?
                val list: List<*>
                if (store == null) {
                    list = ArrayList<ModifierItem>()
                } else {
                    // The group's excluded location ids, as strings.
                    val locationIds = Observable.fromIterable(group!!.excludedLocations)
                        .map { id -> id.toString() }
                    if (locationIds.any(ActionWrapper(LocationFilter(store, 1), 14)).blockingGet() as Boolean) {
                        list = group.modifiers
                    } else {
                        list = Observable.fromIterable(group.modifierItems)
                            .filter(ActionWrapper(LocationFilter(store, 2), 15))
                            .toList().blockingGet() as List<*>
                    }
                }
                list
            }
            else -> {
                // Every mode not listed above ends up here, with modes 10 and 11 as the nested
                // checks.
                val group = p1 as ModifierGroup?
                val list: List<*>
                if (store == null) {
                    list = ArrayList<ModifierItem>()
                } else {
                    // The group's excluded location ids, as strings.
                    val locationIds = Observable.fromIterable(group!!.excludedLocations)
                        .map { id -> id.toString() }
                    if (locationIds.any(ActionWrapper(LocationFilter(store, 10), 22)).blockingGet() as Boolean) {
                        list = group.modifiers
                    } else {
                        list = Observable.fromIterable(group.modifierItems)
                            .filter(ActionWrapper(LocationFilter(store, 11), 23))
                            .toList().blockingGet() as List<*>
                    }
                }
                list
            }
        }
    }
}
