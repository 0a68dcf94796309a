/*
 * Updates the home screen's estimated-time caption and detail text on a one-second countdown. Each
 * tick works out the minutes left from endTime, not from the remaining countdown. At zero or below
 * it hides both views; otherwise it fills in the minutes text and the "(Estimated)" label.
 * onFinish does nothing, so whatever the last tick showed stays on screen.
 */
package app.home.loaders;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.order.utils.OrderUtilsKt;
import app.ui.binding.HomeSectionBinding;
import app.util.GeneralUtils;

import com.zenmefen.home.views.HomeFragment;
import com.zenmefen.utils.helper.SessionStore;

import activity.ActivityMainBinding;

import views.ViewUtils;

public final class EstimatedTimeTimer extends CountDownTimer {
    public final HomeFragment fragment;
    public final String endTime;

    public EstimatedTimeTimer(long millisInFuture, HomeFragment fragment, String endTime) {
        // The interval is 1000 ms, so the shown minutes are refreshed once a second while the
        // countdown runs.
        super(millisInFuture, 1000);
        this.fragment = fragment;
        this.endTime=endTime;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onTick(long millisUntilFinished) {

        // millisUntilFinished is ignored; the remaining minutes are recomputed from endTime on
        // every tick.
        long estimatedTime = OrderUtilsKt.minutesUntil(endTime);
        // The fragment's binding must be a HomeSectionBinding whose orderTypeBinding.e is an
        // ActivityMainBinding; otherwise every tick throws ClassCastException.
        ActivityMainBinding orderTracker = (ActivityMainBinding) ((HomeSectionBinding) this.fragment.getBinding()).orderTypeBinding.e;
        TextView textEstimated = (AppCompatTextView) orderTracker.getCaption();
        TextView textMin = (AppCompatTextView) orderTracker.getDetail();
        // For example, once endTime has passed the value is 0 or negative, and both views are
        // hidden instead of showing "0 mins".
        if (estimatedTime <= 0) {
            // Hide UI
            ViewUtils.hide(textMin);
            ViewUtils.hide(textEstimated);
        } else {
            String s = GeneralUtils.getTranslatedChecked("min", "(x) mins", "getTranslations(...)");
            // The placeholder is replaced case-sensitively. For example, the fallback "(x) mins"
            // with estimatedTime 12 becomes "12 mins". A translation without "(x)" is shown
            // unchanged.
            String timeText=kotlin.text.StringsKt.replace(s, "(x)", String.valueOf(estimatedTime), false);
            textMin.setText(timeText);
            textEstimated
                    .setText(SessionStore.getInstance().translateOrDefault("estimated", "(Estimated)"));
            // Update TextView every second
        }
    }

}
