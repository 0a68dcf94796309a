/*
 * Looks up the views of the order tracking layout once, in a private constructor reached only
 * through bind, and keeps them in public final fields. The root itself becomes mainLayout. Every
 * other view is found under it by id through find, which stops the whole bind at the first missing
 * view. Unlike the include bindings, this class is not a data binding and tracks no variables.
 */
package app.ordertracker.binding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.zenmefen.R;

/**
 * Views of the single-order tracking layout (fragment_order) that OrderFragment and its listeners use.
 */
public final class FragmentOrderBinding {
   public final ConstraintLayout mainLayout;
   public final NestedScrollView scrollView;
   public final FrameLayout orderMapContainer;
   public final View mapOverlay;
   public final LinearLayout orderProgressLayout;
   public final TextView txtTimer;
   public final Chronometer chronometer;
   public final TextView tvTimer;
   public final TextView driverTrackingHeader;
   public final FrameLayout driverTrackingLayout;
   public final LinearLayout driverNameLayout;
   public final TextView driverNameLabel;
   public final TextView driverNameText;
   public final LinearLayout driverNumberLayout;
   public final TextView driverNumberLabel;
   public final TextView driverNumberText;
   public final TextView tvDriverPhone;
   public final MaterialButton cancelOrderButton;
   public final MaterialButton reorderButton;
   public final FrameLayout loadingView;

   private FragmentOrderBinding(View root) {
      // A cast, not a lookup: if the root is not a ConstraintLayout, this throws
      // ClassCastException before any view is searched.
      mainLayout = (ConstraintLayout) root;
      scrollView = find(root, R.id.scrollView);
      orderMapContainer = find(root, R.id.orderMapContainer);
      mapOverlay = find(root, R.id.mapOverlay);
      orderProgressLayout = find(root, R.id.orderProgressLayout);
      txtTimer = find(root, R.id.txtTimer);
      chronometer = find(root, R.id.chronometer);
      tvTimer = find(root, R.id.tvTimer);
      driverTrackingHeader = find(root, R.id.driverTrackingHeader);
      driverTrackingLayout = find(root, R.id.driverTrackingLayout);
      driverNameLayout = find(root, R.id.driverNameLayout);
      driverNameLabel = find(root, R.id.driverNameLabel);
      driverNameText = find(root, R.id.driverNameText);
      driverNumberLayout = find(root, R.id.driverNumberLayout);
      driverNumberLabel = find(root, R.id.driverNumberLabel);
      driverNumberText = find(root, R.id.driverNumberText);
      tvDriverPhone = find(root, R.id.tvDriverPhone);
      cancelOrderButton = find(root, R.id.cancelOrderButton);
      reorderButton = find(root, R.id.reorderButton);
      loadingView = find(root, R.id.loadingView);
   }

   /** Binds an inflated fragment_order root; a missing view is reported by its resource name. */
   public static FragmentOrderBinding bind(View root) {
      return new FragmentOrderBinding(root);
   }

   /**
    * The cast to T is unchecked because T is erased, so find returns any view. A wrong type shows
    * up as a ClassCastException at the field assignment in the constructor, for example if the
    * chronometer id held a TextView.
    */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View root, int id) {
      View view = root.findViewById(id);
      if (view == null) {
         // getResourceName turns the int id into its resource name for the message; the
         // NullPointerException ends bind, and no binding is returned.
         throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
      }
      return (T) view;
   }
}
