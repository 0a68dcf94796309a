/*
 * Captures the arguments for one of three composable calls and replays them when invoked with a
 * Composer. Each constructor records a variant and spreads its parameters over shared positional
 * fields, so one field holds a different type per variant. invoke switches on variant, casts the
 * fields back and forwards them with the Composer. Variant 0 calls BufferSizeHelper.bindContent
 * and yields Unit, while variants 1 and 2 return whatever OTPViewKt.g or SaveCardViewKt.r returns.
 * All fields are final, so an instance stays bound to one call and forwards the same captured
 * values on every invoke.
 */
package app.http.plugins;

import app.buffer.BufferSizeHelper;

import app.checkout.CheckoutModel;

import app.coroutines.ModifierHolder;

import app.dispatch6.ChangedFlags;
import androidx.compose.runtime.Composer;

import app.holder.ItemsHolder;
import app.holder.ItemsProvider;
import app.holder.MeasureHolder;

import app.modifier.Alignment;
import app.modifier.Arrangement;
import app.modifier.Modifier2;

import com.garvatro.components.interfaces.ui.ResourceProvider;
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.interfaces.usecase.SuspendUseCase;
import com.garvatro.components.kmp.rememberme.shared.CheckoutKMPRememberMe;
import com.garvatro.components.rememberme.model.authentication.AuthenticationScreenStyle;
import com.garvatro.components.rememberme.otp.OTPViewKt;
import com.garvatro.components.rememberme.savecard.SaveCardViewKt;
import com.garvatro.components.rememberme.savecard.SaveCardViewStateRepository;
import com.garvatro.components.rememberme.utils.error.ErrorCode;
import com.garvatro.components.ui.model.TextLabelViewItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One lambda type for three composable calls. The constructor used fixes variant, and so what each
 * positional field holds.
 */
public final class CheckoutContentLambda implements Function2 {
    // Selects which composable call this lambda forwards to.
    public final int variant;
    /**
     * Holds the Modifier2 in variant 0, the ResourceProvider in variant 1 and the DesignTokens in
     * variant 2.
     */
    public final Object firstArg;
    /**
     * Holds the ScrollStateOwner in variant 0, the DesignTokens in variant 1 and the
     * SuspendUseCase in variant 2.
     */
    public final Object secondArg;
    /**
     * Holds the MeasureHolder in variant 0, the AuthenticationScreenStyle in variant 1 and the
     * SaveCardViewStateRepository in variant 2.
     */
    public final Object thirdArg;
    /**
     * Holds the CheckoutModel in variant 0, the String text in variant 1 and the onFirst Function0
     * in variant 2.
     */
    public final Object fourthArg;
    /**
     * Holds the ModifierHolder in variant 0, the List in variant 1 and the CheckoutKMPRememberMe
     * in variant 2.
     */
    public final Object fifthArg;
    /**
     * Holds the Alignment in variant 0, the ErrorCode in variant 1 and the first TextLabelViewItem
     * in variant 2.
     */
    public final Object sixthArg;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * Variant 0 sets bit 0 before updateChangedFlags, while variants 1 and 2 forward it unchanged.
     */
    public final int firstInt;
    /**
     * Holds the ItemsHolder in variant 0, the onFirst Function0 in variant 1 and the second
     * TextLabelViewItem in variant 2.
     */
    public final Object seventhArg;
    /**
     * Holds the Arrangement in variant 0, the content Function2 in variant 1 and the onSecond
     * Function0 in variant 2.
     */
    public final Object eighthArg;
    /**
     * Typed as Function1 in every variant, so it is forwarded without a cast.
     */
    public final Function1 callback;
    /**
     * Holds the ItemsProvider in variant 0, the onSecond Function0 in variant 1 and the onThird
     * Function0 in variant 2.
     */
    public final Object ninthArg;
    /**
     * Only variant 0 passes this through updateChangedFlags; the other variants forward it raw.
     */
    public final int secondInt;
    public final int thirdInt;

    /**
     * Variant 0. Parameter order differs from field order: itemsProvider goes to ninthArg, and
     * callback goes to its own field.
     */
    public CheckoutContentLambda(Modifier2 modifierLayout,
                                 ScrollStateOwner state,
                                 MeasureHolder measureHolder,
                                 boolean firstFlag,
                                 CheckoutModel checkoutModel,
                                 boolean secondFlag,
                                 ModifierHolder modifierHolder,
                                 Alignment alignment,
                                 ItemsHolder itemsHolder,
                                 Arrangement arrangement,
                                 ItemsProvider itemsProvider,
                                 Function1 callback, int firstInt, int secondInt, int thirdInt) {
        // variant is final, so the branch invoke takes always matches the types this constructor
        // stored.
        this.variant = 0;
        this.firstArg = modifierLayout;
        this.secondArg = state;
        this.thirdArg = measureHolder;
        this.firstFlag = firstFlag;
        this.fourthArg = checkoutModel;
        this.secondFlag = secondFlag;
        this.fifthArg = modifierHolder;
        this.sixthArg = alignment;
        this.seventhArg = itemsHolder;
        this.eighthArg = arrangement;
        this.ninthArg = itemsProvider;
        this.callback = callback;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
    }

