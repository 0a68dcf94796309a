package callbacks;

import android.view.View;

/**
 * The generated data-binding click listener: a binding with click expressions implements it and its
 * {@code ClickRouter} (kind 2) passes each click on with the callback id and the clicked view.
 */
public interface CallbackHandler {

    void _internalCallbackOnClick(int callbackId, View view);
}
