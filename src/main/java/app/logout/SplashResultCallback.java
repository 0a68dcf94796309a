/*
 * An activity result callback whose branch is fixed by which constructor ran. The no-argument
 * constructor sets type 0, which handles ActivityResult values. The constructor taking a
 * SplashActivity sets type 1, which handles Boolean results.
 */
package app.logout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zenmefen.splash.SplashActivity;

public final class SplashResultCallback implements ActivityResultCallback {

    public final int type;

    public SplashResultCallback() {
        type = 0;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (type) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                return;
            default:
                Boolean granted = (Boolean) obj;
                return;
        }
    }

    public SplashResultCallback(SplashActivity activity) {
        type = 1;
    }
}
