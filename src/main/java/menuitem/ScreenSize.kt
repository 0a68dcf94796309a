package menuitem

import androidx.fragment.app.FragmentActivity
import com.zenmefen.utils.helper.AppHelper

/** The screen width in pixels, as AppHelper measures it for this activity. */
fun FragmentActivity.getScreenWidth(): Int = AppHelper.getScreenWidth(this)
