package app.base;

import app.solo.ResultCallback;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the API client: runs a backend call and hands its JSON to a ResultCallback, on the
 * thread Retrofit calls back on (the main thread on Android).
 */
public abstract class ObservableZipper {

    /**
     * A 2xx reply reaches onSuccess as a JSONObject (an empty body as ""); any other reply reaches
     * onError as the JSONObject of its error body. A body that is not a JSON object, a failed
     * request, or a JSONException thrown by onSuccess reaches onError as the exception.
     */
    public final void enqueue(Call<ResponseBody> call, final ResultCallback callback) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        String text = body == null ? "" : body.string();
                        callback.onSuccess(text.isEmpty() ? "" : new JSONObject(text));
                    } else {
                        ResponseBody error = response.errorBody();
                        callback.onError(new JSONObject(error == null ? "" : error.string()));
                    }
                } catch (IOException | JSONException e) {
                    callback.onError(e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onError(t);
            }
        });
    }
}
