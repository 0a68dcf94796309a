/*
 * Shows a pickup confirmation dialog. onCreateView removes the window title, inflates the layout,
 * looks up its buttons, labels and images, fixes the card background, and fills the time, change,
 * confirm and pickup-from labels with texts from SessionStore. onStart runs after the view exists
 * and sets up the window: full width, content height, a transparent background, pan mode for the
 * soft keyboard, and drawing of the system bar backgrounds. The card background and the icon
 * visibilities are fixed values, not taken from any data.
 */
package app.pickup.dialog;

import android.view.WindowManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.graphics.Color;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import app.util.GeneralUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zenmefen.utils.helper.SessionStore;

public class PickupConfirmDialogFragment extends DialogFragment {
  @Override
  public final void onCancel(DialogInterface dialogInterface) {
    throw null;
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Dialog dialog = getDialog();
    // The no-title feature must be requested before content is added, so this
    // comes before inflation.
    if (dialog != null)
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
    // With attachToRoot false, the fragment adds the returned view to the container itself.
    View view = inflater.inflate(2131558637, container, false);
    MaterialButton confirmButton = (MaterialButton)view.findViewById(2131362434);
    TextView titleText = (TextView)view.findViewById(2131364660);
    ImageButton closeButton = (ImageButton)view.findViewById(2131362158);
    ImageView iconImage = (ImageView)view.findViewById(2131363129);
    TextView nameText = (TextView)view.findViewById(2131363363);
    TextView timeText = (TextView)view.findViewById(2131363615);
    TextView pickupFromLabel = (TextView)view.findViewById(2131364963);
    TextView detailText = (TextView)view.findViewById(2131361954);
    ImageView storeImage = (ImageView)view.findViewById(2131364201);
    ImageView orderTypeImage = (ImageView)view.findViewById(2131364518);
    ImageView altIconImage = (ImageView)view.findViewById(2131362092);
    MaterialButton changeButton = (MaterialButton)view.findViewById(2131362138);
    ((MaterialCardView)view.findViewById(2131362213)).setBackgroundResource(2131100570);
    // The text is "0 " followed by what translateOrDefault returns for the "mins" key, so if that
    // returns "mins" the label reads "0 mins".
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("0 ");
    stringBuilder.append(SessionStore.getInstance().translateOrDefault("mins", "mins"));
    timeText.setText(stringBuilder.toString());
    // Unlike the other labels, this one uses translate, which is given no default text.
    changeButton.setText(SessionStore.getInstance().translate("change"));
    confirmButton.setText(SessionStore.getInstance().translateOrDefault("confirm_caps", "CONFIRM"));
    // A null text leaves the detail label empty.
    detailText.setText(null);
    // GONE takes the alternate icon out of the layout, not just out of sight, while the main icon
    // is shown.
    altIconImage.setVisibility(View.GONE);
    iconImage.setVisibility(View.VISIBLE);
    pickupFromLabel.setText(SessionStore.getInstance().translateOrDefault("pickup_from_label", "PICKUP FROM"));
    // Always ends in a NullPointerException.
    throw null;
  }
  
  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    super.onDismiss(dialogInterface);
    throw null;
  }
  
  @Override
  public final void onStart() {
    super.onStart();
    // getDialog returns null when the fragment shows no dialog, so all window setup is skipped
    // then.
    Dialog dialog = getDialog();
    if (dialog != null) {
      // The transparent drawable leaves only the layout's own background visible.
      GeneralUtils.setDialogLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // ADJUST_PAN moves the window so the focused field stays above the keyboard, instead of
      // resizing the dialog.
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
      TypedValue typedValue = new TypedValue();
      // setStatusBarColor needs this flag set to
      // take effect.
      GeneralUtils.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).setStatusBarColor(typedValue.data);
    } 
  }
}
