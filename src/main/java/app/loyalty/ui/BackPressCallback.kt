package app.loyalty.ui

import android.os.Build
import androidx.activity.OnBackPressedCallback
/* Left out of the build (README): import of the FragmentManager copy left out below (kind 2).
import androidx.fragment.app.g0_2
*/
import androidx.navigation.NavController
import android.app.Activity
import com.zenmefen.base.BaseActivity
import com.zenmefen.checkout.CheckoutActivity
import com.zenmefen.loyalty.LoyaltyActivity
import com.zenmefen.loyalty.LoyaltyPointsHistory
import com.zenmefen.utils.helper.AppHelper

/**
 * One callback for several back-press targets; mode decides how target is cast, so it must match
 * the constructor used.
 */
class BackPressCallback private constructor(val mode: Int, val target : Any, enabled: Boolean) : OnBackPressedCallback(enabled) {

    constructor(activity: BaseActivity, mode : Int): this(mode,activity,true)
    /**
     * Starts disabled; the owner has to enable it.
     */
    constructor(item: Any, mode : Int): this(mode,item,false)
    /**
     * Mode 5 reaches the else branch, which calls the function with this callback.
     */
    constructor(value: Function1<BackPressCallback, Unit>): this(5,value,true)
    override fun handleOnBackPressed() {
        when(mode){
            0->{
                val activity = target as LoyaltyActivity
                // From Android 14 the transition goes through overrideActivityTransition, older versions use
                // overridePendingTransition; both run before finish so the slide applies to this
                // exit.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, AppHelper.getSlideOutAnimation(), AppHelper.getSlideInAnimation(), activity.getColor(2131101050))
                    } else {
                    activity.overridePendingTransition(AppHelper.getSlideOutAnimation(), AppHelper.getSlideInAnimation());
                }
                activity.finish()
            }
            1->{
                val activity = target as LoyaltyPointsHistory

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, AppHelper.getSlideOutAnimation(), AppHelper.getSlideInAnimation(), activity.getColor(2131101050))
                } else {
                    activity.overridePendingTransition(
                        AppHelper.getSlideOutAnimation(),
                        AppHelper.getSlideInAnimation()
                    )
                }
                activity.finish()
            }
/* Left out of the build (README): copies AndroidX Fragment's FragmentManager back-press internals, which no served version exposes.
            2->{
                val item = target as g0_2
                item.x(true)
                if (item.h.isEnabled) {
                    item.P()
                } else {
                    item.g.c()
                }
            }
*/
            3->{
                val navController = target as NavController
                navController.popBackStack()
            }
            4->{
                (target as CheckoutActivity).handleBackPress()
            }
            else->{
                val callback = target as Function1<BackPressCallback,Unit>
                callback.invoke(this)
            }
        }
    }

}
