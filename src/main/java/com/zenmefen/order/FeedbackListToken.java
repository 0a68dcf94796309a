/*
 * Gson type token that lets OrderCallback parse feedback arrays into a List of OrderFeedback.
 */
package com.zenmefen.order;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.OrderFeedback;

import java.util.List;

class FeedbackListToken extends TypeToken<List<OrderFeedback>> {
    public FeedbackListToken() {}
}
