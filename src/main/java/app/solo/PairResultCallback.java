/*
 * Callback for a request outcome: success brings the response headers with the response object,
 * failure brings the error.
 */
package app.solo;

import okhttp3.Headers;

public interface PairResultCallback {

    void onSuccess(Headers headers, Object response);


    void onError(Object error);
}
