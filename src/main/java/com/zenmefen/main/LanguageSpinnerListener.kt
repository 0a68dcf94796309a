/*
 * Switches the app language when the user picks a new spinner entry. The chosen label becomes a
 * language code. That code is stored through DynamicHolder, logged as an event, applied to the
 * resource configuration and SoloSession, and reported to the server. The activity then restarts
 * through SplashActivity. The shared IntRef holds the position that counts as already active.
 */
package com.zenmefen.main

import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.AdapterView

import androidx.drawerlayout.widget.DrawerLayout

import app.api.SoloApi
import app.media.MediaHandler
import app.push.ActionHandler
import app.solo.SoloSession

import com.zenmefen.R
import com.zenmefen.splash.SplashActivity
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore2

import java.util.HashMap
import java.util.Locale
import java.util.UUID

import kotlin.jvm.internal.Ref

class LanguageSpinnerListener(
    private val initialized: Ref.IntRef,
    private val languages: ArrayList<String>,
    private val activity: MainActivity
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Picking the position already stored in the shared IntRef, for example index 1 when
        // element is 1, returns before any side effect.
        if (position == initialized.element) return
        val key = languages.get(position)
        // Labels are compared with localized string resources, and a label matching none of them
        // leaves the code empty, so the check below returns early.
        var languageCode: String? = ""
        if (key == activity.getString(R.string.label_english)) {
            languageCode = "en"
        } else if (key == activity.getString(R.string.label_arabic)) {
            languageCode = "ar"
        } else if (key == activity.getString(R.string.label_french)) {
            languageCode = "fr"
        }

        if (languageCode!!.length <= 0) return

        (activity.binding.drawerLayout as DrawerLayout).closeDrawers()

        val attr = HashMap<String, String>()
        DynamicHolder.getInstance().setLanguage(languageCode)
        attr["ChangeLanguage"] = languageCode.uppercase(Locale.getDefault())

        activity.logEvent("ChangeLanguage", attr, null, 0.0)
        DynamicHolder.getInstance().applyLocale(activity)
        // Updating the resource configuration here makes strings resolve in the new locale before
        // the restart.
        val config = Configuration()
        config.locale = Locale(languageCode)
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics())
        SoloSession.getInstance()!!.setLanguage(DynamicHolder.getInstance().localeTag)
        // Fails fast when the presenter is not initialized.
        activity.mainPresenter
        // A stored customer with a device id gets a language update. Otherwise, a non-empty
        // Firebase value leads to device registration, creating and persisting a random UUID if no
        // unique id exists. With neither, no server call is made.
        if (SessionStore2.getInstance().hasCustomer() && !SessionStore2.getInstance().getDeviceId().isEmpty()) {
            SoloApi.createPaymentService().updateLanguage(SessionStore2.getInstance().getDeviceId(), DynamicHolder.getInstance().languageTag, MediaHandler(20))
        } else if (!SessionStore2.getInstance().getFirebase().isEmpty()) {
            var uniqueId: String = SessionStore2.getInstance().getUniqueId()
            if (uniqueId.isEmpty()) {
                uniqueId = UUID.randomUUID().toString()
                SessionStore2.getInstance().setUniqueId(uniqueId)
            }
            var version: String? = null
            var phone: String? = null
            if (SessionStore2.getInstance().hasCustomer()) {
                version = SessionStore2.getInstance().getUserId()
                phone = SessionStore2.getInstance().getCustomer().getAttributes().getMobile()
            }
            SoloApi.createPaymentService().registerDevice(SessionStore2.getInstance().getFirebase(), uniqueId, phone, version, ActionHandler(20))
        }

        // The SplashActivity launch carries the fromChangeLanguage extra and no animation, and
        // finish() removes this activity.
        val i = Intent(activity, SplashActivity::class.java)
        i.putExtra("fromChangeLanguage", true)
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        activity.startActivity(i)
        activity.overridePendingTransition(0, 0)
        activity.finish()
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {
    }
}
