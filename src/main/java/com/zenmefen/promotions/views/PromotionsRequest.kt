package com.zenmefen.promotions.views

import app.api.SoloApi
import app.util.callbacks.ResponseHandler2
import com.ixravel.solosdk.api.models.objects.OrderType
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import order.checkout.OrderSubmitFunction
import order.checkout.PromotionsPresenter

/**
 * The promotions screen's campaign request (PromotionsFragment starts it; a member the presenter gets later wins): a
 * signed-in customer's cart goes to the order calculation (OrderSubmitFunction, whose answer ResponseHandler2 10 turns
 * into the presenter's campaigns), a guest asks for the guest digital coupons (fetchConfig), which the same handler
 * reads ("data" with the promotions "included").
 */
fun PromotionsPresenter.getAvailablePromotions() {
    val customer = SessionStore2.getInstance().customer
    if (customer == null || !SessionStore2.getInstance().hasCustomer()) {
        SoloApi.createUserService().fetchConfig(ResponseHandler2(this, 10))
        return
    }
    val session = SessionStore.getInstance()
    // Delivery counts only with a delivery order type and an address or a location to deliver to.
    val isDelivery = session.orderType == OrderType.DELIVERY &&
        (session.orderAddress != null || session.deliveryLocation != null)
    val store = session.orderStore
    OrderSubmitFunction(this, session.concept, customer, isDelivery, store != null, store).invoke(session.cartMenuItems)
}
