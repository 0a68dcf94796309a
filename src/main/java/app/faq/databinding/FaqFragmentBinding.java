/*
 * Holds typed references to four views of one layout: a recycler list, a close icon, a title text
 * and a separator view. The constructor stores each view it is given in a final field and passes
 * zero local fields to ViewDataBinding, so nothing in this binding is observed for changes.
 */
package app.faq.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class FaqFragmentBinding extends ViewDataBinding {
  public final RecyclerView frequencyRecycleView;

  public final AppCompatImageView icClose;

  public final MaterialTextView txtFAQs;

  public final View viewSeparator;

  public FaqFragmentBinding(final DataBindingComponent _bindingComponent, final View _root,
      final RecyclerView frequencyRecycleView, final AppCompatImageView icClose, final MaterialTextView txtFAQs,
      final View viewSeparator) {
    // Zero local fields means no observable is registered, so subclasses have nothing to route
    // through onFieldChange.
    super(_bindingComponent, _root, 0);
    // Arguments are stored as given, so a null view argument leaves its field null.
    this.frequencyRecycleView = frequencyRecycleView;
    this.icClose = icClose;
    this.txtFAQs = txtFAQs;
    this.viewSeparator = viewSeparator;
  }
}
