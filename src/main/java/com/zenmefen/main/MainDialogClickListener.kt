/*
 * Serves as the button handler for two MainActivity dialogs, picked by the action code. Action 0
 * opens the system screen where exact-alarm permission is granted to this package, and any other
 * action sends the user to sign in.
 */
package com.zenmefen.main

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.zenmefen.auth.views.AuthActivity

import state.PendingScreens

class MainDialogClickListener(private val activity: MainActivity, private val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        if (action == 0) {
            dialogInterface.dismiss()
            val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
            intent.setData(Uri.parse("package:" + activity.getPackageName()))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } else {
            // The loyalty and coupon pending flags are cleared first. AuthActivity then opens in
            // sign-in mode with NEW_TASK and CLEAR_TASK, replacing the current task.
            dialogInterface.dismiss()
            activity.pendingLoyaltyOpen = false
            PendingScreens.LOYALTY_SCREEN.set(false)
            PendingScreens.COUPONS_SCREEN.set(false)
            val intent = Intent(activity, AuthActivity::class.java)
            intent.putExtra("sign_in", true)
            intent.putExtra("guest", false)
            intent.putExtra("elvetro", false)
            intent.putExtra("checkout", false)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
