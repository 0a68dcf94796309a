/*
 * Under Robolectric, asks the package manager for the app's launch intent and loads the activity
 * class it names. It builds that activity through its full lifecycle, drains the main looper, then
 * walks the decor view depth first and prints one line per visible view. Each line gives the
 * view's class name, its resource entry name when it has one, and any non-empty text, indented two
 * spaces per level. A manifest with no launcher entry, or an activity class that cannot be loaded,
 * ends the run with a printed note instead of a failure.
 */
package launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Starts the manifest's MAIN/LAUNCHER activity the way the launcher would and prints its view tree. */
@RunWith(RobolectricTestRunner.class)
public class AppScreen {
    @Test
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("application: " + context.getClass().getName());
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            System.out.println("the manifest names no launcher activity");
            return;
        }
        String name = launch.getComponent().getClassName();
        Class<? extends Activity> activityClass;
        try {
            activityClass = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("could not start " + name + ": the class is not built yet");
            return;
        }
        Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();
        // Runs the tasks posted to the main looper during setup, so the printed tree includes work
        // the activity deferred.
        ShadowLooper.idleMainLooper();
        System.out.println("screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "");
    }

    static void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree, because the recursion
        // below is never reached.
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
                // an id made in code
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
