/*
 * Gson TypeToken that captures List<OrderFeedback> so that fromJson can build typed feedback
 * lists.
 */
package app.menu.data

import com.google.gson.reflect.TypeToken
import com.ixravel.solosdk.api.models.objects.OrderFeedback

class OrderFeedbackListToken : TypeToken<List<OrderFeedback>>()
