package app.solo;

import sk.p_2;

public interface PairResultCallback {

    /**
     * Unlike ResultCallback, onSuccess here declares no checked exception.
     */
    void onSuccess(p_2 headers, Object response);


    void onError(Object error);
}
