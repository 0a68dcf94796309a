package app.callbacks2;

/**
 * Single-method callback that is handed a CallbackResult through onResult.
 */
public interface ResultListener {
    void onResult(CallbackResult response);
}
