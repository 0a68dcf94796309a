/*
 * One context menu entry, as a Function3 of colors, Composer and change flags. It asks
 * labelProvider for the label text and reports a blank label through Checks.fail. It then passes
 * the label, colors, a plain Modifier, the content block and onClick to
 * FavoritesItemListener.renderItem.
 */
package contextmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.errors.Checks;
import app.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class ContextMenuItem implements Function3 {
    public final Function2 labelProvider;
    public final Function3 contentBlock;
    public final Function0 onClick;

    public ContextMenuItem(Function2 function2, Function3 function3, Function0 function0) {
        this.labelProvider = function2;
        this.contentBlock = function3;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Unknown colors change state is resolved the same way as in ContextMenuContent: 4 if
        // changed, 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= ((ComposerImpl) composer).changed(contextMenuColors) ? 4 : 2;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            String str = (String) this.labelProvider.invoke(composerImpl, 0);
            if (StringsKt.isBlank(str)) {
                Checks.fail("Label must not be blank");
            }
            // The flags are shifted left by 6 and masked with 896, which moves bits 1 to 3 to bits
            // 7 to 9 and drops bit 0; for example, 4 becomes 256.
            FavoritesItemListener.renderItem(str, contextMenuColors, Modifier.INSTANCE, this.contentBlock, this.onClick, composerImpl, (intValue << 6) & 896);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
