/*
 * Abstract holder for the order-type choice screen. The constructor stores 16 views in final
 * fields with no observable slots. Five getters hand back some of those same fields under other
 * names. The getters read the fields directly, so each returns whatever the constructor received
 * in the matching parameter position.
 */
package ordertype.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views for choosing between pickup, elvetro and drive-thru, each option with its own container,
 * card, title and description.
 */
public abstract class PickupOptionsBaseBinding extends ViewDataBinding {

  /**
   * Zero is never a valid resource id, so it cannot clash with an R.id value.
   */
  public static final int NO_ID = 0;

  public final AppCompatImageButton backButton;

  public final ConstraintLayout pickupContainer;

  public final ConstraintLayout elvetroContainer;

  public final CardView pickupCard;

  public final ConstraintLayout driveThruContainer;

  public final AppCompatTextView chooseDriveThruText;

  public final CardView elvetroCard;

  public final View elvetroEllipseView;

  public final AppCompatTextView pickupTitle;

  public final AppCompatTextView pickupDescription;

  public final AppCompatTextView elvetroTitle;

  public final AppCompatTextView elvetroDescription;

  public final CardView driveThruCard;

  public final View driveThruEllipseView;

  public final AppCompatTextView driveThruTitle;

  public final AppCompatTextView driveThruDescription;

  /**
   * There are seven AppCompatTextView, three ConstraintLayout, three CardView and two plain View
   * parameters. A swap within one type compiles but binds fields to the wrong views, so keep this
   * order.
   */
  public PickupOptionsBaseBinding(DataBindingComponent component, View root,
      AppCompatImageButton backButton,
      ConstraintLayout pickupContainer,
      ConstraintLayout elvetroContainer,
      CardView pickupCard,
      ConstraintLayout driveThruContainer,
      AppCompatTextView chooseDriveThruText,
      CardView elvetroCard,
      View elvetroEllipseView,
      AppCompatTextView pickupTitle,
      AppCompatTextView pickupDescription,
      AppCompatTextView elvetroTitle,
      AppCompatTextView elvetroDescription,
      CardView driveThruCard,
      View driveThruEllipseView,
      AppCompatTextView driveThruTitle,
      AppCompatTextView driveThruDescription) {
    // A count of 0 means there are no observable fields to register.
    super(component, root, 0);
    this.backButton = backButton;
    this.pickupContainer = pickupContainer;
    this.elvetroContainer = elvetroContainer;
    this.pickupCard = pickupCard;
    this.driveThruContainer = driveThruContainer;
    this.chooseDriveThruText = chooseDriveThruText;
    this.elvetroCard = elvetroCard;
    this.elvetroEllipseView = elvetroEllipseView;
    this.pickupTitle = pickupTitle;
    this.pickupDescription = pickupDescription;
    this.elvetroTitle = elvetroTitle;
    this.elvetroDescription = elvetroDescription;
    this.driveThruCard = driveThruCard;
    this.driveThruEllipseView = driveThruEllipseView;
    this.driveThruTitle = driveThruTitle;
    this.driveThruDescription = driveThruDescription;
  }

  // The dialog's views under their layout ids (dialog_order_type_selection, as the mapper binds
  // them), for the names OrderTypeSelectionDialogFragment uses.

  /** id chooseDriveThru, the drive-thru choice. */
  public final ConstraintLayout getDriveThruOption() {
    // Returns the view held in elvetroContainer, so work done through either name acts on one
    // view.
    return elvetroContainer;
  }

  /** id chooseElvetro, the elvetro choice. */
  public final ConstraintLayout getElvetroOption() {
    // Returns the view held in pickupContainer, with no lookup at call time.
    return pickupContainer;
  }

  /** id pickupContainerView. */
  public final View getPickupContainerView() {
    // Returns the view held in driveThruEllipseView.
    return driveThruEllipseView;
  }

  /** id chooseDriveThruContainer, the drive-thru card. */
  public final CardView getChooseDriveThruContainer() {
    // Returns the view held in pickupCard.
    return pickupCard;
  }

  /** id elvetroContainerView. */
  public final View getElvetroContainerView() {
    // Returns the view held in elvetroEllipseView; it is the same object.
    return elvetroEllipseView;
  }
}
