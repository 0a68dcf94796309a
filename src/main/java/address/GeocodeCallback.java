/*
 * Receives an address lookup's outcome: resolved parts, an error message, or closing.
 */
package address;

import android.location.Address;

public interface GeocodeCallback {
    void onAddressResolved(String area, Address address, String streetName, String streetNumber, String constituentName);

    void error(String errorMessage);

    void onClosed();
}
