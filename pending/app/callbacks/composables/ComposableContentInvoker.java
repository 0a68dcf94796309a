/*
 * Captures five values of varying type plus two int masks. On each call it casts them to the
 * parameter types of one of seven nine-argument targets chosen by $arity. The field names fit only
 * some targets, since the same slots carry styles, states, callbacks, text items or providers
 * depending on arity. The first three captures always go first, and the two constructors arrange
 * the last two so they reach the target in the order they were passed. A capture whose runtime
 * type does not match the chosen arity fails with ClassCastException only when invoke runs, not
 * when the object is built.
 */
package app.callbacks.composables;

import com.garvatro.components.interfaces.model.PaymentState;
import com.garvatro.components.interfaces.ui.ResourceProvider;
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.kmp.rememberme.view.dialog.InfoDialogRowViewKt;
import com.garvatro.components.rememberme.di.DefaultStyleProvider;
import com.garvatro.components.rememberme.model.RememberMeContactFieldsActions;
import com.garvatro.components.rememberme.savecard.PrefilledTextViewKt;
import com.garvatro.components.rememberme.savecard.RememberMeContactFieldsViewKt;
import com.garvatro.components.rememberme.savecard.SaveCardViewState;
import com.garvatro.components.rememberme.ui.dialog.InfoDialogViewKt;
import com.garvatro.components.ui.model.TextLabelViewItem;
import com.garvatro.components.ui.model.state.InputComponentState;
import com.garvatro.components.ui.model.state.InputFieldState;
import com.garvatro.components.ui.model.state.InternalButtonState;
import com.garvatro.components.ui.model.style.view.InputComponentViewStyle;
import com.garvatro.components.ui.model.style.view.InputFieldViewStyle;
import com.garvatro.components.ui.model.style.view.InternalButtonViewStyle;
import com.garvatro.components.ui.view.InputContainerViewKt;
import com.garvatro.components.ui.view.InputFieldViewKt;
import com.garvatro.components.ui.view.InternalButtonViewKt;

import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.compose.resources.DrawableResource;

import q0.r_2;

public final class ComposableContentInvoker implements Function2 {
    // selects which target the call is dispatched to
    public final int $arity;
    /**
     * $changed and $default go to every target as its sixth and seventh arguments, ahead of the
     * Composer and the per-call flags.
     */
    public final int $changed;
    public final Object $cnfPrefillText;
    public final int $default;
    public final Object $onPrefilledCardDetailsSelect;
    public final Object $prefill;
    public final Object $prefillCardDataUIState;
    public final Object $selectedSavedCardData;

    /**
     * Matches arity 4 and the default branch: the two String arguments are stored so that
     * cnfPrefillText is passed fourth and selectedSavedCardData fifth, the same order as in this
     * parameter list.
     */
    public ComposableContentInvoker(Object prefillCardDataUIState, Object prefill, Object onPrefilledCardDetailsSelect, String cnfPrefillText, String selectedSavedCardData, int changed, int defaults, int arity) {
        this.$arity = arity;
        this.$prefillCardDataUIState = prefillCardDataUIState;
        this.$prefill = prefill;
        this.$onPrefilledCardDetailsSelect = onPrefilledCardDetailsSelect;
        this.$cnfPrefillText = cnfPrefillText;
        this.$selectedSavedCardData = selectedSavedCardData;
        this.$changed = changed;
        this.$default = defaults;
    }

    /**
     * Matches arities 0 to 3 and 5: the Function lands in $selectedSavedCardData and the trailing
     * Object in $cnfPrefillText, and invoke passes them fourth and fifth, again mirroring this
     * parameter list. For example, arity 2 casts the Function to Function0 and the Object to
     * String.
     */
    public ComposableContentInvoker(Object prefillCardDataUIState, Object prefill, Object onPrefilledCardDetailsSelect, Function selectedSavedCardData, Object cnfPrefillText, int changed, int defaults, int arity) {
        this.$arity = arity;
        this.$prefillCardDataUIState = prefillCardDataUIState;
        this.$prefill = prefill;
        this.$onPrefilledCardDetailsSelect = onPrefilledCardDetailsSelect;
        this.$selectedSavedCardData = selectedSavedCardData;
        this.$cnfPrefillText = cnfPrefillText;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        int arity = this.$arity;
        Composer composer = (Composer) composerArg;
        // flagsArg must be a non-null Integer; otherwise unboxing throws before any captured value
        // is cast.
        int flags = ((Integer) flagsArg).intValue();
        int changed = this.$changed;
        int defaults = this.$default;
        Object onPrefilledCardDetailsSelect = this.$onPrefilledCardDetailsSelect;
        Object cnfPrefillText = this.$cnfPrefillText;
        Object selectedSavedCardData = this.$selectedSavedCardData;
        Object prefillCardDataUIState = this.$prefillCardDataUIState;
        Object prefill = this.$prefill;
        switch (arity) {
            case 0:
                return InputContainerViewKt.d((InputComponentViewStyle) prefillCardDataUIState, (InputComponentState) prefill, (Function1) onPrefilledCardDetailsSelect, (Function1) selectedSavedCardData, (String) cnfPrefillText, changed, defaults, composer, flags);
            case 1:
                return InputFieldViewKt.h((InputFieldViewStyle) prefillCardDataUIState, (InputFieldState) prefill, (Function1) onPrefilledCardDetailsSelect, (Function1) selectedSavedCardData, (String) cnfPrefillText, changed, defaults, composer, flags);
            case 2:
                // Arity 2 reads the third slot as a PaymentState rather than as a callback.
                return InternalButtonViewKt.b((InternalButtonViewStyle) prefillCardDataUIState, (InternalButtonState) prefill, (PaymentState) onPrefilledCardDetailsSelect, (Function0) selectedSavedCardData, (String) cnfPrefillText, changed, defaults, composer, flags);
            case 3:
                return PrefilledTextViewKt.b((TextLabelViewItem) prefillCardDataUIState, (TextLabelViewItem) prefill, (TextLabelViewItem) onPrefilledCardDetailsSelect, (Function0) selectedSavedCardData, (String) cnfPrefillText, changed, defaults, composer, flags);
            case 4:
                // Only arity 4 and the default swap the last two slots: cnfPrefillText goes fourth
                // and selectedSavedCardData fifth, both as String.
                return RememberMeContactFieldsViewKt.c((SaveCardViewState) prefillCardDataUIState, (RememberMeContactFieldsActions) prefill, (Function0) onPrefilledCardDetailsSelect, (String) cnfPrefillText, (String) selectedSavedCardData, changed, defaults, composer, flags);
            case 5:
                // Arity 5 needs the second constructor, because a non-null String in
                // $selectedSavedCardData cannot be cast to Function0.
                return InfoDialogViewKt.d((DefaultStyleProvider) prefillCardDataUIState, (ResourceProvider) prefill, (DesignTokens) onPrefilledCardDetailsSelect, (Function0) selectedSavedCardData, (r_2) cnfPrefillText, changed, defaults, composer, flags);
            default:
                // This DesignTokens is the kmp.rememberme class, a different type from the
                // DesignTokens imported from the interfaces package and used by arity 5.
                return InfoDialogRowViewKt.a((r_2) prefillCardDataUIState, (com.garvatro.components.kmp.rememberme.shared.model.customization.DesignTokens) prefill, (DrawableResource) onPrefilledCardDetailsSelect, (String) cnfPrefillText, (String) selectedSavedCardData, changed, defaults, composer, flags);
        }
    }
}
