package com.zenmefen.checkout

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetExpandListener : DialogInterface.OnShowListener {

    /**
     * Opens the sheet fully expanded instead of at its peek height. Throws if the dialog is not a
     * BottomSheetDialog or has no design_bottom_sheet view.
     */
    override fun onShow(dialog: DialogInterface?) {
        // Get the bottom sheet view
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        )!!

        // Set the behavior to fully expanded when the dialog is first shown
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
