/*
 * Holds one shared ActionHandler that wraps ContextMenuContent.instance with a false flag and a
 * fixed key.
 */
package contextmenu;

import app.lambda.ActionHandler;

public abstract class ContextMenuDefaults {
    public static final ActionHandler defaultContentLambda;

    static {
        defaultContentLambda = new ActionHandler(ContextMenuContent.instance, false, -355168742);
    }
}
