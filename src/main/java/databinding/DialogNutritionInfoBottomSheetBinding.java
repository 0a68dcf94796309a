/*
 * Data binding class for the nutrition info bottom sheet. The module mapper finds the views
 * through mapBindings and viewsWithIds, then passes them to the public constructor, which keeps
 * them as fields. The layout has no variables and observes no fields, so the binding's only state
 * is one dirty flag. invalidateAll sets the flag and asks for a rebind, executeBindings clears it,
 * and hasPendingBindings reports it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.zenmefen.nutritiondetails.R;

/**
 * Binding of dialog_nutrition_info_bottom_sheet, built by com.zenmefen.nutritiondetails.DataBinderMapperImpl.
 * The layout binds no variables, so a pass only clears the flag set by invalidateAll.
 */
public final class DialogNutritionInfoBottomSheetBinding extends ViewDataBinding {

  /**
   * View id -> slot in the bound-view array; slot 0 is the root ScrollView.
   */
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 3 are the layout's guidelines: they have ids and slots, but the constructor takes
    // no parameter for them and this class keeps no field for them.
    viewsWithIds.put(R.id.guidelineLeft, 1);
    viewsWithIds.put(R.id.guideLineImageLeft, 2);
    viewsWithIds.put(R.id.guidelineRight, 3);
    viewsWithIds.put(R.id.icClose, 4);
    viewsWithIds.put(R.id.txtNutritionInfo, 5);
    viewsWithIds.put(R.id.viewSeparator, 6);
    viewsWithIds.put(R.id.txtNutritionLabel, 7);
    viewsWithIds.put(R.id.nutritionImage, 8);
    viewsWithIds.put(R.id.progressBar, 9);
    viewsWithIds.put(R.id.imageSeparator, 10);
    viewsWithIds.put(R.id.storyLayout, 11);
    viewsWithIds.put(R.id.txtStory, 12);
    viewsWithIds.put(R.id.txtStoryDescription, 13);
  }

  /**
   * 0 means nothing is pending and 1 means invalidateAll asked for a pass; every read and write of
   * the flag holds the binding's lock, so a caller on another thread and the UI thread see the
   * same value.
   */
  public long dirtyFlags;

  public final ImageView icClose;

  public final View imageSeparator;

  public final ImageView nutritionImage;

  public final ProgressBar progressBar;

  public final LinearLayout storyLayout;

  public final MaterialTextView txtNutritionInfo;

  public final MaterialTextView txtNutritionLabel;

  public final MaterialTextView txtStory;

  public final MaterialTextView txtStoryDescription;

  public final View viewSeparator;

  public DialogNutritionInfoBottomSheetBinding(DataBindingComponent bindingComponent, View root, ImageView icClose,
      View imageSeparator, ImageView nutritionImage, ProgressBar progressBar, LinearLayout storyLayout,
      MaterialTextView txtNutritionInfo, MaterialTextView txtNutritionLabel, MaterialTextView txtStory,
      MaterialTextView txtStoryDescription, View viewSeparator) {
    // The last argument is the number of observed local fields. It is 0 because the layout
    // observes nothing, which is also why onFieldChange returns false.
    super(bindingComponent, root, 0);
    this.icClose = icClose;
    this.imageSeparator = imageSeparator;
    this.nutritionImage = nutritionImage;
    this.progressBar = progressBar;
    this.storyLayout = storyLayout;
    this.txtNutritionInfo = txtNutritionInfo;
    this.txtNutritionLabel = txtNutritionLabel;
    this.txtStory = txtStory;
    this.txtStoryDescription = txtStoryDescription;
    this.viewSeparator = viewSeparator;
  }

  /** The runtime's view lookup, open to the module mapper that builds this binding. */
  public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  /** Ties this binding to its root view; called by the module mapper. */
  @Override
  public void setRootTag(View view) {
    super.setRootTag(view);
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    // requestRebind is called outside the lock; it schedules the pass that runs executeBindings,
    // which clears the flag again.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted, so every setVariable call returns false and changes nothing.
    return false;
  }
}
