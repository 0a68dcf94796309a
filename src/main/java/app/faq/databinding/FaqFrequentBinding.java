/*
 * Holds typed references to five views of one layout: a card, an icon, a title text, a web view
 * and the linear layout around it. The constructor stores each view in a final field and passes
 * zero local fields to ViewDataBinding, so no field is observed for changes.
 */
package app.faq.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class FaqFrequentBinding extends ViewDataBinding {
  public final CardView frequentCard;

  public final ImageView icPlus;

  public final MaterialTextView txtFrequentTitle;

  public final WebView webView;

  public final LinearLayout webViewParentLayout;

  public FaqFrequentBinding(final DataBindingComponent _bindingComponent, final View _root,
      final CardView frequentCard, final ImageView icPlus, final MaterialTextView txtFrequentTitle,
      final WebView webView, final LinearLayout webViewParentLayout) {
    // Zero local fields, so subclasses have no included bindings or observables to track.
    super(_bindingComponent, _root, 0);
    // Each argument is stored as given, so a null argument leaves its field null.
    this.frequentCard = frequentCard;
    this.icPlus = icPlus;
    this.txtFrequentTitle = txtFrequentTitle;
    this.webView = webView;
    this.webViewParentLayout = webViewParentLayout;
  }
}
