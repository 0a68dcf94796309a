/*
 * Callbacks for a picked car maker with an extra string, and for the picker closing.
 */
package app.pickers;

import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker;

public interface CarMakerListener {
    void onCarMakerSelected(CarMaker carMaker, String otherMaker);
    void onClose();
}
