package app.addresspicker;

/**
 * The presenter an address screen is given through setPresenter; AddressPickerPresenter is the one
 * that drives the picker.
 */
public interface AddressPicker {
}
