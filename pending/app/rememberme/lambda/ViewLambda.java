/*
 * Packs a target kind, two argument objects and two ints so they can run later as a Function2 over
 * a Compose Composer and an Integer. invoke switches on kind to pick one of seven view functions.
 * It casts first and second to that function's parameter types, then passes changedMask, changed,
 * the composer and the unboxed Integer through unchanged. Kinds 0 to 5 each have their own target,
 * and any other kind falls to the default target.
 */
package app.rememberme.lambda;


import app.modifier.Modifier2;
import com.garvatro.components.card.ui.component.cardnumber.CardScannerIconViewKt;
import com.garvatro.components.card.ui.component.cardnumber.SchemeComponentViewKt;
import com.garvatro.components.core.ui.FlowComponentViewRenderer;
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens;
import com.garvatro.components.rememberme.model.CustomerInfo;
import com.garvatro.components.rememberme.rememberme.RememberMeViewRenderer;
import com.garvatro.components.rememberme.ui.SecuredTextViewKt;
import com.garvatro.components.ui.model.style.base.ImageStyle;
import com.garvatro.components.ui.view.StyledImageViewKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ViewLambda implements Function2 {
    /**
     * Selects the target in invoke; any value outside 0 to 5 goes to the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;
    public final int changedMask;

    /**
     * The ints arrive as changedMask then changed, the same order in which invoke forwards them.
     */
    public ViewLambda(Object first, Object second, int changedMask, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedMask = changedMask;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedRaw) {
        switch (kind) {
            case 0:
                return RememberMeViewRenderer.recomposeCustomerInfo((RememberMeViewRenderer) first, (CustomerInfo) second, changedMask, changed, (androidx.compose.runtime.Composer) composer, ((Integer) changedRaw).intValue());
            case 1:
                return SecuredTextViewKt.updateSecuredTextView((DesignTokens) first, (Modifier2) second, changedMask, changed, (androidx.compose.runtime.Composer) composer, ((Integer) changedRaw).intValue());
            case 2:
                return StyledImageViewKt.recomposeStyledImageView((ImageStyle) first, (String) second, changedMask, changed, (androidx.compose.runtime.Composer) composer, ((Integer) changedRaw).intValue());
            case 3:
                return CardScannerIconViewKt.invokeCardScannerIconView((Function0) first, (Modifier2) second, changedMask, changed, (androidx.compose.runtime.Composer) composer, ((Integer) changedRaw).intValue());
            case 4:
                return SchemeComponentViewKt.recomposeSchemeComponentView((List) first, (Modifier2) second, changedMask, changed, (androidx.compose.runtime.Composer) composer, ((Integer) changedRaw).intValue());
            case 5:
                return FlowComponentViewRenderer.recomposeFlowComponentView((FlowComponentViewRenderer) first, (Modifier2) second, changedMask, changed, (androidx.compose.runtime.Composer) composer, ((Integer) changedRaw).intValue());
            // Calls the kmp package's SecuredTextViewKt, which takes the kmp DesignTokens type
            // rather than the one used in case 1.
            default:
                return com.garvatro.components.kmp.rememberme.view.ui.SecuredTextViewKt.recomposeSecuredTextView((com.garvatro.components.kmp.rememberme.shared.model.customization.DesignTokens) first, (Modifier2) second, changedMask, changed, (androidx.compose.runtime.Composer) composer, ((Integer) changedRaw).intValue());
        }
    }
}
