/*
 * Opens a referral-sharing dialog in a Chrome custom tab and passes the dialog's answer back to
 * the host activity as its result. onCreate must run first, since it fills referralState, the
 * holder both callbacks share: handle points back at this fragment, holder caches the Chrome
 * package and store keeps the challenge string. onResume sends the challenge as the "state"
 * parameter. onActivityResult compares it with the returned URL, then sets the result and finishes
 * the activity.
 */
package app.referral

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.events.AppContext
import app.media2.MediaCodecWrapper
import com.facebook.CustomTabMainActivity
import logging.UriLogger
import app.core3.CallbackDispatcher
import urls.UrlUtils
import app.core3.Validator
import java.math.BigInteger
import java.security.SecureRandom

@Deprecated("Deprecated in Java")
open class ReferralShareActivity : Fragment()
{
	/// Variables
	lateinit var referralState: MediaCodecWrapper


	/// Interface Functions
	final override fun onCreate(bundle: Bundle?)
	{
		super.onCreate(bundle)
		// Reading referralState before this assignment makes the lateinit property throw.
		referralState = MediaCodecWrapper()
		referralState.handle = this
	}

	final override fun onResume()
	{
		super.onResume()
		val state = referralState
		val referralActivity = state.handle as ReferralShareActivity

		// Without an attached activity or INTERNET permission, control drops to the failure path
		// below.
		if (referralActivity.activity != null && referralActivity.activity!!.checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED)
		{
			// The package lookup happens once and is cached. If it still yields null, the failure
			// path runs.
			if (state.holder as String? == null)
			{
				state.holder = UrlUtils.chromePackage()
			}

			if (state.holder as String? != null)
			{
				val parameters = Bundle()
				val random = SecureRandom()
				// 100 random bits rendered in base 32 give at most 20 characters. onActivityResult
				// checks the returned "state" against this value.
				val obj = BigInteger(100, random).toString(32)
				state.store = obj
				// onActivityResult matches returned URLs against this same prefix.
				parameters.putString("redirect_uri", UrlUtils.redirectUri("fb" + AppContext.getAppId() + "://authorize"))
				parameters.putString("app_id", AppContext.getAppId())
				parameters.putString("state", state.store as String?)

				if (AppContext.loggingEnabled)
				{
					UriLogger.log(CallbackDispatcher.dialogUri(parameters, "share_referral"))
				}

				val intent = Intent(referralActivity.activity, CustomTabMainActivity::class.java)
				intent.putExtra("CustomTabMainActivity.extra_action", "share_referral")
				intent.putExtra("CustomTabMainActivity.extra_params", parameters)

				if (state.holder as String? == null)
				{
					state.holder = UrlUtils.chromePackage()
				}

				intent.putExtra("CustomTabMainActivity.extra_chromePackage", state.holder as String?)
				// Request code 1 is the only code onActivityResult handles.
				referralActivity.startActivityForResult(intent, 1)
				return
			}
		}

		val intent = Intent()
		val msg = "Failed to open Referral dialog: Chrome custom tab could not be started. Please make sure internet permission is granted and Chrome is installed"
		intent.putExtra("error_message", msg)

		val failedActivity = state.handle as ReferralShareActivity

		// setResult receives 0, the value of Activity.RESULT_CANCELED, along with the error
		// message.
		if (failedActivity.isAdded && failedActivity.activity != null)
		{
			failedActivity.activity!!.setResult(0, intent)
			failedActivity.activity!!.finish()
		}
	}

	@Deprecated("Deprecated in Java")
	final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
	{
		super.onActivityResult(requestCode, resultCode, data)
		val state = referralState
		var resultCodeFinal = resultCode
		// Stays true unless a stored challenge is compared and differs.
		var extrasChallenge = true

		if (requestCode == 1)
		{
			if (data != null)
			{
				val extraUrl = data.getStringExtra("CustomTabMainActivity.extra_url")

				// URLs without the redirect prefix leave data unchanged.
				if (extraUrl != null && extraUrl.startsWith(UrlUtils.redirectUri("fb" + AppContext.getAppId() + "://authorize")))
				{
					val bundle = Validator.parseUrlQuery(Uri.parse(extraUrl).query)

					// The returned state has to match the challenge sent when the dialog was opened
					if (state.store as String? != null)
					{
						extrasChallenge = (state.store as String) == bundle.getString("state")
						// Clearing the challenge means each one is compared only once.
						state.store = null
					}

					if (extrasChallenge)
					{
						// The parsed query parameters become extras of the result intent.
						data.putExtras(bundle)
					}
					else
					{
						data.putExtra("error_message", "The referral response was missing a valid challenge string.")
						// Force the resultCode to be RESULT_CANCELED
						resultCodeFinal = Activity.RESULT_CANCELED
					}
				}
			}

			val referralActivity = state.handle as ReferralShareActivity

			// Results arriving while the fragment is detached are dropped.
			if (referralActivity.isAdded && referralActivity.activity != null)
			{
				referralActivity.activity!!.setResult(resultCodeFinal, data)
				referralActivity.activity!!.finish()
			}
		}
	}
}
