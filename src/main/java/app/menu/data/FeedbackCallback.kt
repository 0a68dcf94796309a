/*
 * Handles the two chained responses behind the order status timeline, with kind choosing the path.
 * Kind 0 replaces the owner's ratings with the parsed data array, then requests ratings for the
 * owner's current order with a kind 1 callback. Kind 1 takes the last parsed feedback and copies
 * the scores of the included ratings it references onto the owner's ratings, matching by topic
 * name. It then shows the timeline for the order it was given. Errors are logged and the timeline
 * is still shown; for kind 0 it is shown with an emptied list.
 */
package app.menu.data

import app.api.SoloApi
import json.GsonProvider
import logging.Logger2
import app.solo.ResultCallback
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderFeedback
import com.ixravel.solosdk.api.models.objects.Rating
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FeedbackCallback(
    private val owner: OrderTrackingPresenter,
    private val order: OrderDetails,
    private val kind: Int
) : ResultCallback {

    override fun onSuccess(response: Any) {
        when (kind) {
            0 -> {
                // The list is cleared before parsing, so a missing data array leaves it empty
                // rather than stale.
                owner.ratings.clear()
                try {
                    val json = JSONObject(response.toString())
                    val rating = json.optJSONArray("data")
                    if (rating != null) {
                        owner.ratings.addAll(GsonProvider.getGson().fromJson<Collection<Rating>>(rating.toString(), RatingListTypeToken2().type))
                    }
                    val details = owner.order
                    if (details != null) {
                        // The timeline is shown by this kind 1 callback's success or error path,
                        // not here.
                        SoloApi.createRatingService().fetchRatings(details.id, FeedbackCallback(owner, details, 1))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    onError(e.message ?: "")
                }
            }
            else -> {
                val included: JSONArray?
                val feedbacks: ArrayList<OrderFeedback>
                val count: Int
                try {
                    val result = JSONObject(response.toString())
                    val orders = result.optJSONArray("data")
                    included = result.optJSONArray("included")
                    feedbacks = ArrayList<OrderFeedback>()
                    if (orders != null) {
                        feedbacks.addAll(GsonProvider.getGson().fromJson<Collection<OrderFeedback>>(orders.toString(), OrderFeedbackListTypeToken().type))
                    }
                    count = feedbacks.size
                } catch (e: JSONException) {
                    e.printStackTrace()
                    onError(e.message ?: "")
                    return
                }
                try {
                    if (count > 0) {
                        // Only the newest entry counts: with feedbacks [a, b], only b's ratingIds
                        // are matched.
                        val feedback = feedbacks.get(feedbacks.size - 1)
                        if (included != null) {
                            for (p in 0 until included.length()) {
                                val rating = GsonProvider.getGson().fromJson<Rating>(included.getJSONObject(p).toString(), RatingTypeToken().type)
                                if (feedback.ratingIds.contains(rating.id)) {
                                    // Copy the score onto the first rating whose name matches the topic
                                    for (rate in owner.ratings) {
                                        // Topic and name are compared ignoring case. For example,
                                        // an included rating with topic "Food" and score 4 sets
                                        // the score of an owner rating named "food" to 4.
                                        if (rating.attributes.topic.equals(rate.attributes.name, true)) {
                                            rate.attributes.rating = rating.attributes.rating
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                    (owner.view as OrderTrackingView).showStatusTimeline(order.orderStatus, owner.ratings)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    onError(e.message ?: "")
                    return
                }
            }
        }
    }

    override fun onError(error: Any) {
        when (kind) {
            0 -> {
                Logger2.logError(error)
                // The error path shows the timeline with no ratings instead of those from an
                // earlier load.
                owner.ratings.clear()
                (owner.view as OrderTrackingView).showStatusTimeline(order.orderStatus, owner.ratings)
            }
            else -> {
                Logger2.logError(error)
                (owner.view as OrderTrackingView).showStatusTimeline(order.orderStatus, owner.ratings)
            }
        }
    }
}
