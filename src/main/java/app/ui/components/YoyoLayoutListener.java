/*
 * Starts a YoYo animation on a view after its first layout, once the view's Y is known. The
 * listener removes itself in the first callback, so it runs only once. It passes that Y, itself
 * and kind 0 to ViewAnimatorListener, which makes the view visible at the start and springs it
 * toward that Y plus repeatCount dp at the end.
 */
package app.ui.components;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zenmefen.base.BaseActivity;

public final class YoyoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BaseActivity activity;
    public final View view;
    public final Techniques technique;
    public final long duration;
    /**
     * Not passed to repeat, which is fixed at 0 here. ViewAnimatorListener reads it as a dp
     * distance added to the spring's end position.
     */
    public final int repeatCount;

    public YoyoLayoutListener(BaseActivity baseActivity, View view, Techniques techniques, long duration, int repeatCount) {
        this.activity = baseActivity;
        this.view = view;
        this.technique = techniques;
        this.duration = duration;
        this.repeatCount = repeatCount;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Y is read after removal, during the layout callback, so it is the laid-out position
        // rather than the value before layout.
        float y = this.view.getY();
        YoYo.with(this.technique).duration(this.duration).repeat(0).pivot(Float.MAX_VALUE, Float.MAX_VALUE).interpolate(new AccelerateDecelerateInterpolator()).withListener(new ViewAnimatorListener(y, 0, this)).playOn(this.view);
    }
}
