/*
 * Callback with a single method that receives an Intent result.
 */
package app.login;

import android.content.Intent;

public interface IntentListener {

    void onIntentResult(Intent intent);
}
