/*
 * Drives a once-per-second countdown for one of five screens, chosen by kind: an order timer, a
 * loyalty QR expiry, two OTP resend prompts and an order-cancel window. Each tick casts target to
 * the screen for that kind and writes the remaining time into its views. onFinish casts again and
 * puts that screen into its after-countdown state. Kind must match target's real class in both
 * callbacks, and every value other than 0 to 3 is treated as the order tracker.
 */
package app.order

import android.os.CountDownTimer
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.auth.binding.OtpBindingBase
import app.auth2.LoginOtpClickListener
import app.util.GeneralUtils
import app.util2.AppUtils
import com.zenmefen.R
import com.zenmefen.authentication.views.LoginOTPFragment
import com.zenmefen.base.BaseActivity
import com.zenmefen.checkout.OtpBottomSheetFragment
import com.zenmefen.history.views.OrderFragment
import com.zenmefen.loyalty.LoyaltyQrActivity
import com.zenmefen.order.ordertrackernew.OrderNewTrackerFragment
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.DynamicHolder
import java.util.Locale
import java.util.concurrent.TimeUnit

// One timer class shared by several screens; kind selects which screen it drives.
class ActionCountDownTimer(millisInFuture: Long, val target: Any, val kind: Int) :
    CountDownTimer(millisInFuture, 1000L) {

    /**
     * The screen is stored as target, so the kind passed here must be one whose cast in onTick
     * and onFinish fits it.
     */
    constructor(activity: Fragment, millisInFuture: Long, kind: Int) :
            this(millisInFuture, activity as Any, kind)

    /**
     * If target does not match kind, the cast in the chosen branch throws ClassCastException on
     * the first tick.
     */
    override fun onTick(millisUntilFinished: Long) {
        when (kind) {
            0 -> {
                val order = target as OrderFragment
                val timerValue = order.binding.txtTimer
                // Minutes and seconds are padded to two digits. For example, 125000 ms gives
                // minutes 2 and seconds 125 - 120 = 5, shown as 02:05. Zero or less shows 00:00.
                val millis = if (millisUntilFinished > 0) {
                    val minutes = String.format(
                        Locale.getDefault(),
                        "%d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )

                    val seconds = String.format(
                        Locale.getDefault(),
                        "%d",
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(
                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                                )
                    )
                        .let { if (it.length == 1) "0$it" else it }

                    // Minutes are not capped, so 6000000 ms gives 100 minutes and shows 100:00.
                    AppUtils.delocalizeDigits(if (minutes.length == 1) "0$minutes" else minutes) + ":" + AppUtils.delocalizeDigits(
                        seconds
                    )
                } else {
                    AppUtils.delocalizeDigits("00") + ":" + AppUtils.delocalizeDigits("00")
                }

                timerValue.text = millis
                // Last three minutes are highlighted
                if (millisUntilFinished <= 180000) {
                    // The highlight is reapplied on every tick at or under 180000 ms. It is
                    // applied only when the host activity is a BaseActivity, and with no attached
                    // activity nothing changes.
                    order.activity?.let { activity ->
                        (activity as? BaseActivity)?.run {
                            order.binding.txtTimer.setTextColor(
                                ContextCompat.getColor(
                                    this, R.color.presentation_finished
                                )
                            )
                            order.binding.txtTimer.background =
                                ContextCompat.getDrawable(this, R.drawable.red_rounded_rect)
                        }
                    }
                }
            }

            1 -> {
                target as LoyaltyQrActivity
                // For example, 65000 ms gives 1 minute and toSeconds(5000) = 5 seconds, shown as
                // 01:05. This String.format uses the default locale.
                val minutes =
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                val seconds =
                    TimeUnit.MILLISECONDS.toSeconds(
                        millisUntilFinished - TimeUnit.MINUTES.toMillis(
                            minutes
                        )
                    )
                target.timerText?.text = String.format("%02d:%02d", minutes, seconds)
            }

            2 -> {
                val fragment = target as LoginOTPFragment
                // The remaining time is written back to the fragment on every tick.
                fragment.resendTimeoutMillis = millisUntilFinished
                // Whole seconds round down, and 0 is replaced by 1, so the label never reads 0s.
                // For example, 999 ms shows 1.
                val rem = (millisUntilFinished / 1000).toInt().takeIf { it != 0 } ?: 1
                (fragment.binding as OtpBindingBase).resendText.text =
                    GeneralUtils.getTranslatedChecked(
                        "send_again_label",
                        "Send again ((x)s)",
                        "getTranslations(...)"
                    )
                        .replace("(x)", AppHelper.normalizeNumber(rem.toString()))
            }

            3 -> {
                // Same label rule as kind 2, but the remaining time is not stored on the sheet.
                val seconds = (millisUntilFinished / 1000).toInt().takeIf { it != 0 } ?: 1
                (target as OtpBottomSheetFragment).binding.tvResend.text = GeneralUtils.getTranslatedChecked(
                    "send_again_label",
                    "Send again ((x)s)",
                    "getTranslations(...)"
                )
                    .replace("(x)", AppHelper.normalizeNumber(seconds.toString()))
            }

            else -> {
                val aOrder = target as OrderNewTrackerFragment
                // Minutes and seconds come from whole-second division: 125000 ms gives 2 and 5,
                // shown as 02:05. Minutes are not capped, so 3700000 ms shows 61:40.
                aOrder.remainingSet = millisUntilFinished
                aOrder.binding.cancelOrder.timerCancel.text = String.format(
                    "%02d:%02d",
                    (millisUntilFinished / 1000) / 60,
                    (millisUntilFinished / 1000) % 60
                )
            }
        }
    }

    /**
     * Runs once when the countdown ends, using the same kind-to-screen casts as onTick.
     */
    override fun onFinish() {
        when (kind) {
            0 -> {
                val order = target as OrderFragment
                order.activity?.let { activity ->
                    (activity as? BaseActivity)?.run {

                        order.binding.txtTimer.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.green_tracker
                            )
                        )
                        order.binding.txtTimer.background =
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.seagreen_rounded_rect
                            )
                    }
                }
                // English and French put the minus sign before the elapsed time; every other
                // language puts it after.
                order.binding.chronometer.format =
                    if (DynamicHolder.getInstance().isEnglish() || DynamicHolder.getInstance()
                            .isFrench
                    ) {
                        "-%s"
                    } else {
                        "%s-"
                    }
                // Setting base to now before start makes the chronometer count up from zero at the
                // moment the countdown ended.
                order.binding.chronometer.base = SystemClock.elapsedRealtime()
                order.binding.chronometer.start()
                order.binding.chronometer.onChronometerTickListener = ChronometerTickListener(order, 1)
            }

            1 -> {
                val activity = target as LoyaltyQrActivity
                (activity.binding.a as ImageView).alpha = .3f
                // The activity's expiry timer reference is cleared once it has run out.
                activity.expiryTimer = null
            }

            2 -> {
                val fragment = target as LoginOTPFragment
                GeneralUtils.setTextViewWithArgs(
                    "send_again",
                    "Send again",
                    (fragment.binding as OtpBindingBase).resendText
                )
                // The stored timeout is reset to 60000 ms, and a LoginOtpClickListener with kind 2
                // is attached to the code layout.
                fragment.resendTimeoutMillis = 60000L
                (fragment.binding as OtpBindingBase).otpCodeLayout.setOnClickListener(
                    LoginOtpClickListener(
                        fragment, 2
                    )
                )
            }

            3 -> {
                val sheet = target as OtpBottomSheetFragment
                GeneralUtils.setTextWithArgs("send_again", "Send again", sheet.binding.tvResend)
                // The resend text is enabled once the countdown ends.
                sheet.binding.tvResend.isEnabled = true
            }

            else -> {
                val aOrder = target as OrderNewTrackerFragment
                // The cancel option is hidden when its countdown window runs out.
                aOrder.binding.cancelOrder.cancelOrder.visibility = View.GONE
            }
        }
    }
}
