package callbacks;

import app.solo.ResultCallback;
import logging.Logger2;

/**
 * The answer of a request whose outcome changes nothing on screen. Kind 20: the alrajhi payment
 * fetch that MenuPresenter.applyStoredCoupon and AccountPresenter.refreshSession send once they
 * have cleared the stored transaction id or token; either answer is only logged.
 */
public final class SimpleCallback implements ResultCallback {
    public final int kind;

    public SimpleCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object response) {
        Logger2.log(response);
    }

    @Override
    public void onError(Object error) {
        Logger2.log(error);
    }
}
