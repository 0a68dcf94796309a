/*
 * Shows a loyalty QR code screen with a translated title and description. onCreate inflates the
 * layout, requires every child view and keeps the image, divider, title and description views in
 * the binding and the countdown text in timerText. It then reads code, expires-at and qr-data from
 * the extras and runs setupViews, setupFonts and setupTranslations through the injected
 * presenter's view. setupViews launches a coroutine with the current qrData, and showQrData stores
 * new data and calls setupViews again. Several LoyaltyView callbacks have empty bodies.
 */
package com.zenmefen.loyalty

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.zenmefen.common.toolbar.TitleToolbar
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.LoyaltyTierV2
import com.ixravel.solosdk.api.models.objects.LoyaltyV2
import coroutines.CoroutineLauncher
import coroutines.CoroutineScopes
import javax.inject.Inject
import app.permission.MainPresenter as LoyaltyPresenter
import app.loyalty.ui.LoyaltyView
import app.coroutines.SwitchedSuspendLambda
import app.order.ActionCountDownTimer
import views.ViewUtils

class LoyaltyQrActivity : Hilt_LoyaltyQrActivity(), LoyaltyView {

    /**
     * Hilt injects this before the onCreate body runs; setPresenter can replace it later.
     */
    @Inject lateinit var loyaltyPresenter: LoyaltyPresenter

    lateinit var binding: LoyaltyQrBinding
    /**
     * Filled from the "code" extra, with "" when the extra is absent.
     */
    var code      : String         = ""
    var expiresAt : Long           = 0
    var qrData    : String         = ""
    /**
     * Set to null in onDestroy so the activity drops its reference to the timer.
     */
    var expiryTimer: ActionCountDownTimer? = null

    /** The code's remaining time ("mm:ss"), written by the expiry timer (ActionCountDownTimer kind 1) on every tick. */
    var timerText: TextView? = null

    /** How long the shown code stays valid: the "expires-at" extra; 0 (none given) starts no timer. */
    val countdownMillis: Long
        get() = expiresAt

    // ── Lifecycle ─────────────────────────────────────────────────────────────
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each lookup below must find its child, or it throws an exception that names the missing
        // resource.
        val view = layoutInflater.inflate(2131558456, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Several lookup results are discarded; those lookups only make the views mandatory.
        ViewUtils.findChildViewById(2131362142, view) as MaterialButton? ?: throw missingView(2131362142)
        ViewUtils.findChildViewById(2131362356, view) as ConstraintLayout? ?: throw missingView(2131362356)
        ViewUtils.findChildViewById(2131362459, view) as ConstraintLayout? ?: throw missingView(2131362459)
        ViewUtils.findChildViewById(2131362574, view) as MaterialCardView? ?: throw missingView(2131362574)
        val qrImage = ViewUtils.findChildViewById(2131363332, view) as ImageView?
            ?: throw missingView(2131363332)
        val divider = ViewUtils.findChildViewById(2131363432, view) as View?
            ?: throw missingView(2131363432)
        ViewUtils.findChildViewById(2131364677, view) as TitleToolbar? ?: throw missingView(2131364677)
        val titleView = ViewUtils.findChildViewById(2131364808, view) as TextView?
            ?: throw missingView(2131364808)
        val descriptionView = ViewUtils.findChildViewById(2131364809, view) as TextView?
            ?: throw missingView(2131364809)
        timerText = ViewUtils.findChildViewById(2131364862, view) as TextView? ?: throw missingView(2131364862)

        val layout = view as ConstraintLayout
        val qrBinding = LoyaltyQrBinding()
        qrBinding.a = qrImage
        qrBinding.b = divider
        qrBinding.c = titleView
        qrBinding.d = descriptionView
        binding = qrBinding
        setContentView(layout)
        // With no extras at all, code, expiresAt and qrData keep their defaults of "", 0 and "".
        intent.extras?.let { extras ->
            extras.getInt("points", 0)
            extras.getDouble("value", 0.0)
            code = extras.getString("code", "")
             (extras.getString("expires-at")?.toLong()).also {
                if (it != null) expiresAt = it
            }
            // The Elvis operator keeps the current qrData when the extra is missing.
            qrData = extras.getString("qr-data") ?: qrData
        }
        // The setup calls go through the presenter's view rather than this, and run in this order:
        // views, fonts, translations.
        val loyaltyView = loyaltyPresenter.view as LoyaltyView
        loyaltyView.setupViews()
        loyaltyView.setupFonts()
        loyaltyView.setupTranslations()
    }

    override fun onDestroy() {
        super.onDestroy()
        expiryTimer = null
    }

    override fun setPresenter(presenter: Any) {
        this.loyaltyPresenter = presenter as LoyaltyPresenter
    }

    override fun setupFonts() {
    }

    override fun showMessage(message: String) {

    }

    /** The account's fresh "qr-data" (JSON text): kept as [qrData] and the code drawn again. */
    override fun showQrData(json: String) {
        // runOnUiThread puts the field update and setupViews on the main thread, running them at
        // once if already there.
        runOnUiThread {
            qrData = json
            setupViews()
        }
    }

    override fun showLoyalty(viewModel: LoyaltyV2) {
        TODO("Not yet implemented")
    }

    override fun showTier(
        tier: LoyaltyTierV2,
        cartValueCap: Int,
        nonRedeemablePointsCap: Int,
        currentPointsCap: Int,
        isNonAvailing: Boolean,
        loyalty: LoyaltyV2
    ) {
    }

    override fun showLoyaltyCard(loyalty: LoyaltyV2, activeDrawer: String) {
    }

    /**
     * The loading dialog is shown and then dismissed before the coroutine is launched in the
     * global scope, so the dialog does not cover the coroutine's work.
     */
    override fun setupViews() {
        showLoadingDialog()
        // The local copy fixes the value handed to the coroutine, so a later showQrData call does
        // not change what this launch receives.
        val qrData = this.qrData
        dismissDialogs()
        CoroutineLauncher.launch(
            CoroutineScopes.global,
            null,
            null,
            SwitchedSuspendLambda(this, qrData, null, 26),
            3
        )
    }

    /**
     * Both texts fall back to the English defaults when no translation exists.
     */
    override fun setupTranslations() {
        (binding.c as TextView).text = SessionStore.getInstance()
            .translateOrDefault("claim_your_discount", "Claim your discount")
        (binding.d as TextView).text = SessionStore.getInstance()
            .translateOrDefault("when_come_to_order",
                "When you come in to order, tell this promo code to get your discount:")
    }
}
