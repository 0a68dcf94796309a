/*
 * Wraps one of four Compose content calls as a two-argument function that takes a Composer and an
 * Integer, so the values captured at construction can be replayed each time the caller invokes it.
 * A constructor stores up to seven captured objects plus an int flags value. invoke then switches
 * on screen, casts each stored object to the type that branch needs, and forwards them together
 * with flags and both invoke arguments. The target is a country picker, a generic picker, a flow
 * component or a saved card row renderer. What each field holds depends on screen, so the field
 * names match their contents only in some branches.
 */
package com.garvatro.components.ui.country;

import android.content.Context;

import com.garvatro.components.core.ui.FlowComponentViewKt;
import com.garvatro.components.core.ui.FlowComponentViewModel;
import com.garvatro.components.core.ui.model.ComposeStyle;
import com.garvatro.components.interfaces.model.contact.Country;
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.paymentmethods.core.savedcard.SavedCardListViewKt;
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem;
import com.garvatro.components.ui.model.CountryPickerType;
import com.garvatro.components.ui.model.CountryPickerViewState;
import com.garvatro.components.ui.model.PickerViewState;
import com.garvatro.components.ui.picker.PickerContentViewKt;

import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Map;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import n1.m_2;

public final class ComposeContentLambda implements Function2 {
    // Selects which composable content this lambda re-invokes.
    public final int screen;

    /**
     * Holds the selected Country for screen 0, a value passed on uncast for screen 1, the
     * ComposeStyle for screen 2 and the SavedCardRowItem in the default branch.
     */
    public final Object primary;

    /**
     * A List for screens 0 to 2, but the default branch casts it to a String.
     */
    public final Object items;

    /**
     * A Function1 callback in screens 0 to 2; the default branch casts it to DesignTokens instead.
     */
    public final Object onSelected;

    /**
     * A Function1 in screens 0 and 1, a FlowComponentViewModel in screen 2 and a String in the
     * default branch.
     */
    public final Object onSearch;

    /**
     * A Function0 in screens 0 and 1, a Context in screen 2 and a Function3 in the default branch.
     */
    public final Object onDismiss;

    /**
     * Cast to CountryPickerType, PickerViewState, m_2 or Function2, in that order for screens 0,
     * 1, 2 and the default branch.
     */
    public final Object styling;

    /**
     * Cast to CountryPickerViewState, Function3, Map or Function2 for screens 0, 1, 2 and the
     * default branch respectively.
     */
    public final Object extra;

    /**
     * Passed unchanged to every renderer, always just before the Composer argument.
     */
    public final int flags;

    /**
     * The only constructor that can set screen 0 or a default-branch value. It stores each
     * argument as given, and nothing checks that the objects match the types invoke will later
     * cast them to.
     */
    public ComposeContentLambda(
        Object primary,
        Object items,
        Object onSelected,
        Object onSearch,
        Function onDismiss,
        Object styling,
        Object extra,
        int flags,
        int screen
    ) {
        this.screen = screen;
        this.primary = primary;
        this.items = items;
        this.onSelected = onSelected;
        this.onSearch = onSearch;
        this.onDismiss = onDismiss;
        this.styling = styling;
        this.extra = extra;
        this.flags = flags;
    }


