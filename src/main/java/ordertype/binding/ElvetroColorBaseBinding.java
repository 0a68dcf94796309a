/*
 * Abstract holder for the elvetro colour and brand screen. The constructor stores 15 views in
 * final fields, and inflate builds an instance from add_elvetro_vehicle_dialog through the data
 * binding runtime. No observable fields are registered, since the super call passes a count of 0.
 */
package ordertype.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zenmefen.ordertype.R;

/**
 * Holds the elvetro colour screen's views as final fields, each assigned once in the constructor.
 */
public abstract class ElvetroColorBaseBinding extends ViewDataBinding {

  /**
   * Zero is never a valid Android resource id, so it can mark the absence of an id without
   * clashing with any R.id value.
   */
  public static final int NO_ID = 0;

  public final AppCompatButton chooseButton;

  public final MaterialCardView elvetroBrandCard;

  public final AppCompatImageButton backButton;

  public final ImageView elvetroEllipseView;

  public final ImageView elvetroEllipseTwoView;

  public final EditText plateNumberField;

  public final AppCompatTextView elvetroLabelText;

  public final AppCompatTextView elvetroBrandText;

  public final AppCompatTextView elvetroColorNameText;

  public final AppCompatTextView optionalColorText;

  public final AppCompatTextView selectedIdentifierText;

  public final AppCompatTextView optionalBrandText;

  public final ConstraintLayout topBarLayout;

  public final ConstraintLayout elvetroColorLayout;

  public final ConstraintLayout brandLayout;

  /**
   * Six parameters are AppCompatTextView, three are ConstraintLayout and two are ImageView.
   * Callers must keep this exact order, because swapping two views of the same type compiles but
   * binds each field to the wrong view.
   */
  public ElvetroColorBaseBinding(DataBindingComponent component, View root,
      AppCompatImageButton backButton,
      ConstraintLayout topBarLayout,
      ConstraintLayout elvetroColorLayout,
      AppCompatButton chooseButton,
      ImageView elvetroEllipseView,
      AppCompatTextView elvetroLabelText,
      ImageView elvetroEllipseTwoView,
      AppCompatTextView elvetroBrandText,
      MaterialCardView elvetroBrandCard,
      AppCompatTextView elvetroColorNameText,
      AppCompatTextView optionalColorText,
      ConstraintLayout brandLayout,
      AppCompatTextView selectedIdentifierText,
      AppCompatTextView optionalBrandText,
      EditText plateNumberField) {
    // A local field count of 0 means the runtime allocates no observable slots.
    super(component, root, 0);
    this.backButton = backButton;
    this.topBarLayout = topBarLayout;
    this.elvetroColorLayout = elvetroColorLayout;
    this.chooseButton = chooseButton;
    this.elvetroEllipseView = elvetroEllipseView;
    this.elvetroLabelText = elvetroLabelText;
    this.elvetroEllipseTwoView = elvetroEllipseTwoView;
    this.elvetroBrandText = elvetroBrandText;
    this.elvetroBrandCard = elvetroBrandCard;
    this.elvetroColorNameText = elvetroColorNameText;
    this.optionalColorText = optionalColorText;
    this.brandLayout = brandLayout;
    this.selectedIdentifierText = selectedIdentifierText;
    this.optionalBrandText = optionalBrandText;
    this.plateNumberField = plateNumberField;
  }

  /** Inflates add_elvetro_vehicle_dialog detached from any parent. */
  public static ElvetroColorBaseBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied. The result type is
    // inferred from the return, so a binding of another class fails with ClassCastException here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.add_elvetro_vehicle_dialog, null, false, null);
  }
}
