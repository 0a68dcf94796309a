package app.elvetro.vehicle

/**
 * The picker a [CarBrandDialog] belongs to: the brand typed there is written back into it
 * (VehicleBrandDialog, see DialogClickListener).
 */
interface AreaPickerDialog
