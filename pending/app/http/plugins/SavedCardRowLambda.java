/*
 * A two-argument composable lambda with two forms chosen by the constructor. Variant 0 forwards
 * captured modifier, scroll state, holders, arrangement, checkout model, flag and callback to
 * SideSheetHelper.drawStaticContent. Variant 1 forwards design tokens, a saved card row item, two
 * content lambdas, styles, payment state and two actions to a component helper. The slots are
 * generic and their meaning depends on variant, so invoke casts each slot back to the type its
 * constructor stored; a mismatch would fail with ClassCastException.
 */
package app.http.plugins;

import app.checkout.CheckoutModel;

import app.coroutines.ModifierHolder;

import app.dispatch6.ChangedFlags;
import androidx.compose.runtime.Composer;

import app.holder.ItemsProvider;
import app.holder.MeasureHolder;

import app.modifier.Arrangement;
import app.modifier.Modifier2;

import sidesheet.SideSheetHelper;

import com.garvatro.components.interfaces.model.PaymentState;
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.merchantstoredcards.model.StoredCardRowStyles;
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SavedCardRowLambda implements Function2 {
    // Selects which of the captured calls this lambda forwards to.
    public final int variant;
    /**
     * The slots are filled in the same order by both constructors, firstArg through lastArg, with
     * flag kept apart.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;
    public final boolean flag;
    public final Object seventhArg;
    public final Function lastArg;

    /**
     * Sets variant 0: the modifier goes into firstArg, the scroll state into secondArg, and so on
     * through the callback in lastArg.
     */
    public SavedCardRowLambda(Modifier2 modifierLayout, ScrollStateOwner state, MeasureHolder measureHolder,
                              ItemsProvider itemsProvider,
                              Arrangement arrangement,
                              CheckoutModel checkoutModel, boolean flag,
                              ModifierHolder modifierHolder,
                              Function1 callback, int changedFlags) {
        this.variant = 0;
        this.firstArg = modifierLayout;
        this.secondArg = state;
        this.thirdArg = measureHolder;
        this.fourthArg = itemsProvider;
        this.fifthArg = arrangement;
        this.sixthArg = checkoutModel;
        this.flag = flag;
        this.seventhArg = modifierHolder;
        this.lastArg = callback;
    }

    @Override
    public final Object invoke(Object composer, Object obj2) {
        switch (this.variant) {
            case 0: {
                // Variant 0 ignores the second argument and passes flags computed by
                // updateChangedFlags from the constant 196609.
                SideSheetHelper.drawStaticContent(
                        (Modifier2) this.firstArg,
                        (ScrollStateOwner) this.secondArg,
                        (MeasureHolder) this.thirdArg,
                        (ItemsProvider) this.fourthArg,
                        (Arrangement) this.fifthArg,
                        (CheckoutModel) this.sixthArg,
                        this.flag,
                        (ModifierHolder) this.seventhArg,
                        (Function1) this.lastArg,
                        (Composer) composer,
                        ChangedFlags.updateChangedFlags(196609));
                return Unit.INSTANCE;
            } default: {
                // Variant 1 passes the caller's flags, the second argument unboxed from Integer,
                // straight through; the content slots are cast back to Function2 and the action
                // slots to Function0.
                return com.garvatro.components.merchantstoredcards.a_2.b(this.flag, (DesignTokens) this.firstArg,
                        (SavedCardRowItem) this.secondArg, (Function2) this.thirdArg, (Function2) this.fourthArg,
                        (StoredCardRowStyles) this.fifthArg, (PaymentState) this.sixthArg,
                        (Function0) this.seventhArg, (Function0) this.lastArg,
                        (Composer) composer, ((Integer) obj2).intValue());
            }
        }
    }

    /**
     * Sets variant 1: flag comes first in this signature, but the remaining arguments still fill
     * firstArg through lastArg in order.
     */
    public SavedCardRowLambda(boolean flag, DesignTokens designTokens, SavedCardRowItem item, Function2 firstContent,
                              Function2 secondContent, StoredCardRowStyles styles, PaymentState paymentState,
                              Function0 onFirst, Function0 onSecond) {
        this.variant = 1;
        this.flag = flag;
        this.firstArg = designTokens;
        this.secondArg = item;
        this.thirdArg = firstContent;
        this.fourthArg = secondContent;
        this.fifthArg = styles;
        this.sixthArg = paymentState;
        this.seventhArg = onFirst;
        this.lastArg = onSecond;
    }
}