    /**
     * Variant 1. The three ints are kept as given and forwarded unchanged to OTPViewKt.g.
     */
    public CheckoutContentLambda(ResourceProvider resourceProvider,
                                 DesignTokens designTokens, AuthenticationScreenStyle style, String text,
                                 List items, ErrorCode errorCode, boolean firstFlag,
                                 boolean secondFlag, int firstInt, Function0 onFirst, Function2 content, Function1 callback,
                                 Function0 onSecond, int secondInt, int thirdInt) {
        // Fields keep parameter order here except callback, which sits between eighthArg and
        // ninthArg in the parameter list.
        this.variant = 1;
        this.firstArg = resourceProvider;
        this.secondArg = designTokens;
        this.thirdArg = style;
        this.fourthArg = text;
        this.fifthArg = items;
        this.sixthArg = errorCode;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstInt = firstInt;
        this.seventhArg = onFirst;
        this.eighthArg = content;
        this.callback = callback;
        this.ninthArg = onSecond;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
    }

    /**
     * Variant 2. callback is the fifth parameter but is stored in callback; rememberMe goes to
     * fifthArg.
     */
    public CheckoutContentLambda(DesignTokens designTokens, SuspendUseCase useCase,
                                 SaveCardViewStateRepository repository, Function0 onFirst, Function1 callback, boolean firstFlag,
                                 CheckoutKMPRememberMe rememberMe, TextLabelViewItem firstLabel,
                                 TextLabelViewItem secondLabel, boolean secondFlag, Function0 onSecond, Function0 onThird,
                                 int firstInt, int secondInt, int thirdInt) {
        // Here the positional fields skip callback, so rememberMe, the fifth stored object, is the
        // seventh parameter.
        this.variant = 2;
        this.firstArg = designTokens;
        this.secondArg = useCase;
        this.thirdArg = repository;
        this.fourthArg = onFirst;
        this.callback = callback;
        this.firstFlag = firstFlag;
        this.fifthArg = rememberMe;
        this.sixthArg = firstLabel;
        this.seventhArg = secondLabel;
        this.secondFlag = secondFlag;
        this.eighthArg = onSecond;
        this.ninthArg = onThird;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
    }

    /**
     * Reads only final fields, so repeated invokes forward identical captured arguments with
     * whichever Composer is passed as obj.
     */
    @Override
    public final Object invoke(Object obj, Object paymentLifecycle) {
        // The casts in each branch must match the constructor that set variant. A mismatch throws
        // ClassCastException.
        switch (this.variant) {
            // Worked example: firstInt 6 is forwarded as updateChangedFlags(7), and firstInt 7
            // also as updateChangedFlags(7), since bit 0 is already set.
            case 0: {
                // Variant 0 ignores the second argument. firstInt gets 1 ORed in, secondInt is
                // only passed through updateChangedFlags, and thirdInt is passed as is.
                BufferSizeHelper.bindContent(
                        (Modifier2) this.firstArg, (ScrollStateOwner) this.secondArg,
                        (MeasureHolder) this.thirdArg, this.firstFlag,
                        (CheckoutModel) this.fourthArg, this.secondFlag,
                        (ModifierHolder) this.fifthArg, (Alignment) this.sixthArg,
                        (ItemsHolder) this.seventhArg, (Arrangement) this.eighthArg,
                        (ItemsProvider) this.ninthArg, this.callback, (Composer) obj,
                        ChangedFlags.updateChangedFlags(this.firstInt | 1), ChangedFlags.updateChangedFlags(this.secondInt),
                        this.thirdInt);
                // bindContent's result is not used; only this branch returns Unit rather than the
                // callee's result.
                return Unit.INSTANCE;
            } case 1: {
                // Variants 1 and 2 need an Integer second argument; a null or any other type
                // throws on unboxing. The call's result is returned unchanged.
                return OTPViewKt.g((ResourceProvider) this.firstArg, (DesignTokens) this.secondArg,
                        (AuthenticationScreenStyle) this.thirdArg, (String) this.fourthArg, (List) this.fifthArg,
                        (ErrorCode) this.sixthArg, this.firstFlag, this.secondFlag, this.firstInt,
                        (Function0) this.seventhArg, (Function2) this.eighthArg, this.callback,
                        (Function0) this.ninthArg, this.secondInt, this.thirdInt,
                        (Composer) obj, ((Integer) paymentLifecycle).intValue());
            } default: {
                // Any variant other than 0 and 1 lands here.
                return SaveCardViewKt.r((DesignTokens) this.firstArg,
                        (SuspendUseCase) this.secondArg, (SaveCardViewStateRepository) this.thirdArg,
                        (Function0) this.fourthArg, this.callback, this.firstFlag,
                        (CheckoutKMPRememberMe) this.fifthArg, (TextLabelViewItem) this.sixthArg,
                        (TextLabelViewItem) this.seventhArg, this.secondFlag,
                        (Function0) this.eighthArg, (Function0) this.ninthArg,
                        this.firstInt, this.secondInt, this.thirdInt,
                        (Composer) obj, ((Integer) paymentLifecycle).intValue());
            }
        }
    }
}
