/*
 * A shared Function3 that draws the menu container. It builds a modifier from ContextMenuSpec's
 * vertical padding and width, the colors' iconColor and a rectangle shape, then passes it to
 * MainView.render, or skips the group when nothing needs redrawing.
 */
package contextmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.graphics.RectangleShape;
import app.holder.MainView;
import app.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ContextMenuContent implements Function3 {
    public static final ContextMenuContent instance = new ContextMenuContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Bits 1 and 2 both clear mean the colors' change state is unknown, so 4 is recorded if
        // they changed and 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= ((ComposerImpl) composer).changed(contextMenuColors) ? 4 : 2;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Example: flags 16 with unchanged colors become 18, and 18 & 19 = 18, so shouldExecute
        // gets false and 0; if it then returns false, skipToGroupEnd runs.
        if (composerImpl.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            MainView.render(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.b_2.g(Modifier.INSTANCE,
                    0.0f, ContextMenuSpec.menuVerticalPadding, 1).then(androidx.compose.foundation.layout.c_2.a), ContextMenuSpec.menuWidth), contextMenuColors.iconColor, RectangleShape.shape), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
