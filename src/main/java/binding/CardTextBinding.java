/*
 * Data binding for a card layout with one TextView, which shows the text variable (id 7).
 * dirtyFlags tracks pending work: bit 0 means text changed, and bit 1 means everything was
 * invalidated. setText and invalidateAll set their bit under the object lock and request a rebind.
 * executeBindings takes and clears the flags under the same lock, then writes text into the view
 * if either bit was set.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CardTextBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAGS = 0;

  /**
   * Starts with all bits set, until the constructor's invalidateAll replaces the value with bit 1
   * alone.
   */
  public long dirtyFlags = -1L;

  @NonNull
  public final TextView textView;

  public String text;

  public CardTextBinding(@NonNull final View root) {
    // mapBindings fills two slots from the root: slot 0 holds the card and slot 1 the text view.
    this(root, mapBindings(null, root, 2, null, null));
  }

  private CardTextBinding(@NonNull final View root, final Object[] bindings) {
    super(null, root, 0);
    ((MaterialCardView) bindings[0]).setTag(null);
    this.textView = (TextView) bindings[1];
    this.textView.setTag(null);
    setRootTag(root);

    // Makes the first executeBindings write text into the view, even while text is still null.
    this.invalidateAll();
  }

  public void setText(@Nullable final String text) {
    this.text = text;
    synchronized (this) {
      dirtyFlags |= 0b1L;
    }
    // Notifies observers of property 7 before the rebind is scheduled.
    super.notifyPropertyChanged(7);

    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable)  {
    boolean variableSet = true;
    // Only id 7 is accepted, and a value that is not a String throws ClassCastException. Any other
    // id returns false.
    if (7 == variableId) {
      setText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    final String text = this.text;

    // The mask 0b11 covers both the text bit and the invalidate bit.
    if ((dirtyFlags & 0b11L) != 0L) {
      {
                    TextViewBindingAdapter.setText(this.textView, text);
      }
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }

    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0b10L;
    }

    this.requestRebind();
  }
}
