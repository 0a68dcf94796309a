package images;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * The listener handed to Glide's preloads (splash loyalty tiers and concept logos, the order
 * flow's category and item images, the cart row image). A preload only fills Glide's caches, so
 * both callbacks return false and leave the target to Glide. One shared instance serves every
 * caller; the factory names are the ones the callers use.
 */
public final class ImageLoadCallback implements RequestListener<Drawable> {
    private static final ImageLoadCallback INSTANCE = new ImageLoadCallback();

    private ImageLoadCallback() {
    }

    public static ImageLoadCallback getInstance() {
        return INSTANCE;
    }

    public static ImageLoadCallback newInstance() {
        return INSTANCE;
    }

    public static ImageLoadCallback create() {
        return INSTANCE;
    }

    public static ImageLoadCallback forCategory() {
        return INSTANCE;
    }

    public static ImageLoadCallback forItem() {
        return INSTANCE;
    }

    public static ImageLoadCallback categoryOptions() {
        return INSTANCE;
    }

    public static ImageLoadCallback itemOptions() {
        return INSTANCE;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
            boolean isFirstResource) {
        return false;
    }
}
