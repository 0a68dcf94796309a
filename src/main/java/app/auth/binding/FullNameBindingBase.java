/*
 * Holds the seven views of the full-name screen as final fields, so screen code can reach them
 * without a view lookup. A subclass finds the views in the inflated layout and supplies them.
 */
package app.auth.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FullNameBindingBase extends ViewDataBinding
{
  public final AppCompatImageButton backButton;

  public final AppCompatButton continueButton;

  public final AppCompatTextView fewMoreLabel;

  public final AppCompatEditText fullName;

  public final AppCompatTextView fullNameLabel;

  public final AppCompatButton skipButton;

  public final AppCompatTextView titleLabel;

  /**
   * Callers must follow this parameter order, not the order of the field declarations. Several
   * parameters share a type, so a misordered call still compiles.
   */
  public FullNameBindingBase(DataBindingComponent bindingComponent, View root, AppCompatImageButton backButton, AppCompatButton continueButton, AppCompatTextView titleLabel, AppCompatEditText fullName, AppCompatTextView fewMoreLabel, AppCompatButton skipButton, AppCompatTextView fullNameLabel)
  {
    // The third argument, 0, is the count of local fields the runtime watches. This matches the
    // subclass, whose onFieldChange always returns false.
    super(bindingComponent, root, 0);
    this.backButton = backButton;
    this.continueButton = continueButton;
    this.titleLabel = titleLabel;
    this.fullName = fullName;
    this.fewMoreLabel = fewMoreLabel;
    this.skipButton = skipButton;
    this.fullNameLabel = fullNameLabel;
  }
}
