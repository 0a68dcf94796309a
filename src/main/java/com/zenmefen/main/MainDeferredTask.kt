/*
 * Runs one of three deferred jobs on the main activity, chosen by mode when the task is built.
 * Mode 0 moves to the promotions screen and mode 1 asks for the exact-alarm permission. Any other
 * value asks for the notification permission and registers the push token of the signed-in
 * customer. Each job reads or writes the activity's own state, such as selectedMenuId,
 * pendingReload, fromChangeLanguage and its launchers. It also shows dialogs or navigates, so the
 * task has to run on the activity's main thread.
 */
package com.zenmefen.main

import android.app.AlarmManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.navigation.NavGraph
import com.zenmefen.R
import com.zenmefen.base.BaseApplication
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import app.util.GeneralUtils
import app.analytics2.HydraUserManager
import app.listeners.DialogDismissListener
import app.hydra.HydraControllerRegistry
import app.hydra.PushStub
import encryption.EncryptionUtils

class MainDeferredTask(
    val activity: MainActivity,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {

            // Navigate to the promotions when the current destination has that action
            0 -> with(activity) {
                // The menu selection is recorded even when the navigation below does not happen.
                selectedMenuId = R.id.nav_promotions_menu_item
                val isPreselectedBranch = SessionStore.getInstance().isPreselectedBranch()
                val currentDestination = this.navController.currentDestination
                currentDestination?.let { destination ->
                    val action = destination.getAction(R.id.action_global_promotions)
                    action?.let {
                        val destId = it.destinationId
                        // A graph destination searches itself and a plain destination searches its
                        // parent. navigate runs only when the action has a non-zero target and
                        // that target is found, so a missing target is skipped instead of
                        // throwing.
                        val graph = if (destination is NavGraph) destination else destination.parent
                        if (destId != 0 && graph != null && graph.findNode(destId) != null) {
                            this.navController.navigate(
                                R.id.action_global_promotions,
                                GeneralUtils.createBooleanArgs(
                                    "isBranchPreselected", "isFromPromotions",
                                    isPreselectedBranch, false
                                ),
                                null
                            )
                        }
                    }
                }
                Unit
            }

            // Ask for the exact alarm permission when it isn't granted
            1 -> {
                // Once the activity is finishing or destroyed, all work is skipped, including the
                // pendingReload reset, so no dialog is attached to a dying window.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // The exact-alarm check runs only from API 33 up. Older devices never see this
                    // dialog.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        if (!alarmManager.canScheduleExactAlarms()) {
                            val title: String
                            val message: String
                            val positive: String
                            val negative: String
                            // The Arabic or default strings are chosen by the app's own language
                            // flag, not by the device locale.
                            if (DynamicHolder.getInstance().isArabic) {
                                title = activity.resources.getString(R.string.notification_permission_ar)
                                message = activity.resources.getString(R.string.notification_settings_text_ar)
                                positive = activity.resources.getString(R.string.settings_text_ar)
                                negative = activity.resources.getString(R.string.cancelText_ar)
                            } else {
                                title = activity.resources.getString(R.string.notification_permission)
                                message = activity.resources.getString(R.string.notification_settings_text)
                                positive = activity.resources.getString(R.string.settings_text)
                                negative = activity.resources.getString(R.string.cancelText)
                            }
                            activity.showAlertDialog(title, message, positive,
                                MainDialogClickListener(activity, 0), negative,
                                DialogDismissListener(4))
                        }
                    }
                    // pendingReload is cleared whether or not the dialog was shown, as long as the
                    // activity is still alive.
                    activity.pendingReload = false
                }
                Unit
            }

            // Ask for the notification permission and register the push token of the signed-in customer
            else -> with(activity) {
                val app = applicationContext as? BaseApplication
                // Nothing runs until the application reports it is initialized. A context that is
                // not a BaseApplication is treated as not ready.
                if (app != null && app.isInitialized()) {
                    // The runtime notification permission exists only from API 33. The request is
                    // skipped while fromChangeLanguage is set.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !fromChangeLanguage) {
                        if (ContextCompat.checkSelfPermission(
                                activity,
                                "android.permission.POST_NOTIFICATIONS"
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            // The answer to this request arrives in cartLauncher's callback, not
                            // here. When the permission is already granted, pendingReload is set
                            // and push preferences are synced with true.
                            cartLauncher.launch("android.permission.POST_NOTIFICATIONS")
                        } else {
                            pendingReload = true
                            syncPushPreferences(true)
                        }
                    }

                    val sessionStore = SessionStore2.getInstance()
                    if (sessionStore != null) {
                        val customer = sessionStore.customer
                        val attributes = customer?.getAttributes()
                        val firebaseToken = sessionStore.firebase
                        // Registration needs a non-blank token and a signed-in customer with
                        // attributes. If any of these is missing, the whole block is silently
                        // skipped.
                        if (firebaseToken != null && firebaseToken.isNotBlank()
                            && sessionStore.hasCustomer() && customer != null && attributes != null) {
                            try {
                                val level = HydraUserManager.consoleLogLevel
                                val hydraManager = EncryptionUtils.getHydraManager(this.applicationContext)
                                if (hydraManager != null) {
                                    // The mobile number is passed in both the first and fifth
                                    // positions, and null attributes become empty strings.
                                    hydraManager.signIn(
                                        attributes.getMobile() ?: "",
                                        attributes.getFirstName() ?: "",
                                        attributes.getLastName() ?: "",
                                        attributes.getEmail() ?: "",
                                        attributes.getMobile() ?: "",
                                        emptyMap<String, String>()
                                    )
                                }
                                // Double-checked creation. The outer check avoids taking the lock
                                // once an instance exists. The inner check stops two threads that
                                // both saw null from each creating one.
                                if (PushStub.instance == null) {
                                    synchronized(PushStub::class.java) {
                                        if (PushStub.instance == null) {
                                            PushStub.instance = PushStub(0)
                                        }
                                    }
                                }
                                // The manager is fetched again, this time with the activity as
                                // context. The token is processed with the registered-via-app tag
                                // only if a manager is returned.
                                val hm = EncryptionUtils.getHydraManager(this)
                                if (hm != null) {
                                    HydraControllerRegistry.getController(hm)
                                        .processToken2(this, firebaseToken, "TOKEN_REGISTERED_VIA_APP")
                                }
                            } catch (e: Exception) {
                                e.message
                            }
                        }
                    }
                }
            }
        }
    }
}
