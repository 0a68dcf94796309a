package payment.ui

import android.view.View

/**
 * The payment screen's loyalty points row (kind 0): built with nothing of the screen, so it only takes the
 * tap, keeping it from the views under the row.
 */
class PointsLayoutClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {}
}
