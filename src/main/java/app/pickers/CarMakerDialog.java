/*
 * Picker dialog that lists the car makers in carMakers and holds the views for entering a maker
 * that is not listed. carMakers must be set before the first onCreateView, and listener before the
 * dialog closes. On the first onCreateView, the adapter is built from the list, the host activity
 * and this dialog, then reused for later views. onStart styles the window, and a cancel or dismiss
 * reports onClose to listener.
 */
package app.pickers;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GeneralUtils;

import com.zenmefen.R;
import com.zenmefen.elvetro.adapter.CarMakerListAdapter;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker;

import java.util.List;

public class CarMakerDialog extends DialogFragment{

    public ConstraintLayout customContainer;

    public List<CarMaker> carMakers;

    public CarMakerListener listener;
    public CarMakerListAdapter adapter;
    public TextView titleTv;

    public NestedScrollView nestedScroll;

    public EditText customEt;
    public CardView customCard;

    public CarMakerDialog() {
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {

            // The window gets full width, a height that wraps the content and a transparent
            // background.
            GeneralUtils.setDialogLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // ADJUST_PAN pans the window instead of resizing it when the keyboard opens, keeping a
            // focused field such as customEt visible.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // typedValue is never resolved, so its data stays 0
            TypedValue typedValue = new TypedValue();
            // A color value of 0 is fully transparent ARGB, so the status bar background is
            // see-through.
            GeneralUtils.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).setStatusBarColor(typedValue.data);

        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the title bar; window features must be requested before the dialog gets its
        // content view, which is set after onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.car_maker_dialog, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.makerRv);
        TextView subtitleTv = view.findViewById(R.id.subtitle);
        nestedScroll = view.findViewById(R.id.nestedScrollView);
        customEt = view.findViewById(R.id.customEt);
        titleTv = view.findViewById(R.id.title);
        customCard = view.findViewById(R.id.customCard);
        customContainer = view.findViewById(R.id.customContainer);

        // translateOrDefault returns the English text given here when the key has no translation.
        titleTv.setText(SessionStore.getInstance().translateOrDefault("your_car_maker_is_on_the_list","Your car maker is not on the list?"));
        subtitleTv.setText(SessionStore.getInstance().translateOrDefault("car_manufacturer","Car Manufacturer"));

        // The adapter is built once and kept, so carMakers is read only here; assigning a new list
        // to carMakers later does not reach an existing adapter.
        if (adapter == null) {
            FragmentActivity activity = getActivity();
            CarMakerListAdapter carMakerListAdapter = new CarMakerListAdapter();
            carMakerListAdapter.makers = carMakers;
            carMakerListAdapter.activity = activity;
            carMakerListAdapter.listener = this;
            adapter = carMakerListAdapter;
        }

        recyclerView.setAdapter(adapter);


        return view;
    }

    @Override
    public final void onCancel(@NonNull DialogInterface dialog) {
        // listener must be set before the dialog closes, or this method and onDismiss throw
        // NullPointerException.
        listener.onClose();
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        listener.onClose();
    }

}
