/*
 * A three-argument function that serves five dispatch targets picked by id, with five captured
 * values held in Object fields. The two typed constructors fix the id to 1 or 2 and place values
 * into fields that do not follow parameter order, matching where invoke later reads them. The
 * generic constructor stores values positionally under any id, so its caller must put each value
 * in the field that the chosen case casts. A mismatch shows up as ClassCastException only when
 * invoke runs.
 */
package com.garvatro.components.rememberme.savecard;

import H.d_2;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.S_2;
import androidx.navigation.r_2;
import androidx.navigation.y_2;

import b0.P1_2;

import com.garvatro.components.interfaces.model.contact.Country;
import com.garvatro.components.kmp.rememberme.shared.model.customization.DesignTokens;
import com.garvatro.components.kmp.rememberme.utils.ResourceProvider;
import com.garvatro.components.kmp.rememberme.view.dialog.InfoDialogViewKt;
import com.garvatro.components.rememberme.di.DiComponent;
import com.garvatro.components.rememberme.model.RememberMeContactFieldsActions;
import com.garvatro.components.ui.country.CountryPickerBottomSheetScreenKt;
import com.garvatro.components.ui.country.CountryPickerViewModel;
import com.garvatro.components.ui.model.CountryPickerType;
import com.garvatro.components.ui.model.TextLabelViewItem;
import com.garvatro.components.ui.picker.PickerBottomSheetScreenKt;

import app.dispatch6.h0_2;
import app.dispatch6.i1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;

import x.x_2;

public final class SaveCardDialogLambda3 implements kotlin.jvm.functions.Function3 {
    public final int id;
    public final Object $first;
    public final Object $second;
    public final Object $fifth;
    public final Object $third;
    public final Object $fourth;
    
    public SaveCardDialogLambda3(SaveCardViewState $state, RememberMeContactFieldsActions $actions,
            Function0 $onDateClick, TextLabelViewItem $dateOfBirth, Function1 $onDateSelected) {
        // Sets the id to 1, so an instance from this constructor always takes case 1 of invoke.
        this.id = 1;
        this.$first = $state;
        this.$second = $actions;
        // onDateClick goes into $fifth because case 1 passes (Function0) $fifth third. Storing it
        // in $third would make case 1 cast a Function0 to TextLabelViewItem and fail.
        this.$fifth = $onDateClick;
        this.$third = $dateOfBirth;
        this.$fourth = $onDateSelected;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (id) {
            case 0:
                // Case 0 reads $third as S_2 and $fourth as DiComponent, so a generic-constructor
                // caller using id 0 must pass them in those slots.
                return SaveCardNavHostViewKt.m((i1_2) $first, (CountryPickerViewModel) $second, (S_2) $third,
                        (DiComponent) $fourth, (Function0) $fifth, (r_2) p1, (e0.q_2) p2, (Integer) p3);
            case 1:
                return SaveCardViewKt.o((SaveCardViewState) $first, (RememberMeContactFieldsActions) $second,
                        (Function0) $fifth, (TextLabelViewItem) $third, (Function1) $fourth, (x_2) p1, (e0.q_2) p2,
                        (Integer) p3);
            case 2:
                return CountryPickerBottomSheetScreenKt.d((CountryPickerViewModel) $second, (Country) $third,
                        (CountryPickerType) $fourth, (Function1) $fifth, (h0_2) $first, (Function0) p1, (e0.q_2) p2,
                        (Integer) p3);
            case 3:
                // Id 3 expects p1 to be an F.s_2, unlike the other cases, which take a Function0,
                // r_2, x_2 or d_2 there.
                return PickerBottomSheetScreenKt.c((Function3) $first, (CoroutineScope) $second, (P1_2) $third, (y_2) $fourth,
                        (Function0) $fifth, (F.s_2) p1, (e0.q_2) p2, (Integer) p3);
            // Every id other than 0 to 3 lands here, and the five captures must then be
            // DesignTokens, DrawableResource, ResourceProvider and two StringResource values.
            default:
                return InfoDialogViewKt.a((DesignTokens) $first, (DrawableResource) $second,
                        (ResourceProvider) $third, (StringResource) $fourth, (StringResource) $fifth, (d_2) p1,
                        (e0.q_2) p2, (Integer) p3);
        }
    }

    public SaveCardDialogLambda3(CountryPickerViewModel $viewModel, Country $country, CountryPickerType $pickerType,
            Function1 $onCountrySelected, h0_2 $pickerState) {
        // Sets the id to 2, so this constructor pairs only with case 2.
        this.id = 2;
        this.$second = $viewModel;
        this.$third = $country;
        this.$fourth = $pickerType;
        this.$fifth = $onCountrySelected;
        // pickerState goes into $first because case 2 passes (h0_2) $first after the four other
        // captures.
        this.$first = $pickerState;
    }

    /**
     * Positional constructor used for any id. The caller must match the field layout that the
     * chosen case expects, for example id 3 with $first a Function3 and $second a CoroutineScope.
     */
    public SaveCardDialogLambda3(Object $first, Object $second, Object $third, Object $fourth, Object $fifth, int id) {
        this.id = id;
        this.$first = $first;
        this.$second = $second;
        this.$third = $third;
        this.$fourth = $fourth;
        this.$fifth = $fifth;
    }
}
