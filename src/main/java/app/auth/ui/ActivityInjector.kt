/*
 * Picks one of five activity types by kind and fills in that screen's fields from the component it
 * generates. Any other kind sets up the AppCompat delegate instead. Each injecting branch casts
 * the activity to the matching base class and checks and sets its injected flag. It then reads the
 * component and assigns a presenter and, where needed, the cart preferences. Kinds 0 and 4 only
 * set the flag and cast, and assign no field.
 */
package app.auth.ui

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.contextaware.OnContextAvailableListener
import app.ui.components.HiltViewModelComponent as ActivityComponentImpl
import app.loyalty.ui.LoyaltyActivityInjector
import app.loyalty.ui.LoyaltyHistoryController
import app.loyalty.ui.LoyaltyScreenInjector as LoyaltyPointsHistoryInjector
import app.loyalty.ui.LoyaltyPageInjector as LoyaltyQrActivityInjector
import app.launch.LaunchActivityInjector as AuthActivityInjector
import app.permission.MainPresenter
import com.zenmefen.auth.views.AuthActivity
import com.zenmefen.auth.views.Hilt_AuthActivity
import com.zenmefen.checkout.CheckoutActivity
import com.zenmefen.checkout.Hilt_CheckoutActivity
import com.zenmefen.checkout.CheckoutMarker
import com.zenmefen.loyalty.Hilt_LoyaltyActivity
import com.zenmefen.loyalty.Hilt_LoyaltyPointsHistory
import com.zenmefen.loyalty.Hilt_LoyaltyQrActivity
import com.zenmefen.loyalty.LoyaltyActivity
import com.zenmefen.loyalty.LoyaltyPointsHistory
import com.zenmefen.loyalty.LoyaltyQrActivity
import com.zenmefen.utils.helper.CartPreferences

/**
 * Runs once the activity's context is available: injects the activity's dependencies
 * (kinds 0-4, only once per activity) or sets up the AppCompat delegate (other kinds).
 */
class ActivityInjector(val activity: AppCompatActivity,
      val kind: Int) : OnContextAvailableListener {
  /**
   * The activity must be an instance of the class cast to in its kind's branch, otherwise the cast
   * throws ClassCastException before anything is injected.
   */
  override fun onContextAvailable(context: Context) {
    when(kind) {
      0 -> {
        val hiltActivity = activity as Hilt_AuthActivity
        // The flag is set before any field is assigned, so a later callback for the same activity
        // skips the whole branch.
        if(!hiltActivity.injected) {
          hiltActivity.injected = true
          val component: AuthActivityInjector =
              hiltActivity.generatedComponent() as AuthActivityInjector
          val supertypeTokenInstance: AuthActivity = hiltActivity as AuthActivity
        }
      }
      1 -> {
        val hiltActivity = activity as Hilt_LoyaltyActivity
        if(!hiltActivity.injected) {
          hiltActivity.injected = true
          val component: LoyaltyActivityInjector =
              hiltActivity.generatedComponent() as LoyaltyActivityInjector
          val supertypeTokenInstance: LoyaltyActivity = hiltActivity as LoyaltyActivity
          // The same component object is also read as ActivityComponentImpl, whose activity is
          // this screen, cast back to build its presenter.
          val component2: ActivityComponentImpl = component as ActivityComponentImpl
          supertypeTokenInstance.loyaltyPresenter = MainPresenter(component2.activity as
              LoyaltyActivity)
          // The singleton component's factory0 supplies the CartPreferences instance that is
          // stored on the screen.
          supertypeTokenInstance.cacheUtilHelper =
              component2.singleton.factory0.get() as CartPreferences
        }
      }
      2 -> {
        val hiltActivity = activity as Hilt_LoyaltyPointsHistory
        if(!hiltActivity.injected) {
          hiltActivity.injected = true
          val component: LoyaltyPointsHistoryInjector =
              hiltActivity.generatedComponent() as LoyaltyPointsHistoryInjector
          val supertypeTokenInstance: LoyaltyPointsHistory = hiltActivity as LoyaltyPointsHistory
          val component2: ActivityComponentImpl = component as ActivityComponentImpl
          val history = component2.activity as LoyaltyPointsHistory
          val cartPreferences = component2.singleton.factory0.get() as CartPreferences
          // The points-history screen gets a LoyaltyHistoryController built from the screen and
          // the cart preferences, rather than a MainPresenter.
          supertypeTokenInstance.loyaltyPresenter = LoyaltyHistoryController(history, cartPreferences)
        }
      }
      3 -> {
        val hiltActivity = activity as Hilt_LoyaltyQrActivity
        if(!hiltActivity.injected) {
          hiltActivity.injected = true
          val component: LoyaltyQrActivityInjector =
              hiltActivity.generatedComponent() as LoyaltyQrActivityInjector
          val supertypeTokenInstance: LoyaltyQrActivity = hiltActivity as LoyaltyQrActivity
          val component2: ActivityComponentImpl = component as ActivityComponentImpl
          // Unlike kind 1, this screen receives only a presenter and no CartPreferences.
          supertypeTokenInstance.loyaltyPresenter = MainPresenter(component2.activity as
              LoyaltyQrActivity)
        }
      }
      4 -> {
        val hiltActivity = activity as Hilt_CheckoutActivity
        if(!hiltActivity.injected) {
          hiltActivity.injected = true
          val component: CheckoutMarker = hiltActivity.generatedComponent() as CheckoutMarker
          val activityInstance: CheckoutActivity = hiltActivity as CheckoutActivity
        }
      }
      else -> {
        // Reached for any kind outside 0-4, so no injection happens on this path.
        val delegate = activity.getDelegate();
        // The view factory is installed before the delegate's onCreate, so views inflated
        // afterwards go through AppCompat's factory.
        delegate.installViewFactory();
        // The bundle saved under "androidx:appcompat" is removed from the registry as it is read,
        // and on a first launch it is null.
        val restoredState = activity.savedStateRegistry.consumeRestoredStateForKey("androidx:appcompat");
        delegate.onCreate(restoredState)
      }
    };
  }
}