    @Override
    public final Object invoke(Object object, Object object2) {
        // object must be the Composer and object2 an Integer. A null object2 throws
        // NullPointerException when unboxed, and a stored value of the wrong type for the chosen
        // branch throws ClassCastException.
        switch (screen) {
            case 0: {
                Country country = (Country) primary;
                List list = (List) items;
                Function1 function1 = (Function1) onSelected;
                Function1 function12 = (Function1) onSearch;
                Function0 function0 = (Function0) onDismiss;
                CountryPickerType countryPickerType = (CountryPickerType) styling;
                CountryPickerViewState countryPickerViewState = (CountryPickerViewState) extra;
                Composer composer = (Composer) object;
                int integer = (Integer) object2;

                return CountryPickerContentViewKt.renderCountryPickerContent(
                    country,
                    list,
                    function1,
                    function12,
                    function0,
                    countryPickerType,
                    countryPickerViewState,
                    flags,
                    composer,
                    integer
                );
            }
            // Unlike case 0, primary is forwarded without a cast, which is why the screen-1
            // constructor leaves it typed as Object.
            case 1: {
                List list = (List) items;
                Function1 function1 = (Function1) onSelected;
                Function0 function0 = (Function0) onDismiss;
                Function1 function12 = (Function1) onSearch;
                PickerViewState pickerViewState = (PickerViewState) styling;
                Function3 function3 = (Function3) extra;
                Composer composer = (Composer) object;
                int integer = (Integer) object2;

                return PickerContentViewKt.renderPickerContent(
                    primary,
                    list,
                    function1,
                    function0,
                    function12,
                    pickerViewState,
                    function3,
                    flags,
                    composer,
                    integer
                );
            }
            // Reads the fields in a different order from its constructor's parameters, but each
            // cast matches the type that constructor declared; for example, onDismiss was given a
            // Context.
            case 2: {
                List  list = (List) items;
                ComposeStyle composeStyle = (ComposeStyle) primary;
                FlowComponentViewModel flowComponentViewModel = (FlowComponentViewModel) onSearch;
                Context context = (Context) onDismiss;
                m_2 layoutDirection = (m_2) styling;
                Map map = (Map) extra;
                Function1 function1 = (Function1) onSelected;
                Composer composer = (Composer) object;
                int integer = (Integer) object2;

                return FlowComponentViewKt.renderFlowComponentContent(
                    list,
                    composeStyle,
                    flowComponentViewModel,
                    context,
                    layoutDirection,
                    map,
                    function1,
                    flags,
                    composer,
                    integer
                );
            }

            // Any screen other than 0, 1 or 2 lands here, so both 3 and -1 render a saved card
            // row.
            default: {

                SavedCardRowItem savedCardRowItem = (SavedCardRowItem) primary;
                String string = (String) items;
                DesignTokens designTokens = (DesignTokens) onSelected;
                String string2 = (String) onSearch;
                Function3 function3 = (Function3) onDismiss;
                Function2 function2 = (Function2) styling;
                Function2 function21 = (Function2) extra;
                Composer composer = (Composer) object;
                int integer = (Integer) object2;

                return SavedCardListViewKt.renderSavedCardRow(
                    savedCardRowItem,
                    string,
                    designTokens,
                    string2,
                    function3,
                    function2,
                    function21,
                    flags,
                    composer,
                    integer
                );
            }
        }
    }

    /**
     * Fixes screen to 1 and declares the exact types case 1 casts to. onSearch and onDismiss come
     * in swapped order compared with the general constructor.
     */
    public ComposeContentLambda(
        Object primary,
        List items,
        Function1 onSelected,
        Function0 onDismiss,
        Function1 onSearch,
        PickerViewState styling,
        Function3 extra,
        int flags
    ) {
        this.screen = 1;
        this.primary = primary;
        this.items = items;
        this.onSelected = onSelected;
        this.onDismiss = onDismiss;
        this.onSearch = onSearch;
        this.styling = styling;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * Fixes screen to 2 and declares the types case 2 casts to, including a Context for onDismiss,
     * where the general constructor's parameter is declared as a kotlin Function.
     */
    public ComposeContentLambda(
        List items,
        ComposeStyle primary,
        FlowComponentViewModel onSearch,
        Context onDismiss,
        m_2 styling,
        Map extra,
        Function1 onSelected,
        int flags
    ) {
        this.screen = 2;
        this.items = items;
        this.primary = primary;
        this.onSearch = onSearch;
        this.onDismiss = onDismiss;
        this.styling = styling;
        this.extra = extra;
        this.onSelected = onSelected;
        this.flags = flags;
    }
}
