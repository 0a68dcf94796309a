/*
 * Captures a numeric kind, up to three objects and an int of change flags so that one Function2
 * class can restart many different composables. Each constructor fixes the kind and fills first,
 * second and third. The general five-argument constructor takes the flags first and the kind
 * second. When invoked with a Composer and an Integer, the switch on kind casts the captured
 * objects back to the types its target expects and forwards them with the flags. Targets that
 * return nothing yield Unit.INSTANCE, and the others return whatever their function produces.
 */
package contextmenu;

import app.async.KeyedContent;
import app.compose.ContentContainer;
import app.compose.DragState;
import app.dispatch6.ChangedFlags;
import androidx.compose.runtime.Composer;
import app.dispatch6.ContentState;
import app.http.plugins.DialogListeners;
import app.lambda.ActionHandler;
import app.layout.ContainerScope;
import app.locals.MapWrapper;
import app.mapping.AnalyticsItemMapper;
import app.motion.MotionContainer;
import app.navigation.ScreenNavigator;
import app.painting.IconSource;
import app.theme.IconTint;
import app.ui.ContentAlignment;
import app.ui.Modifier2;
import app.widgets.ApiCallback;
import R.RotateIconComposable;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import com.garvatro.components.interfaces.model.PaymentState;
import com.garvatro.components.kmp.rememberme.shared.model.customization.DesignTokens;
import com.garvatro.components.kmp.rememberme.utils.ResourceProvider;
import com.garvatro.components.kmp.rememberme.view.common.ContainerFooterViewKt;
import com.garvatro.components.merchantstoredcards.StoredCardComponentViewRenderer;
import com.garvatro.components.rememberme.di.DiComponent;
import com.garvatro.components.rememberme.model.RememberMeScreen;
import com.garvatro.components.rememberme.rememberme.RememberMeNavHostViewKt;
import com.garvatro.components.rememberme.savecard.SaveCardScreenDestinationsKt;
import com.garvatro.components.rememberme.utils.NavControllerWrapper;
import com.garvatro.components.ui.model.TextLabelViewItem;
import com.garvatro.components.ui.model.style.base.ImageStyle;
import com.garvatro.components.ui.view.StyledImageViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.graphics.painter.Painter;

public final class ComposeLambdaAdapter implements Function2 {
    /**
     * Picks the branch in invoke: values 0 to 16 each have their own case, and every other value
     * falls to the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Change flags captured at construction; most branches pass them through ChangedFlags.update,
     * while value-returning branches pass them raw.
     */
    public final int changed;

    public ComposeLambdaAdapter(int i, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = i;
    }

    /**
     * Kind 1 stores the colors in second and the modifier in first, matching the casts in case 1,
     * so the argument order differs from the field order.
     */
    public ComposeLambdaAdapter(ContextMenuColors contextMenuColors, Modifier2 modifier2, ActionHandler lambdaWrapper, int i) {
        this.kind = 1;
        this.second = contextMenuColors;
        this.first = modifier2;
        this.third = lambdaWrapper;
        this.changed = i;
    }

    /**
     * Kind 4: the third argument becomes the flags and the fourth becomes third.
     */
    public ComposeLambdaAdapter(DialogListeners dialogListeners, Object obj, int i, Object obj2, int id) {
        this.kind = 4;
        this.first = dialogListeners;
        this.second = obj;
        this.changed = i;
        this.third = obj2;
    }

    /**
     * Kind 0 takes its flags from the last parameter, id, not from i; case 0 passes them unchanged
     * as its final argument.
     */
    public ComposeLambdaAdapter(Modifier2 modifier2, ContextMenuColors contextMenuColors, Function1 function1, int i, int id) {
        this.kind = 0;
        this.first = modifier2;
        this.second = contextMenuColors;
        this.third = function1;
        this.changed = id;
    }

    /**
     * Kind 9 stores the modifier, content state and action handler in field order.
     */
    public ComposeLambdaAdapter(Modifier2 modifier2, ContentState contentState, ActionHandler lambdaWrapper, int i) {
        this.kind = 9;
        ActionHandler content = ApiCallback.content;
        this.first = modifier2;
        this.second = contentState;
        this.third = lambdaWrapper;
        this.changed = i;
    }

