/*
 * A data binding base for the language selection layout holds typed references to the layout's two
 * language rows, their labels and selection marks, the continue button, a media player view and a
 * plain view. The constructor sets the fields once and hands the root to ViewDataBinding. Callers
 * obtain an instance through inflate, and the concrete subclass supplies the binding behaviour.
 */
package language.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.zenmefen.changelanguage.R;

public abstract class LanguageSelectionBinding extends ViewDataBinding {
   public static final int NO_FLAGS;
   public final ConstraintLayout chooseArabic;
   public final ConstraintLayout chooseEnglish;
   public final AppCompatTextView chooseYourArabicLabel;
   public final AppCompatTextView chooseYourEnglishLabel;
   public final AppCompatButton continueButton;
   public final ImageView selectedArabic;
   public final ImageView selectedEnglish;
   public final PlayerView videoView;
   public final View view;

   static {
      NO_FLAGS = 0;
   }

   /**
    * The views arrive already located in the inflated layout. The 0 passed to super is the count
    * of observed local fields, which fits the subclass, whose onFieldChange never reacts.
    */
   public LanguageSelectionBinding(DataBindingComponent component, View root, ConstraintLayout chooseArabic, ConstraintLayout chooseEnglish, AppCompatTextView chooseYourArabicLabel, AppCompatTextView chooseYourEnglishLabel, AppCompatButton continueButton, ImageView selectedArabic, ImageView selectedEnglish, PlayerView videoView, View view) {
      super(component, root, 0);
      this.chooseArabic = chooseArabic;
      this.chooseEnglish = chooseEnglish;
      this.chooseYourArabicLabel = chooseYourArabicLabel;
      this.chooseYourEnglishLabel = chooseYourEnglishLabel;
      this.continueButton = continueButton;
      this.selectedArabic = selectedArabic;
      this.selectedEnglish = selectedEnglish;
      this.videoView = videoView;
      this.view = view;
   }

   /** Inflates activity_change_language through the data binding runtime (its module mapper builds the Impl). */
   public static LanguageSelectionBinding inflate(LayoutInflater inflater) {
      // The null parent and false attach flag give back a root that is not attached to any parent,
      // so the caller must place it, for example with setContentView(binding.getRoot()).
      return ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_language, null, false, null);
   }
}
