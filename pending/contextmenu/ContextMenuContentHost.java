/*
 * Collects context menu items and draws them in order. addItem$default puts a label function, an
 * optional content block and a click action into a ContextMenuItem, boxes it in an ActionHandler
 * and appends it to contents. Inside a restart group, renderItems calls each stored entry with the
 * colors, the Composer and the colors' flag bits. It then registers a RestartLambda so the call
 * can be repeated with the same colors and original flags.
 */
package contextmenu;

import app.coroutines.RestartLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import app.lambda.ActionHandler;
import app.state.ComponentPairList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContextMenuContentHost {
    public final ComponentPairList contents = new ComponentPairList();

    public static void addItem$default(ContextMenuContentHost contextMenuContentHost, Function2 function2, ActionHandler lambdaWrapper, Function0 function0, int i) {
        // Bit 3 of the mask marks the content block as left out by the caller.
        ActionHandler lambdaWrapper2 = (i & 8) != 0 ? null : lambdaWrapper;
        ComponentPairList componentPairList = contextMenuContentHost.contents;
        ContextMenuItem contextMenuItem = new ContextMenuItem(function2, lambdaWrapper2, function0);
        componentPairList.add(new ActionHandler(contextMenuItem, true, 424163756));
    }

    public final void renderItems(ContextMenuColors contextMenuColors, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1320309496);
        // Example: i = 0 with the colors changed and the host unchanged gives 0 | 4 | 16 = 20; 20
        // & 19 = 16, not 18, so the items run and each receives 20 & 14 = 4.
        int i2 = i | (composerImpl.changed(contextMenuColors) ? 4 : 2) | (composerImpl.changed(this) ? 32 : 16);
        int i3 = 0;
        if (composerImpl.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            ComponentPairList componentPairList = this.contents;
            int size = componentPairList.size();
            while (i3 < size) {
                ((Function3) componentPairList.get(i3)).invoke(contextMenuColors, composerImpl, i2 & 14);
                i3++;
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope r = composerImpl.endRestartGroup();
        if (r != null) {
            r.updateScope(new RestartLambda(this, contextMenuColors, i, 1));
        }
    }
}
