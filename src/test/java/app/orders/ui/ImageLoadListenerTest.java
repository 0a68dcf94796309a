/*
 * Checks that ImageLoadListener returns false from both Glide RequestListener callbacks, for a
 * failed load and for a finished one. Returning false leaves Glide to hand the image or error
 * placeholder to the target itself.
 */
package app.orders.ui;

import static org.junit.Assert.assertFalse;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageLoadListenerTest {

    @Test
    public void resultIsLeftToGlideSoTheTargetGetsTheImageOrTheErrorPlaceholder() {
        ImageLoadListener listener = new ImageLoadListener(5);
        // The target ignores whatever it receives; it only fills the target parameter both
        // callbacks require.
        CustomTarget<Drawable> target = new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        };
        // The last argument is Glide's isFirstResource flag; "url" is the model the load was
        // requested for.
        assertFalse(listener.onLoadFailed(new GlideException("not found"), "url", target, true));
        assertFalse(listener.onResourceReady(new ColorDrawable(), "url", target, DataSource.REMOTE, true));
    }
}
