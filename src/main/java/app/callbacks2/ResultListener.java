/*
 * A single-method callback that receives a CallbackResult when an operation reports back.
 */
package app.callbacks2;

import com.garvatro.components.interfaces.model.CallbackResult;

public interface ResultListener {
    void onResult(CallbackResult response);
}
