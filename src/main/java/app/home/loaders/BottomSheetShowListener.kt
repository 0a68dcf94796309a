/*
 * Makes a bottom sheet dialog open fully expanded and as tall as its container once it appears.
 * When the dialog shows, onShow finds the Material sheet view and stretches its height to
 * MATCH_PARENT, but only while the owning fragment is attached to an activity. It then writes the
 * layout params back and switches the sheet's behavior to the expanded state.
 */
package app.home.loaders

import android.content.DialogInterface
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(
    private val fragment: PromotionDetailSheet
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        // The cast assumes this listener is only set on a BottomSheetDialog; any other dialog
        // throws ClassCastException here.
        val dialog = di as BottomSheetDialog

        // The !! throws if the dialog has no view with this id.
        val bottomSheet =
            dialog.findViewById<View>(R.id.design_bottom_sheet)!!

        val behavior =  BottomSheetBehavior.from(bottomSheet)

        val layoutParams = bottomSheet.layoutParams
        // A detached fragment has no activity; the height is then left as it was, but the sheet is
        // still expanded below.
        val activity = fragment.activity

        if (activity != null) {
            // The measured height is not used; the sheet is stretched to its parent instead
            val windowHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.getSystemService(
                    WindowManager::class.java
                )!!.currentWindowMetrics.bounds.height()
            } else {
                val displayMetrics = DisplayMetrics()
                activity.windowManager
                    .defaultDisplay
                    .getMetrics(displayMetrics)
                displayMetrics.heightPixels
            }

            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        // Assigning the params back, even the same object, makes the view request a new layout, so
        // the changed height takes effect.
        bottomSheet.layoutParams = layoutParams
        // Expanded opens the sheet at its full height rather than its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
