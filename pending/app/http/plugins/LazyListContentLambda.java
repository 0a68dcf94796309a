/*
 * Captures the eleven values for one SideSheetHelper.drawPopupContent call and replays them each
 * time it is invoked with a Composer. The constructor copies each parameter into its own final
 * field, and invoke passes them back in constructor order, with the Composer inserted before the
 * two flag ints.
 */
package app.http.plugins;

import app.checkout.CheckoutModel;

import app.coroutines.ModifierHolder;

import app.dispatch6.ChangedFlags;
import androidx.compose.runtime.Composer;

import app.holder.ItemsHolder;
import app.holder.MeasureHolder;

import app.modifier.Alignment;
import app.modifier.Modifier2;

import sidesheet.SideSheetHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls drawPopupContent again with the captured arguments. The second invoke
 * argument is ignored, and Unit is returned.
 */
public final class LazyListContentLambda implements Function2 {
    public final Modifier2 modifierLayout;
    public final ScrollStateOwner state;
    public final MeasureHolder measureHolder;
    public final ItemsHolder itemsHolder;
    public final Alignment alignment;
    public final CheckoutModel checkoutModel;
    public final boolean layoutEnabled;
    public final ModifierHolder modifierHolder;
    public final Function1 banner;
    /**
     * Stored raw; bit 0 is added only at invoke, so 4 is forwarded as updateChangedFlags(5).
     */
    public final int changedFlags;
    /**
     * Forwarded as the last argument without going through updateChangedFlags.
     */
    public final int defaultFlags;

    public LazyListContentLambda(Modifier2 modifierLayout, ScrollStateOwner state, MeasureHolder measureHolder,
                                 ItemsHolder itemsHolder, Alignment alignment,
                                 CheckoutModel checkoutModel, boolean layoutEnabled,
                                 ModifierHolder modifierHolder, Function1 banner,
                                 int changedFlags, int defaultFlags) {
        this.modifierLayout = modifierLayout;
        this.state = state;
        this.measureHolder = measureHolder;
        this.itemsHolder = itemsHolder;
        this.alignment = alignment;
        this.checkoutModel = checkoutModel;
        this.layoutEnabled = layoutEnabled;
        this.modifierHolder = modifierHolder;
        this.banner = banner;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The first argument must be a Composer, or the cast throws ClassCastException before
     * drawPopupContent runs.
     */
    @Override
    public final Object invoke(Object composer, Object obj2) {
        // The value 1 is always ORed into the changed flags before they are updated. defaultFlags
        // is passed through unchanged.
        SideSheetHelper.drawPopupContent(
                this.modifierLayout,
                this.state,
                this.measureHolder,
                this.itemsHolder,
                this.alignment,
                this.checkoutModel,
                this.layoutEnabled,
                this.modifierHolder,
                this.banner,
                (Composer) composer,
                ChangedFlags.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        // drawPopupContent's result is not used, so every call yields the same Unit instance.
        return Unit.INSTANCE;
    }
}