    // Each kind forwards the captured arguments to a different composable when it is restarted.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The fields are final, so these locals and the direct reads of this.changed in some
        // branches always hold the same values.
        int kind = this.kind;
        int changed = this.changed;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Case 0 passes ChangedFlags.update(1) and the raw flags as two separate arguments,
            // unlike the restart cases below that fold the flags in with changed | 1.
            case 0:
                FavoritesItemListener.renderMenu((Modifier2) first, (ContextMenuColors) second, (Function1) third, (Composer) obj, ChangedFlags.update(1), this.changed);
                return Unit.INSTANCE;
            case 1:
                // Example: with changed = 6, changed | 1 = 7 goes to ChangedFlags.update; cases 1,
                // 5, 7 to 10 and 15 set bit 0 this way.
                FavoritesItemListener.renderColumn((ContextMenuColors) second, (Modifier2) first, (ActionHandler) third, (Composer) obj, ChangedFlags.update(changed | 1));
                return Unit.INSTANCE;
            case 2:
                // Value-returning cases (2, 3, 6, 11, 12, 13, 16 and default) hand the raw flags,
                // the Composer and the second invoke argument cast to Integer to their target, and
                // return its result as is.
                return RememberMeNavHostViewKt.p((Modifier2) first, (DiComponent) second, (Function0) third, this.changed, (Composer) obj, (Integer) obj2);
            case 3:
                return RememberMeNavHostViewKt.c((TextLabelViewItem) first, (RememberMeScreen) second, (NavControllerWrapper) third, this.changed, (Composer) obj, (Integer) obj2);
            case 4:
                // Case 4 passes second and third without casting them.
                ContentContainer.render((DialogListeners) first, this.second, this.changed, this.third, (Composer) obj, ChangedFlags.update(1));
                return Unit.INSTANCE;
            case 5:
                ((DragState) first).content(second, (ActionHandler) third, (Composer) obj, ChangedFlags.update(changed | 1));
                return Unit.INSTANCE;
            case 6:
                return StyledImageViewKt.c((Modifier2) first, (Painter) second, (ImageStyle) third, this.changed, (Composer) obj, (Integer) obj2);
            case 7:
                ((KeyedContent) first).render((Object[]) second, (Function1) third, (Composer) obj, ChangedFlags.update(changed | 1));
                return Unit.INSTANCE;
            case 8:
                RotateIconComposable.render((IconSource) first, (IconTint) second, (Function0) third, (Composer) obj, ChangedFlags.update(changed | 1));
                return Unit.INSTANCE;
            case 9:
                ActionHandler content = ApiCallback.content;
                MotionContainer.render((Modifier2) first, (ContentState) second, (ActionHandler) third, (Composer) obj, ChangedFlags.update(changed | 1));
                return Unit.INSTANCE;
            case 10:
                AnalyticsItemMapper.render((ContainerScope) first, (ContentAlignment) second, (ActionHandler) third, (Composer) obj, ChangedFlags.update(changed | 1));
                return Unit.INSTANCE;
            case 11:
                return LifecycleEffectKt.m((LifecycleOwner) first, (LifecycleStartStopEffectScope) second, (Function1) third, this.changed, (Composer) obj, (Integer) obj2);
            case 12:
                return LifecycleEffectKt.f((LifecycleOwner) first, (LifecycleResumePauseEffectScope) second, (Function1) third, this.changed, (Composer) obj, (Integer) obj2);
            case 13:
                return SaveCardScreenDestinationsKt.d((DiComponent) first, (ScreenNavigator) second, (Function3) third, this.changed, (Composer) obj, (Integer) obj2);
            case 14:
                ((ActionHandler) first).call(second, third, (Composer) obj, ChangedFlags.update(changed) | 1);
                return Unit.INSTANCE;
            case 15:
                ((MapWrapper) first).provide(second, (ActionHandler) third, (Composer) obj, ChangedFlags.update(changed | 1));
                return Unit.INSTANCE;
            case 16:
                return ContainerFooterViewKt.a((DesignTokens) first, (ResourceProvider) second, (Function1) third, this.changed, (Composer) obj, (Integer) obj2);
            // The default branch serves kind 17 and any kind other than 0 to 16, casting first to
            // StoredCardComponentViewRenderer.
            default:
                return StoredCardComponentViewRenderer.c((StoredCardComponentViewRenderer) first, (PaymentState) second, (Function0) third, this.changed, (Composer) obj, (Integer) obj2);
        }
    }
}
