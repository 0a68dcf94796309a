/*
 * Wraps a two-argument content function so it can be passed where a Function2 is expected, with
 * the kind chosen at construction deciding the role. In kinds 0, 1 and the default, the Composer
 * and Integer arguments pass through with the wrapped content to one of three rendering functions.
 * Kind 2 acts as a save function: it runs content with a SaverScope and checks the list it returns
 * item by item.
 */
package com.garvatro.components.rememberme.utils;

import com.garvatro.components.core.ui.FlowComponentViewRenderer;
import com.garvatro.components.paymentmethods.core.savedcard.SavedCardListContainerViewKt;



import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function2;

import saveable.SaverScope;

public final class ViewRendererLambda implements Function2 {
    public final int kind;
    public final Function2 content;

    public ViewRendererLambda(int kind, Function2 content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0, 1 and the default each cast obj to Composer and obj2 to Integer. Kind 2 expects
        // a SaverScope in obj instead, so the role a caller uses must match the kind.
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int intValue = (Integer) obj2;
                    return NativeLayoutDirectionProviderKt.provideNativeLayoutDirection(this.content, composer, intValue);
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int intValue = (Integer) obj2;
                    return FlowComponentViewRenderer.renderContent(this.content, composer, intValue);
                }
            case 2:
                // obj2 is passed through uncast because the save overload accepts any value to
                // hand on to content.
                return invoke((SaverScope) obj, obj2);
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int intValue = (Integer) obj2;
                    return SavedCardListContainerViewKt.savedCardListContainer(this.content, composer, intValue);
                }
        }
    }

    // Saves the list produced by the content; every non-null item must be storable by the saver scope.
    public final List invoke(SaverScope saverScope, Object obj) {
        // content must return a List. A null result fails at size() with a NullPointerException.
        List list = (List) this.content.invoke(saverScope, obj);
        Collection<Object> collection = list;
        int size = collection.size();
        for (int i = 0; i < size; i++) {
            Object obj2 = list.get(i);
            // Null items are allowed and skipped. For example, with [a, null, b] where only b is
            // refused by canBeSaved, the check passes indices 0 and 1 and throws with "item at
            // index 2".
            if (obj2 != null && !saverScope.canBeSaved(obj2)) {
                throw new IllegalArgumentException("item at index " + i + " can't be saved: " + obj2);
            }
        }
        // An empty list yields null rather than an empty list, so callers must treat null as
        // "nothing saved".
        if (collection.isEmpty()) {
            return null;
        }
        // Returns a fresh ArrayList, so later changes to the list content returned do not reach
        // the saved value.
        return new ArrayList(collection);
    }
}
