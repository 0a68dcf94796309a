package ordertype.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmefen.ordertype.R;

/**
 * Holds the elvetro list screen's views: a RecyclerView plus a separate empty-state layout and
 * text.
 */
public abstract class ElvetroListBaseBinding extends ViewDataBinding {

  public static final int NO_ID = 0;

  public final AppCompatButton continueButton;

  public final RecyclerView elvetroList;

  public final AppCompatImageButton backButton;

  public final AppCompatTextView emptyStateText;

  public final AppCompatTextView elvetroLabel;

  public final LinearLayout emptyStateLayout;

  public final ConstraintLayout confirmContainer;

  /**
   * elvetroLabel and emptyStateText share a type, so passing them swapped compiles but binds each
   * field to the other's view.
   */
  public ElvetroListBaseBinding(DataBindingComponent component, View root,
      AppCompatImageButton backButton,
      AppCompatButton continueButton,
      AppCompatTextView elvetroLabel,
      RecyclerView elvetroList,
      AppCompatTextView emptyStateText,
      LinearLayout emptyStateLayout,
      ConstraintLayout confirmContainer) {
    // Zero observed fields, so no data change can trigger a rebind.
    super(component, root, 0);
    this.backButton = backButton;
    this.continueButton = continueButton;
    this.elvetroLabel = elvetroLabel;
    this.elvetroList = elvetroList;
    this.emptyStateText = emptyStateText;
    this.emptyStateLayout = emptyStateLayout;
    this.confirmContainer = confirmContainer;
  }

  /** Inflates elvetro_new_activity detached from any parent. */
  public static ElvetroListBaseBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.elvetro_new_activity, null, false, null);
  }
}
