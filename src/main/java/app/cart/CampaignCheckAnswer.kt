package app.cart

import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.Concept
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.MenuItemAttributes
import com.ixravel.solosdk.api.models.objects.OrderData
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import json.GsonProvider
import org.json.JSONException
import org.json.JSONObject

/**
 * The campaign check's answer (OrderSubmitter id 0, the cart priced with the campaign's id). An answer with an error
 * drops the campaign (its session fields cleared, the campaign taken off the screen and the answer's own message shown,
 * as for a refused coupon). Otherwise the campaign
 * is the session's applied one and the answer the presenter's orderData; its promotion line (an item promotion) is
 * added as the campaign item through applyItemPromotion, with the answer's price and quantity, as the coupon answer
 * adds its promotion item; without one the campaign shows with the new totals. [showLoading]: the user applied the
 * campaign and the cart screen showed its loading dialog, which closes here. [concept] is the session's at launch.
 */
class CampaignCheckAnswer(
    private val presenter: CartPresenter,
    private val campaign: Campaign,
    private val concept: Concept,
    private val showLoading: Boolean
) : (Any?) -> Any? {

    override fun invoke(response: Any?): Any? {
        val view = presenter.view
        try {
            val answer = response as? JSONObject ?: JSONObject(response.toString())
            if (answer.has("error") && !answer.isNull("error")) {
                presenter.clearCampaignFields()
                SessionStore.getInstance().setCampaignToAdd(null)
                view.showCampaign(null)
                view.showMessage(answer.getString("error"))
            } else {
                SessionStore.getInstance().setCampaignPromo(campaign)
                SessionStore.getInstance().setCampaignPromotion(campaign.promotion)
                val orderData = OrderData.parse(answer)
                presenter.orderData = orderData
                view.showVatAmount(AppHelper.lock.logObject(orderData.getVatAmount()))

                var promotionLine: MenuItem? = null
                val items = answer.optJSONArray("items")
                if (items != null) {
                    for (i in 0 until items.length()) {
                        val line = GsonProvider.getGson().fromJson(items.getJSONObject(i).toString(), MenuItem::class.java)
                        if (line.getIsPromotion()) {
                            promotionLine = line
                            break
                        }
                    }
                }
                // The promotion line's price and count are taken off the server totals and the campaign item added back
                // (updateTotals), as for a coupon's promotion line.
                presenter.discountRate = promotionLine?.getPrice() ?: 0.0
                presenter.discountCount = promotionLine?.getQuantity() ?: 0
                if (promotionLine != null) {
                    val attributes = MenuItemAttributes()
                    attributes.price = promotionLine.getPrice()
                    attributes.quantity = promotionLine.getQuantity()
                    presenter.applyItemPromotion(promotionLine.getId(), promotionLine.getQuantity(), promotionLine.getPrice(), attributes, campaign)
                } else {
                    view.showCampaign(campaign)
                    presenter.updateTotals(true, orderData, 0.0, false)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            CartPresenter.handleResponse(presenter, e)
        }
        if (showLoading) {
            view.hideProgress()
        }
        return Unit
    }
}
