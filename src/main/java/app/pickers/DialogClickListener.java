package app.pickers;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker;
import com.zenmefen.elvetro.dialog.EditCarDialog;
import com.zenmefen.elvetro.dialog.EditCarDialogCallbacks;

import java.util.List;

/**
 * Clicks of the edit-car dialog (EditCarDialog): kind 0 is the colour area, which opens the colour picker; kind 1 the
 * maker area, which opens the car maker picker; any other kind (2, cancel) closes the dialog. Each picker reports back
 * through EditCarDialogCallbacks, which reaches the dialog through {@link #dialog}; its kind 0 closes the maker picker
 * and its other kinds the colour picker.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final EditCarDialog dialog;
    public final int kind;

    public DialogClickListener(EditCarDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                ColorDialog picker = new ColorDialog();
                picker.colors = (List<String>) dialog.carColors;
                picker.listener = new EditCarDialogCallbacks(this, 1);
                // Stored before it is shown, so the callbacks can dismiss it.
                dialog.colorPicker = picker;
                picker.setCancelable(true);
                picker.show(dialog.getChildFragmentManager(), ColorDialog.class.toString());
                return;
            }
            case 1: {
                CarMakerDialog picker = new CarMakerDialog();
                picker.carMakers = (List<CarMaker>) dialog.carMakers;
                picker.listener = new EditCarDialogCallbacks(this, 0);
                dialog.makerPicker = picker;
                picker.setCancelable(true);
                picker.show(dialog.getChildFragmentManager(), CarMakerDialog.class.toString());
                return;
            }
            default:
                dialog.dismiss();
        }
    }
}
