/*
 * Moves the onboarding pager forward one page per click, and on the last page ends onboarding and
 * opens the main screen. It reads the pager, adapter, proceed button and dots indicator from the
 * activity it holds. Finishing logs a tutorial-completion event, hides the pages behind a loading
 * dialog and saves the "Onboarding" flag. It then starts MainActivity with a fade and closes the
 * onboarding activity.
 */
package com.zenmefen.onboarding.views

import com.facebook.appevents.AppEventsLogger
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.zenmefen.main.MainActivity
import com.zenmefen.utils.R
import com.zenmefen.utils.helper.SessionStore

class ProceedClickListener(val activity: OnboardingActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val current = activity.viewPager.getCurrentItem()
        val pageCount = activity.pagerAdapter.items.size

        // Any page but the last only advances; with 3 items, clicks on pages 0 and 1 move forward
        // and a click on page 2 finishes.
        if (current != pageCount - 1) {
            val position = activity.viewPager.getCurrentItem() + 1
            activity.viewPager.setCurrentItem(position)
            return
        }

        val appAnalytics = AppEventsLogger.newLogger(activity)
        val parameters = Bundle()
        val name = activity.resources.getString(R.string.app_name)
        val country = SessionStore.getInstance().getCountry()

        // The logged app name is the session country's applicationName when a country is set,
        // otherwise the app_name string resource.
        val dialogMessage = if (country != null) {
            SessionStore.getInstance().getCountry().applicationName
        } else {
            name
        }

        parameters.putString("app_name", dialogMessage)
        parameters.putString("fb_success", "1")

        appAnalytics.logEvent("fb_mobile_tutorial_completion", parameters)

        activity.showLoadingDialog()
        // These views keep their layout space behind the loading dialog.
        activity.viewPager.setVisibility(View.INVISIBLE)

        activity.proceed.setVisibility(View.INVISIBLE)
        activity.dotsIndicator.setVisibility(View.INVISIBLE)

        val editor = SessionStore.getInstance().preferences.edit()
        // apply() writes the flag asynchronously, so it is already in the in-memory preferences
        // when the main screen starts.
        editor.putBoolean("Onboarding", true)
        editor.apply()

        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra("home", true)
        // The !! requires the onboarding intent to carry extras; forceLocation defaults to false
        // when the extras lack it.
        intent.putExtra("forceLocation", activity.getIntent().getExtras()!!.getBoolean("forceLocation", false))
        activity.startActivity(
            intent,
            ActivityOptionsCompat.makeCustomAnimation(
                activity,
                android.R.anim.fade_in, // Enter animation
                android.R.anim.fade_out  // Exit animation
            ).toBundle()
        )

        // Finishing takes onboarding off the back stack, so back from the main screen does not
        // return here.
        activity.finish()
    }
}
