/*
 * Callback for a request outcome: onSuccess receives the response and may throw JSONException
 * while reading it, and onError receives the error.
 */
package app.solo;

import org.json.JSONException;

public interface ResultCallback {

    void onSuccess(Object response) throws JSONException;


    void onError(Object error);
}
