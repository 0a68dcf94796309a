/*
 * Holds a kind, three argument objects and two ints, and acts as a Function2 over a Compose
 * Composer and an Integer. invoke switches on kind among eleven branches. In every branch except
 * 3, it casts the stored objects to one view function's parameter types and forwards changed,
 * changedMask, the composer and the unboxed Integer, with the argument order set per target. Two
 * of the four constructors fix kind to 8 or 3, and two take kind explicitly. Branch 3 renders
 * through ContentContainer and computes its own flags instead of using the passed Integer.
 */
package app.rememberme.lambda;

import app.action.ActionHandler;
import app.compose.ContentContainer;
import app.compose.ContentSlot;
import app.dispatch6.ChangedFlags;

import androidx.compose.ui.text.TextStyle;
import app.modifier.Modifier2;
import app.sheet.ValidationTrigger;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import com.garvatro.components.kmp.rememberme.shared.CheckoutKMPRememberMe;
import com.garvatro.components.kmp.rememberme.shared.model.customization.DesignTokens;
import com.garvatro.components.kmp.rememberme.utils.ResourceProvider;
import com.garvatro.components.kmp.rememberme.view.otp.OTPCountDownViewKt;
import com.garvatro.components.paymentmethods.core.savedcard.SavedCardListContainerViewKt;
import com.garvatro.components.rememberme.di.DiComponent;
import com.garvatro.components.rememberme.model.CustomerInfo;
import com.garvatro.components.rememberme.rememberme.RememberMeViewRenderer;
import com.garvatro.components.rememberme.savecard.SaveCardNavHostViewKt;
import com.garvatro.components.rememberme.ui.common.RedirectLinkViewKt;
import com.garvatro.components.rememberme.webview.BottomSheetWebViewKt;
import com.garvatro.components.ui.model.TextLabelViewItem;
import com.garvatro.components.ui.model.state.TextLabelState;
import com.garvatro.components.ui.model.style.view.TextLabelViewStyle;
import com.garvatro.components.ui.view.AnnotatedTextLabelViewKt;
import com.garvatro.components.ui.view.ErrorLabelViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class ViewLambdaWrapper implements Function2 {
    /**
     * Picks the branch in invoke; 0 to 9 each have a target, and any other value, such as 10, goes
     * to the saved card list stub.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;
    public final int changedMask;

    /**
     * Always yields kind 8, the OTP countdown branch, which casts these slots to ResourceProvider,
     * the kmp DesignTokens and Function0.
     */
    public ViewLambdaWrapper(ResourceProvider first, DesignTokens second, int changed, Function0 third, int changedMask) {
        this.kind = 8;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.third = third;
        this.changedMask = changedMask;
    }

    /**
     * Always yields kind 3, the ContentContainer branch; first stays an untyped Object because
     * render takes it as one.
     */
    public ViewLambdaWrapper(Object first, int changed, ContentSlot second, ActionHandler third, int changedMask) {
        this.kind = 3;
        this.first = first;
        this.changed = changed;
        this.second = second;
        this.third = third;
        this.changedMask = changedMask;
    }

    /**
     * General form whose objects are stored in parameter order; the caller must pair kind with
     * objects whose types match that branch's casts.
     */
    public ViewLambdaWrapper(Object first, Object second, Object third, int changed, int changedMask, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    /**
     * Same fields as the general constructor, but the middle parameter is stored as third; that
     * slot is cast to Function0 by branches such as 1, 2, 6, 7 and 9.
     */
    public ViewLambdaWrapper(Object first, Function0 third, Object second, int changed, int changedMask, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composer, Object changedRaw) {
        switch (kind) {
            case 0:
                return RememberMeViewRenderer.recomposeCustomerInfoWithAction((RememberMeViewRenderer) first, (CustomerInfo) second, (Function0) third, changed, changedMask, (androidx.compose.runtime.Composer) composer, ((Integer) changedRaw).intValue());
            case 1:
                return RedirectLinkViewKt.invokeRedirectLinkView((TextLabelViewItem) first, (Function0) third, (String) second, changed, changedMask, (androidx.compose.runtime.Composer) composer, ((Integer) changedRaw).intValue());
            case 2:
                return BottomSheetWebViewKt.recomposeBottomSheetWebView((String) first, (Function0) third, (ValidationTrigger) second, changed, changedMask, (androidx.compose.runtime.Composer) composer, ((Integer) changedRaw).intValue());
            case 3:
                ((Integer) changedRaw).getClass();
                // Sets the lowest bit of changedMask before ChangedFlags.update computes the
                // flags, so a changedMask of 6 becomes 7.
                int flags = ChangedFlags.update(changedMask | 1);
                ContentContainer.render(first, changed, (ContentSlot) second, (ActionHandler) third, (androidx.compose.runtime.Composer) composer, flags);
                // This branch returns Unit.INSTANCE itself rather than any result of render.
                return Unit.INSTANCE;
            case 4:
                return AnnotatedTextLabelViewKt.recomposeAnnotatedTextLabelView((TextLabelViewItem) first, (TextStyle) second, (Modifier2) third, changed, changedMask, (androidx.compose.runtime.Composer) composer, ((Integer) changedRaw).intValue());
            case 5:
                return ErrorLabelViewKt.recomposeErrorLabelView((TextLabelViewStyle) first, (TextLabelState) second, (Modifier2) third, changed, changedMask, (androidx.compose.runtime.Composer) composer, ((Integer) changedRaw).intValue());
            case 6:
                return LifecycleEffectKt.recomposeLifecycleEventEffect((Lifecycle.Event) first, (LifecycleOwner) second, (Function0) third, changed, changedMask, (androidx.compose.runtime.Composer) composer, ((Integer) changedRaw).intValue());
            case 7:
                return CheckoutKMPRememberMe.recomposeRememberMe((CheckoutKMPRememberMe) first, (Function0) third, (Modifier2) second, changed, changedMask, (androidx.compose.runtime.Composer) composer, ((Integer) changedRaw).intValue());
            case 8:
                // Here changed comes before third in the call, unlike the other branches,
                // following the kind 8 constructor's parameter order.
                return OTPCountDownViewKt.recomposeOTPCountDownView((ResourceProvider) first, (DesignTokens) second, changed, (Function0) third, changedMask, (androidx.compose.runtime.Composer) composer, ((Integer) changedRaw).intValue());
            case 9:
                return SaveCardNavHostViewKt.recomposeSaveCardNavHostView((DiComponent) first, (Function0) third, (Function5) second, changed, changedMask, (androidx.compose.runtime.Composer) composer, ((Integer) changedRaw).intValue());
            // Handles kind 10 and every unlisted value, casting first to the non-kmp DesignTokens
            // and third to Function2.
            default:
                return SavedCardListContainerViewKt.SavedCardListContainerViewStub((com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens) first, (Modifier2) second, (Function2) third, changed, changedMask, (androidx.compose.runtime.Composer) composer, ((Integer) changedRaw).intValue());
        }
    }
}
