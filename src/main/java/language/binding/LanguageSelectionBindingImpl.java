/*
 * This is the concrete binding for the language selection layout, and it has no variables or
 * expressions to apply. The static table maps fifteen view ids to indexes in the array that the
 * runtime's view lookup fills. Dirty tracking is one long: invalidateAll sets it and requests a
 * rebind, executeBindings only clears it, and hasPendingBindings reports whether it is nonzero.
 * Every access to it happens under the instance lock.
 */
package language.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.media3.ui.PlayerView;

import com.zenmefen.changelanguage.R;
import androidx.databinding.ViewDataBinding;

public final class LanguageSelectionBindingImpl extends LanguageSelectionBinding {
   /**
    * Ids such as bottomPart, the flags, the names and confirm_container get slots here even though
    * the base class keeps no field for them.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Only the value 1 is ever written as a pending state. invalidateAll sets it and
    * executeBindings resets it to 0.
    */
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.video_view, 1);
      sViewsWithIds.put(R.id.view, 2);
      sViewsWithIds.put(R.id.bottomPart, 3);
      sViewsWithIds.put(R.id.chooseYourEnglishLabel, 4);
      sViewsWithIds.put(R.id.chooseYourArabicLabel, 5);
      sViewsWithIds.put(R.id.chooseArabic, 6);
      sViewsWithIds.put(R.id.arabicFlag, 7);
      sViewsWithIds.put(R.id.selectedArabic, 8);
      sViewsWithIds.put(R.id.arabicName, 9);
      sViewsWithIds.put(R.id.chooseEnglish, 10);
      sViewsWithIds.put(R.id.englishFlag, 11);
      sViewsWithIds.put(R.id.selectedEnglish, 12);
      sViewsWithIds.put(R.id.englishName, 13);
      sViewsWithIds.put(R.id.confirm_container, 14);
      sViewsWithIds.put(R.id.continueButton, 15);
   }

   public LanguageSelectionBindingImpl(DataBindingComponent component, View root, ConstraintLayout chooseArabic, ConstraintLayout chooseEnglish, AppCompatTextView chooseYourArabicLabel, AppCompatTextView chooseYourEnglishLabel, AppCompatButton continueButton, ImageView selectedArabic, ImageView selectedEnglish, PlayerView videoView, View view) {
      super(component, root, chooseArabic, chooseEnglish, chooseYourArabicLabel, chooseYourEnglishLabel, continueButton, selectedArabic, selectedEnglish, videoView, view);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // There is nothing to bind, so running the bindings only marks them done.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // This reads under the same lock that invalidateAll and executeBindings write under, so a
         // pending invalidation is seen.
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }
      // Called after the lock is released. It hands off to the runtime, which later leads to
      // executeBindings.
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so no change is ever handled here.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Reports success for any id and value without storing anything.
      return true;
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
}
