/*
 * Binds one Slide to a single ImageView. setSlide and setListener store their value, mark a dirty
 * bit and request a rebind. executeBindings later loads the slide's image and sets its title as
 * the content description. Clicks go through a ClickRouter into _internalCallbackOnClick, which
 * reads the current listener and slide when the click happens. The dirtyFlags word is shared by
 * the setters and executeBindings and is guarded by synchronizing on this.
 */
package app.ui.binding;

import payment.ui.ClickRouter;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.ixravel.solosdk.api.models.objects.Slide;

import callbacks.CallbackHandler;
import app.promotions.adapter.SlideListener;

public final class BannerSlideBindingImpl extends ViewDataBinding
                                          implements CallbackHandler {

  public final ImageView imageView;
  public final ClickRouter clickHandler;
  /**
   * Bits: 0x1 listener set, 0x2 slide set, 0x4 full invalidation; the constructor's invalidateAll
   * replaces the initial -1 with 0x4.
   */
  public long dirtyFlags = -1L;

  public BannerSlideBindingImpl(View rootView) {
    super(null, rootView, 0);
    // Only one slot is mapped, and slot 0 is cast to ImageView, so the root view itself must be an
    // ImageView or the cast fails.
    final Object[] bindings =
        ViewDataBinding
            .mapBindings(null, rootView, 1, null, null);
    this.imageView = (ImageView) bindings[0];
    this.imageView.setTag(null);
    setRootTag(rootView);
    clickHandler = new ClickRouter(this);

    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int callbackId, View v) {
    // Reading both fields at click time lets a new listener or slide take effect without a rebind;
    // a null listener drops the click, while a null slide is still passed on.
    SlideListener listenerListener = listener;
    Slide sliderItemSlide = this.slide;
    if(listenerListener != null) {
      listenerListener.onSlideClicked(sliderItemSlide);
    }
  }

  public SlideListener listener;
  public Slide slide;

  public final void setListener(SlideListener listener) {
    this.listener = listener;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  public final void setSlide(Slide slide) {
    this.slide = slide;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    String slideTitle = null;
    String slideTitleImageViewContentDescription = null;
    Slide sliderItemSlide = this.slide;

    boolean slideTitleNotNull = false;
    String slideImageUri = null;

    // 0x6 covers a slide change or a full invalidation; for example, setSlide alone leaves 0x2, so
    // the image and description refresh but the click listener is not reattached.
    if ((dirtyFlags & 0x6L) != 0) {

          if (sliderItemSlide != null) {
            slideTitle = sliderItemSlide.getTitle();
            slideImageUri = sliderItemSlide.getImageUri();
          }


      slideTitleNotNull = slideTitle != null;
      if((dirtyFlags & 0x6L) != 0) {
        if(slideTitleNotNull) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // a missing title becomes an empty content description
      slideTitleImageViewContentDescription = slideTitleNotNull ? slideTitle : "";
    }
    if ((dirtyFlags & 0x6L) != 0) {

      com.bumptech.glide.Glide.with(this.imageView).load(slideImageUri).into(this.imageView);

      if(getBuildSdkInt() >= 4) {
        imageView.setContentDescription(slideTitleImageViewContentDescription);
      }
    }
    // The click listener is attached only on full invalidation, since the callback reads the
    // listener and slide fields itself.
    if ((dirtyFlags & 0x4L) != 0) {

      this.imageView.setOnClickListener(clickHandler);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }


  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (5 == variableId) {
      setListener((SlideListener) variable);
      return true;
    }
    if (12 == variableId) {
      setSlide((Slide) variable);
      return true;
    }
    return false;
  }

}
