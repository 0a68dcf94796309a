/*
 * Packs eight composable renders into one Function2 that takes a composer and a change value. A
 * tag set at construction picks which render runs and how the four stored objects are cast to its
 * parameters. The same four fields hold different kinds of value per tag, so each instance's field
 * contents must match the casts of its tag's branch, or invoke throws ClassCastException. Tag 0
 * calls OrderHistoryCallback.render and returns Unit, while every other tag returns whatever its
 * render function returns.
 */
package app.compose;

import com.garvatro.address.model.AddressEditScreenStyle;
import com.garvatro.components.card.ui.component.base.InputComponentViewKt;
import com.garvatro.components.card.ui.component.cardnumber.CardNumberViewModel;
import com.garvatro.components.interfaces.model.PaymentState;
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.merchantstoredcards.StoredCardComponentViewRenderer;
import com.garvatro.components.merchantstoredcards.model.StoredCardRowStyles;
import com.garvatro.components.rememberme.savecard.SaveCardViewKt;
import com.garvatro.components.rememberme.savecard.SaveCardViewState;
import com.garvatro.components.ui.model.TextLabelViewItem;
import com.garvatro.components.ui.model.TopAppBarViewStyle;
import com.garvatro.components.ui.model.state.TextLabelState;
import com.garvatro.components.ui.model.style.view.InputFieldViewStyle;
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle;
import com.garvatro.components.ui.view.InputContainerViewKt;
import com.garvatro.components.ui.view.ScreenHeaderViewKt;

import app.appbar.TopAppBarActions;
import app.cards.CardItemBinding;
import app.dispatch6.ChangedFlags;

import app.dispatch6.Modifier;
import app.runtime.MutableValue;
import app.runtime.ObservedState;

import app.ui.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Values 0 to 6 select a specific branch in invoke, and any other value falls through to the
     * default stored-card row branch.
     */
    public final int tag;

    /**
     * These fields mean different things per tag; for tag 2, style is a TextLabelViewStyle, but
     * for tag 6 it is an ObservedState.
     */
    public final Object style;
    public final Object tokens;
    public final Object state;
    public final Object callback;

    public ScreenContentLambda(StoredCardRowStyles style, DesignTokens tokens, PaymentState state, Function0 callback) {
        // Always 7, so instances from this constructor reach the default branch.
        this.tag = 7;
        this.style = style;
        this.tokens = tokens;
        this.state = state;
        this.callback = callback;
    }

    @Override

     public final Object invoke(Object composer, Object changed) {

         switch (this.tag) {
             case 0:
                 // Ignores the incoming change value and passes ChangedFlags.update(1) as the
                 // change flags.
                 OrderHistoryCallback.render((Function0) this.callback, (Modifier2) this.style, (IntSource) this.tokens, (ModifierItemTypeToken) this.state, (androidx.compose.runtime.Composer) composer, ChangedFlags.update(1));
                 return Unit.INSTANCE;
             case 1:
                 // Here the change value must be an Integer; any other Number type throws
                 // ClassCastException.
                 return com.garvatro.components.address.k.a(
                         (TextLabelViewItem) this.style,
                         (Function0) this.callback,
                         (CardItemBinding) this.tokens,
                         (AddressEditScreenStyle) this.state,
                         (androidx.compose.runtime.Composer) composer,
                         ((Integer)changed).intValue()
                 );
             case 2:
                 // For this tag, callback holds the input field style and style holds the label
                 // style, so the argument order does not follow the field names.
                 return InputContainerViewKt.b(
                         (InputFieldViewStyle) this.callback,
                         (TextLabelViewStyle) this.style,
                         (MutableValue) this.tokens,
                         (TextLabelState) this.state,
                         (androidx.compose.runtime.Composer) composer,
                         (Integer)changed
                 );
             case 3:
                 return ScreenHeaderViewKt.c(
                         (TopAppBarActions) this.style,
                         (Function0) this.callback,
                         (String) this.tokens,
                         (TopAppBarViewStyle) this.state,
                         (androidx.compose.runtime.Composer) composer,
                         (Integer)changed
                 );
             case 4:
                 // Both callback and style are cast to CardNumberViewModel, and both tokens and
                 // state are cast to Modifier.
                 return InputComponentViewKt.a(
                         (CardNumberViewModel) this.callback,
                         (CardNumberViewModel) this.style,
                         (Modifier) this.tokens,
                         (Modifier) this.state,
                         (androidx.compose.runtime.Composer) composer,
                         (Integer)changed
                 );
             case 5:
                 return SaveCardViewKt.p(
                         (TextLabelViewItem) this.style,
                         (Function0) this.callback,
                         (Function1) this.tokens,
                         (SaveCardViewState) this.state,
                         (androidx.compose.runtime.Composer) composer,
                         (Integer)changed
                 );
             case 6:
                 // The renderer stored in callback goes first, followed by three observed states
                 // taken from style, tokens and state.
                 return StoredCardComponentViewRenderer.x(
                         (StoredCardComponentViewRenderer) this.callback,
                         (ObservedState) this.style,
                         (ObservedState) this.tokens,
                         (ObservedState) this.state,
                         (androidx.compose.runtime.Composer) composer,
                         (Integer)changed
                 );
             default:
                 // Reached by tag 7 from the first constructor and by any other tag above 6 or
                 // below 0.
                 return com.garvatro.components.merchantstoredcards.a_2.a(
                         (StoredCardRowStyles) this.style,
                         (com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens) this.tokens,
                         (PaymentState) this.state,
                         (Function0) this.callback,
                         (androidx.compose.runtime.Composer) composer,
                         ((Integer)changed).intValue()
                 );
         }

     }

    /**
     * Stores the tag as passed; tokens is typed as ObservedState here, which matches the cast in
     * the tag 6 branch.
     */
    public ScreenContentLambda(Object callback, Object style, ObservedState tokens, Object state, int tag) {
        this.tag = tag;
        this.callback = callback;
        this.style = style;
        this.tokens = tokens;
        this.state = state;
    }

    /**
     * Stores the tag as passed, with a Function0 callback as tags 1, 3 and 5 cast it.
     */
    public ScreenContentLambda(Object style, Function0 callback, Object tokens, Object state, int tag) {
        this.tag = tag;
        this.style = style;
        this.callback = callback;
        this.tokens = tokens;
        this.state = state;
    }

    public ScreenContentLambda(Function0 function0, Modifier2 modifier2, IntSource intSource, ModifierItemTypeToken modifierItemTypeToken, int tag) {
        // The tag parameter is ignored and tag 0 is always set, matching the types this
        // constructor takes for the order-history branch.
        this.tag = 0;
        this.callback = function0;
        this.style = modifier2;
        this.tokens = intSource;
        this.state = modifierItemTypeToken;
    }


}
