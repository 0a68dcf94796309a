package app.pickers;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zenmefen.base.BaseActivity;
import com.zenmefen.elvetro.CarSelection;
import com.zenmefen.utils.helper.SessionStore;

/**
 * Asks before a saved vehicle is deleted (the delete button of the curbside car list). Set listener
 * (the car, its row and the fragment) before show(); on confirm the fragment's presenter deletes the car
 * and the fragment's onCarDeleted removes the row.
 */
public class CarActionsDialog extends DialogFragment {

    public CarSelection listener;

    public CarActionsDialog() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        SessionStore store = SessionStore.getInstance();
        return new AlertDialog.Builder(requireContext())
                .setTitle(store.translateOrDefault("delete_vehicle", "Delete Vehicle"))
                .setMessage(store.translateOrDefault("delete_vehicle_message", "Are you sure you want to delete this vehicle?"))
                .setPositiveButton(store.translateOrDefault("delete_label", "Delete"), (dialog, which) -> deleteCar())
                .setNegativeButton(store.translateOrDefault("cancel_label", "Cancel"), (dialog, which) -> dismiss())
                .create();
    }

    private void deleteCar() {
        CarSelection selection = listener;
        if (selection == null) {
            return;
        }
        FragmentActivity activity = selection.fragment.getActivity();
        if (activity instanceof BaseActivity) {
            // Hidden again by the fragment's onCarDeleted / showError.
            ((BaseActivity) activity).showLoadingDialog();
        }
        selection.fragment.presenter.requestCustomerOrder(selection.position, selection.car.getId());
    }
}
