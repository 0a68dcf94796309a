package handlers

import android.view.View
import com.zenmefen.elvetro.curbsidenew.ElvetroNewActivity

/**
 * Click listener of the curbside vehicles screen's buttons; kind 0 is the "Add New Vehicle"
 * button (opens the add dialog for a new car, not as the first-vehicle prompt), kind 1 the back
 * button.
 */
class CurbsideClickHandler(val activity: ElvetroNewActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.showAddElvetroDialog(false, null)
            else -> activity.onBackPressed()
        }
    }
}
