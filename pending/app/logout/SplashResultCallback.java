package app.logout;

import com.zenmefen.splash.SplashActivity;

/**
 * The constructor used fixes the type: the no-argument form gives 0 and the activity form gives 1.
 * Both branches only cast the result.
 */
public final class SplashResultCallback implements g.b_2 {

    public final int type;

    public SplashResultCallback() {
        type = 0;
    }

    @Override
    public final void a(Object obj) {
        switch (type) {
            case 0:
                g.a_2 activityResult = (g.a_2) obj;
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
