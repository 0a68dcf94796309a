/*
 * Checks, under Robolectric, that the image-load listener hides the holder's shimmer layout and
 * reveals its image view when a request finishes, whether it succeeds or fails. Each case builds a
 * view holder by hand and first sets the image INVISIBLE, so a VISIBLE result can only come from
 * the listener. The callback is then called directly, without a real image load; 0 goes with the
 * category holder and 1 with the popular-item holder.
 */
package com.zenmefen.newmenu.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.load.DataSource;
import com.facebook.shimmer.ShimmerFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A menu tile stops shimmering and shows its image once the image request ends. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoadListenerTest {

    /**
     * Robolectric's application context, which is enough to build plain views here; no activity or
     * theme is involved.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void categoryTileShowsItsImageWhenTheImageArrives() {
        NewHomeMenuAdapter$ViewHolderData holder = new NewHomeMenuAdapter$ViewHolderData(new FrameLayout(context));
        holder.loader = new ShimmerFrameLayout(context);
        holder.itemImage = new ImageView(context);
        holder.itemImage.setVisibility(View.INVISIBLE);

        // A false return tells Glide the listener did not consume the result, so Glide still sets
        // the drawable on the target itself.
        boolean handled = new ImageLoadListener(holder, 0)
                .onResourceReady(new ColorDrawable(), "url", null, DataSource.REMOTE, true);

        assertFalse(handled);
        assertEquals(View.GONE, holder.loader.getVisibility());
        assertEquals(View.VISIBLE, holder.itemImage.getVisibility());
    }

    @Test
    public void popularItemStopsShimmeringWhenTheImageFails() {
        PopularMenuItemAdapter$ViewHolderData holder = new PopularMenuItemAdapter$ViewHolderData(new FrameLayout(context));
        holder.loader = new ShimmerFrameLayout(context);
        holder.image = new ImageView(context);
        holder.image.setVisibility(View.INVISIBLE);

        // A failure with a null exception must still end the shimmer and show the image view, so
        // the tile never stays stuck in its loading state.
        boolean handled = new ImageLoadListener(holder, 1).onLoadFailed(null, "url", null, true);

        assertFalse(handled);
        assertEquals(View.GONE, holder.loader.getVisibility());
        assertEquals(View.VISIBLE, holder.image.getVisibility());
    }
}
