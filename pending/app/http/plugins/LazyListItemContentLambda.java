/*
 * Adapts a three-argument item content lambda to the four-argument item signature. It drops the
 * index, works out whether the item scope changed, and forwards the scope, the composer and only
 * the scope's flag bits.
 */
package app.http.plugins;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class LazyListItemContentLambda implements Function4 {
    public final Function3 content;

    public LazyListItemContentLambda(Function3 lambda) {
        this.content = lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AreaPickerDialog lazyItemScope = (AreaPickerDialog) obj;
        ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue = ((Number) obj4).intValue();
        // If the caller left the scope's bits (mask 6) unset, they are filled in here: 4 when the
        // composer sees a different instance, 2 otherwise.
        if ((intValue & 6) == 0) {
            intValue |= ((ComposerImpl) composer).changedInstance(lazyItemScope) ? 4 : 2;
        }
        // Mask 131 keeps bits 0, 1 and 7. The body is skipped only when bits 1 and 7 are set and
        // bit 0 is clear.
        if (((ComposerImpl) composer).shouldExecute(intValue & 1, (intValue & 131) != 130)) {
            // Mask 14 keeps bits 1 to 3, the scope's changed state.
            this.content.invoke(lazyItemScope, (Composer) composer, intValue & 14);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
