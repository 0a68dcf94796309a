/*
 * Acts on the rider's phone number for the tracker screen and is run with a MainActivity. The two
 * public constructors differ only in argument order, and that order picks the mode: (fragment,
 * phone) gives mode 1 and (phone, fragment) gives mode 0. Mode 0 opens a WhatsApp chat with the
 * rider, prefilled with order details, and falls back to the WhatsApp store page. Mode 1 shows or
 * hides the call and message buttons and wires them to RiderContactClickListener.
 */
package app.order.tracker

import android.content.Intent
import android.net.Uri
import android.view.View
import com.zenmefen.main.MainActivity
import com.zenmefen.order.ordertrackernew.OrderNewTrackerFragment
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore

class RiderContactAction private constructor(
    private val mode: Int,
    private val fragment: OrderNewTrackerFragment,
    private val phone: String?
) : (MainActivity) -> Unit {

    constructor(fragment: OrderNewTrackerFragment, phone: String?) : this(1, fragment, phone)

    constructor(phone: String?, fragment: OrderNewTrackerFragment) : this(0, fragment, phone)

    override fun invoke(activity: MainActivity) {
        when (mode) {
            0 -> {
                var item = ""
                try {
                    // Both the dialing code and the number lose every "+", so they compare as bare
                    // digits.
                    val cconcat = SessionStore.getInstance().concept.dialingCode.trim().replace("+", "")

                    // A null phone throws here and lands in the catch below.
                    var caller = phone!!.trim().replace("+", "")
                    // The code is added only when the number does not already start with it. With
                    // code "+1", "+15550100" becomes "15550100" and stays that way, while
                    // "5550100" becomes "15550100".
                    if (!caller.startsWith(cconcat))
                        caller = cconcat + caller

                    val orderId = fragment.orderId
                    val store = fragment.orderStore
                    // item stays empty when there is no store or the store has no name.
                    if (store != null) {
                        val name = store.attributes?.name
                        if (name != null)
                            item = name
                    }

                    val orderDetail = AppHelper.buildOrderInfo(orderId, item)

                    val packageName = "com.whatsapp"
                    val mngr = activity.packageManager
                    val sendIntent =
                        Intent(Intent.ACTION_VIEW)
                    // Despite its name, this holds the WhatsApp send link with the digits-only
                    // number and the order text.
                    val countryCode = "https://api.whatsapp.com/send?phone=$caller&text=$orderDetail"
                    // Because the intent is limited to the WhatsApp package, resolveActivity finds
                    // nothing when that app is absent.
                    sendIntent.setPackage(packageName)
                    sendIntent.data = Uri.parse(countryCode)

                    if (sendIntent.resolveActivity(mngr) != null) {
                        fragment.startActivity(sendIntent)
                    } else {
                        // WhatsApp is not installed, so open its store page
                        fragment.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=$packageName")
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Any failure while building or starting the chat, including a null phone,
                    // ends on the WhatsApp store page.
                    e.printStackTrace()
                    //playstore
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.whatsapp")
                        )
                    )
                }
            }
            else -> {
                val binding = fragment.orderTrackerBinding
                val statusTracker = binding.statusTracker

                // A null number is treated like a blank one, which hides both buttons.
                if (!(phone ?: "").isBlank()) {
                    statusTracker.callRider.visibility = View.VISIBLE
                    statusTracker.messageRider.visibility = View.VISIBLE

                    // Both listeners capture the same phone value; only their mode differs.
                    statusTracker.callRider.setOnClickListener(RiderContactClickListener(fragment, phone, 0))

                    statusTracker.messageRider.setOnClickListener(RiderContactClickListener(fragment, phone, 1))
                } else {
                    statusTracker.callRider.visibility = View.GONE
                    statusTracker.messageRider.visibility = View.GONE
                }
            }
        }
    }
}
