/*
 * Handles clicks on the main activity's drawer and menu entries. index is fixed at construction
 * and picks the action, so one instance serves one entry. Most entries close the drawer and then
 * navigate by destination name, start another activity, or call a helper on MainActivity. Indexes
 * outside the listed ones close the drawer and open the feedback form.
 */
package com.zenmefen.main

import android.content.Intent
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import app.api.SoloApi
import com.zenmefen.auth.views.AuthActivity
import com.zenmefen.browser.BrowserActivity
import com.zenmefen.feedback.FeedbackActivity
import com.zenmefen.splash.SplashActivity
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import jp.wasabeef.blurry.Blurry
import app.util2.AppUtils
import logging.Logger2

class MainMenuClickListener(
    val activity: MainActivity,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {

            0 -> with(activity) {
                binding.drawer.closeDrawers()
                val loginIntent = Intent(this, AuthActivity::class.java)
                // Opens the auth screen in plain sign-in mode, not guest, elvetro or checkout.
                // The result returns through loginLauncher.
                loginIntent.putExtra("sign_in",   true)
                loginIntent.putExtra("guest",     false)
                loginIntent.putExtra("elvetro",  false)
                loginIntent.putExtra("checkout",  false)
                loginLauncher.launch(loginIntent)
            }

            1 -> with(activity) {
                binding.drawer.closeDrawers()
                // Destinations here are passed by name through Logger2 rather than by resource id.
                Logger2.navigate(navController, "nav_promotions")
            }

            2 -> with(activity) {
                // Cover the content with a blurred copy of itself, then open the drawer. The blur
                // covers the content's measured size, so it must already be laid out.
                Blurry.with(this).radius(25).sampling(2).color(0).onto(binding.content)
                val drawer = binding.drawer
                drawer.openDrawer(8388611)
            }

            3 -> with(activity) {
                navigateToPendingMenu()
            }

            4 -> with(activity) {
                closeDrawerAndOpenHistory()
            }

            5 -> with(activity) {
                // A cached iframe token opens rewards at once. Otherwise the token is fetched and
                // CmsOrderCallback kind 5 handles the reply. Without a customer, no request
                // is sent and no loading dialog shows.
                if (!SessionStore.getInstance().loyaltyIframeToken.isNullOrEmpty()) {
                    openLoyaltyRewards()
                } else {
                    val presenter = mainPresenter
                    // Both getInstance calls use !!, so a missing session store throws. customer!!
                    // relies on hasCustomer having just returned true.
                    if (SessionStore2.getInstance()!!.hasCustomer()) {
                        showLoadingDialog()
                        val customer = SessionStore2.getInstance()!!.customer
                        SoloApi.getInstance().fetchProducts(
                            customer!!.id,
                            CmsOrderCallback(presenter, 5)
                        )
                    }
                }
            }

            6 -> with(activity) {
                binding.drawer.closeDrawers()
                // concept must be set or this throws. A valid email opens an ACTION_SEND addressed
                // to it. Any other non-empty value opens in the in-app browser, titled with the
                // translated feedback label. Null or empty opens the built-in feedback form.
                val url = SessionStore.getInstance().concept!!.feedbackRedirectUrl
                val feedbackIntent: Intent
                if (url != null && url.length > 0) {
                    if (AppUtils.isValidEmail(url)) {
                        feedbackIntent = Intent(Intent.ACTION_SEND)
                        feedbackIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(url))
                        feedbackIntent.type = "text/plain"
                    } else {
                        feedbackIntent = Intent(this, BrowserActivity::class.java)
                        feedbackIntent.putExtra("title",
                            SessionStore.getInstance().translate("feedback"))
                        feedbackIntent.putExtra("url", url)
                    }
                } else {
                    feedbackIntent = Intent(this, FeedbackActivity::class.java)
                }
                // The chooser wraps only the email intent. The browser and feedback-form intents
                // start directly.
                if (url != null && AppUtils.isValidEmail(url)) {
                    startActivity(Intent.createChooser(feedbackIntent, "Select your Email app"))
                } else {
                    startActivity(feedbackIntent)
                }
                // The slide transition is applied after every start in this entry, including the
                // chooser.
                overridePendingTransition(AppHelper.getSlideInAnim(), AppHelper.getSlideOutAnim())
            }

            7 -> with(activity) {
                binding.drawer.closeDrawers()
            }

            8 -> with(activity) {
                binding.drawer.closeDrawers()
                binding.drawer.closeDrawers()
                Logger2.navigate(navController, "profile_fragment_nav")
            }

            9 -> with(activity) {
                binding.drawer.closeDrawers()
                Logger2.navigate(navController, "store_locator_nav")
            }

            10 -> with(activity) {
                binding.drawer.closeDrawers()
                Logger2.navigate(navController, "nav_favorites")
            }

            11 -> with(activity) {
                binding.drawer.closeDrawers()
                binding.drawer.closeDrawers()
            }

            12 -> with(activity) {
                binding.drawer.closeDrawers()
                // The mode key is stored before the splash screen starts. finish removes this
                // activity so back does not return to it.
                SessionStore.getInstance().setModeKey(2)
                startActivity(Intent(this, SplashActivity::class.java))
                finish()
            }

            13 -> with(activity) {
                // Each social entry hands a fixed profile address to openSocialMediaLink and
                // leaves the drawer as it is.
                openSocialMediaLink("https://www.instagram.com/examplebrand/")
            }

            14 -> with(activity) {
                openSocialMediaLink("https://www.facebook.com/examplebrandpage")
            }

            15 -> with(activity) {
                openSocialMediaLink("https://www.tiktok.com/@examplebrand")
            }

            16 -> with(activity) {
                openSocialMediaLink("https://twitter.com/examplebrandnews")
            }

            else -> with(activity) {
                binding.drawer.closeDrawers()
                // Reached by any index not matched above.
                startActivity(Intent(this, FeedbackActivity::class.java))
            }
        }
    }
}
