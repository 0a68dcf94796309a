/*
 * Calls VisibilityAnimatorListener's start and end callbacks by hand, with a ValueAnimator that is
 * never run, and checks the visibility of the two views the listener was given. The two tests pass
 * the views in opposite constructor order and start from opposite states. From visible, starting
 * hides both views and ending keeps them hidden. From gone, starting shows only the first argument
 * and ending shows the second.
 */
package subscription.listeners;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VisibilityAnimatorListenerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void hideAnimationHidesBothViewsWhenItStarts() {
        ImageView image = new ImageView(context);
        View view = new View(context);
        VisibilityAnimatorListener listener = new VisibilityAnimatorListener(image, view);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

        listener.onAnimationStart(animator);
        assertEquals(View.GONE, image.getVisibility());
        assertEquals(View.GONE, view.getVisibility());

        // Ending the hide animation leaves them hidden.
        listener.onAnimationEnd(animator);
        assertEquals(View.GONE, image.getVisibility());
    }

    @Test
    public void showAnimationShowsTheViewFirstAndTheImageAtTheEnd() {
        ImageView image = new ImageView(context);
        View view = new View(context);
        image.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        // Here the plain view is the first argument and the image the second, the reverse of the
        // order in the test above.
        VisibilityAnimatorListener listener = new VisibilityAnimatorListener(view, image);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

        listener.onAnimationStart(animator);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.GONE, image.getVisibility());

        listener.onAnimationEnd(animator);
        assertEquals(View.VISIBLE, image.getVisibility());
    }
}
