/*
 * Picker dialog that lists the strings in colors through a ColorListAdapter. The adapter is built
 * on the first onCreateView, with this dialog as its listener, and reused afterwards. onStart
 * gives the window full width, a wrapped height, a transparent background and pan-on-keyboard
 * behaviour. A cancel or dismiss reports onClose to listener.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GeneralUtils;

import com.zenmefen.R;
import com.zenmefen.elvetro.adapter.ColorListAdapter;

import java.util.List;

public class ColorDialog extends DialogFragment{


    public List<String> colors;
    public ColorListAdapter adapter;
    public ColorListener listener;

    public ColorDialog() {
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {

            GeneralUtils.setDialogLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // typedValue is never resolved, so its data stays 0
            TypedValue typedValue = new TypedValue();
            // A status bar color of 0 is fully transparent ARGB.
            GeneralUtils.addWindowFlags(dialog, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).setStatusBarColor(typedValue.data);

        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the title bar before the dialog gets its content view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.color_dialog, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.colorRv);
        TextView titleTv = view.findViewById(R.id.subtitle);
        // Sets the subtitle from the choose_a_color key, with Choose a color as the default text.
        GeneralUtils.setTextWithArgs("choose_a_color","Choose a color",titleTv);

        // colors is read only when the adapter is first built; a new list assigned later does not
        // reach an existing adapter.
        if (adapter == null) {
            getActivity();
            ColorListAdapter colorListAdapter = new ColorListAdapter();
            colorListAdapter.colors = colors;
            colorListAdapter.listener = this;
            adapter = colorListAdapter;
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
