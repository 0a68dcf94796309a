/*
 * Adapts one held object to many callback interfaces, with an integer kind choosing how the shared
 * methods behave. Each constructor fixes both values; for example, the size constructor wraps a
 * MutableStateFlow of counters as kind 28. Each method casts target to the type it needs, so
 * calling it on an instance built for another kind fails with a ClassCastException. Retrofit
 * results pass through onResponse or onFailure to a ResultCallback target. onSuccess and onError
 * branch on kinds 6, 17 and 20, and any other kind goes to a function that receives a
 * HomeResponse.
 */
package app.callback2

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.ResponseBody

import kotlinx.coroutines.flow.MutableStateFlow

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Region
import android.util.Log

import androidx.credentials.CredentialProvider
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.FlagSet
import com.mukeshsolanki.OnOtpCompletionListener
import intents.IntentResultListener
import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher

import app.solo.ResultCallback
import app.network.DispatchingCallback
import com.facebook.FacebookSdk
import app.ui.components.SingletonComponent
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener
import com.google.android.gms.tasks.OnFailureListener
import com.zenmefen.auth.views.GuestActivity
import com.zenmefen.authentication.views.LoginOTPFragment
import com.zenmefen.feedback.FeedbackActivity
import com.zenmefen.model.HomeResponse
import com.zenmefen.places.PlacesActivity
import com.zenmefen.router.RouterActivity
import com.zenmefen.utils.handler.ErrorHandler
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.OrderFeedback
import com.ixravel.solosdk.api.models.objects.Promotion
import com.ixravel.solosdk.api.models.objects.Rating
import app.order2.CampaignListToken
import app.order2.PromotionArrayListToken
import json.GsonProvider
import logging.Logger2
import auth.LoginView
import app.places.PlacesMapReadyCallback
import app.menu.data.OrderFeedbackListToken
import app.menu.data.OrderTrackingPresenter
import app.menu.data.OrderTrackingView
import app.menu.data.SingleRatingTypeToken
import app.loyalty.ui.TierListTokenB
import app.sort.SortComparator
import tiers.CategoryCallback

import java.io.IOException
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.jvm.functions.Function1

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * target is the object a kind acts on, and kind picks the branch in onSuccess and onError; both
 * are public JVM fields, fixed at construction.
 */
class MultiCallback(@JvmField val target: Any?, @JvmField val kind: Int)
	: Subtitle, ResultCallback, ContentTypeMatcher, Callback<Any?>, IntentResultListener,
	OnOtpCompletionListener, OnFailureListener, OnCameraIdleListener, ComponentSupplier {

	/** Kind 29 (the menu's slider placeholder binding): the shimmer layout it wraps. */
	val shimmerLayout: com.facebook.shimmer.ShimmerFrameLayout
		get() = target as com.facebook.shimmer.ShimmerFrameLayout

	/**
	 * Kind 9 (ElvetroNewActivity's add-vehicle dialog callback): the car was saved, so the screen
	 * closes or, opened from the profile, lists the customer's cars again (the body the merged
	 * callback keeps in app.callback.FavoritesStateCollector).
	 */
	fun finishElvetro() = app.callback.FavoritesStateCollector(target, kind).finishElvetro()

	/**
	 * A null array throws IllegalArgumentException("Cannot be null"), and an array of 6 or 8
	 * labels fails the require check, so only exactly 7 labels become the kind-3 target.
	 */
	constructor(weekDayLabels: Array<CharSequence?>?) : this(
		weekDayLabels?.also {
			require(it.size == 7) { "Array must contain exactly 7 elements" }
		} ?: throw IllegalArgumentException("Cannot be null"),
		3
	)

	/**
	 * The activity's feedbackPresenter is set only after the primary constructor has stored target
	 * and kind 4, so the activity never sees a half-built instance.
	 */
	constructor(activity: FeedbackActivity) : this(activity, 4) {
		activity.feedbackPresenter = this
	}

	// The byte parameter only distinguishes this constructor; the kind selects the held object.
	constructor(kind: Int, marker: Byte) : this(
		when (kind) {
			// Kind 14 holds a copy-on-write list, 19 the named private preferences file, 24 an
			// empty Region and 27 a FlagSet builder for notifyIf; every other kind gets an empty
			// HashSet.
			14 -> CopyOnWriteArrayList<Any?>()
			19 -> FacebookSdk.getApplicationContext()
				.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
			24 -> Region()
			27 -> FlagSet.Builder()
			else -> HashSet<Any?>()
		},
		kind
	)

	/**
	 * The unmodifiable view still reflects later changes made through the original list; getCues
	 * returns this target as the cue list.
	 */
	constructor(list: ArrayList<*>) : this(Collections.unmodifiableList(list), 12)

	/**
	 * One counter per slot, all starting at 0; incrementTableCounts reads and replaces this array.
	 */
	constructor(size: Int) : this(MutableStateFlow(IntArray(size)), 28)

	/**
	 * The held cues form a single event at time 0. A negative time such as -5 returns index 0,
	 * while time 0 or later returns -1 because no later event exists.
	 */
	override fun getNextEventTimeIndex(time: Long): Int {
		if (time < 0L) {
			return 0
		}
		return -1
	}

	/**
	 * Kind 26 (Hilt_BaseApplication's component manager): builds the application's component around the
	 * application held as target.
	 */
	override fun get(): Any {
		// Each call builds a new component around the held application context.
		return SingletonComponent(ApplicationContextModule(this.target as Context))
	}

	override fun contains(contentType: ContentType): Boolean {
		// The held ContentType is the pattern, and the incoming type is matched against it.
		return contentType.match(this.target as ContentType)
	}

	fun notifyIf(maxSize: Int, condition: Boolean) {
		// The builder comes from the kind-27 constructor; nothing is added when condition is
		// false.
		val builder = this.target as FlagSet.Builder
		if (condition) {
			builder.add(maxSize)
		}
	}

	override fun getCues(time: Long): List<Cue> {
		// Any time at or after the single event returns the whole held list, and earlier times see
		// no cues.
		if (time >= 0L) {
			return this.target as List<Cue>
		}
		return emptyList()
	}

	override fun onCameraIdle() {
		// A set suppressTextWatch swallows exactly one idle event: it is cleared and the camera
		// position is not sent.
		val map = ((this.target as PlacesMapReadyCallback).activity as PlacesActivity)
		if (map!!.suppressTextWatch) {
			map.suppressTextWatch = false
			return
		}
		// Later idles clear isInitialCamera and pass the camera's centre to the presenter.
		map.isInitialCamera = false
		val v = map.presenter
		val position = map.map.cameraPosition.target
		v.updateLocation(position)
	}

	override fun onIntentResult(intent: Intent?) {
		// A null intent is ignored, and a missing handling activity is only printed.
		if (intent != null)
			try {
				(this.target as GuestActivity).resolutionLauncher.launch(intent)
			} catch (e: ActivityNotFoundException) {
				e.printStackTrace()
			}
	}

	override fun getEventTime(index: Int): Long {
		// Index 0 is the only event; any other index makes checkArgument throw
		// IllegalArgumentException.
		Assertions.checkArgument(index == 0)
		return 0L
	}

	override fun onOtpCompleted(otp: String) {
		(this.target as LoginOTPFragment).verifyOtp(otp)
	}

	override fun getEventTimeCount(): Int {
		return 1
	}

	fun incrementTableCounts(tableIds: Set<Int>) {
		// An empty set returns at once, so no new value is set on the flow.
		if (tableIds.isNotEmpty()) {
			val versions = this.target as MutableStateFlow<IntArray>
			var prevValue: IntArray
			var nextValue: IntArray
			// A fresh array is built on every attempt, so the value already read is never changed.
			// The loop repeats until versions.compareAndSet accepts the pair. Ids outside 0 until size are
			// ignored. For example, [0, 2, 5] with ids {1, 7} becomes [0, 3, 5].
			do {
				prevValue = versions.value
				val current = prevValue as IntArray
				nextValue = IntArray(current.size)
				for (index in 0 until current.size) {
					if (tableIds.contains(index)) {
						nextValue[index] = current[index] + 1
					}
					else {
						nextValue[index] = current[index]
					}
				}
			} while (!versions.compareAndSet(
					prevValue,
					nextValue
				)
			)
		}
	}

	override fun onError(error: Any?) {
		when (kind) {
			// Kind 6 logs the error and still shows the timeline with the presenter's current
			// ratings, unchanged.
			6 -> {
				Logger2.log(error)
				val t = (this.target as OrderTrackingPresenter)
				(t.view as OrderTrackingView).showStatusTimeline(null, t.ratings)
			}
			// Kind 17 shows the message ErrorHandler derives from the error, with the translated
			// "an_error_occurred" text passed as the fallback.
			17 -> {
				Logger2.log(error)
				val t = (this.target as DispatchingCallback)
				(t.primary as LoginView).showError(ErrorHandler.getErrorMessage(error, SessionStore.getInstance().translate("an_error_occurred"), null))
			}
			// Kind 20 wraps any non-Throwable error in a Throwable carrying the translated default
			// message; an exception thrown by the callback's onError is printed, not rethrown.
			20 -> {
				val t = (this.target as CategoryCallback)
				try {
					if (error is Throwable) {
						t.onError(error)
					} else {
						t.onError(Throwable(SessionStore.getInstance().translateOrDefault("an_error_occurred", "An error occurred.")))
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
			else -> {
				(this.target as Function1<HomeResponse?, Unit>).invoke(HomeResponse(false, error))
			}
		}
	}

	/**
	 * A transport failure is printed and then forwarded unchanged to the ResultCallback target.
	 */
	override fun onFailure(call: Call<Any?>, error: Throwable) {
		error.printStackTrace()
		(this.target as ResultCallback).onError(error)
	}

	/**
	 * A successful body becomes a JSONObject. For example, [{"a":1}] arrives as
	 * {"translations":[{"a":1}]}, while {"a":1} is parsed as it stands. A null body sends the
	 * empty string, and an unsuccessful response sends its error body parsed as an object to
	 * onError.
	 */
	override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
		val t = this.target as ResultCallback
		try {
			if (response.isSuccessful) {
				if (response.body() != null) {
					// The body is read into a string once and the parse works from that string;
					// only a first character of "[" chooses the array path.
					val responseBody = (response.body() as ResponseBody).string()
					if (responseBody!!.isNotEmpty() && responseBody[0]
							.toString().equals("[", ignoreCase = true)
					) {
						val jSONArray = JSONArray(responseBody)
						val jSONObject = JSONObject()
						jSONObject.put("translations", jSONArray)
						t!!.onSuccess(jSONObject)
					} else {
						t!!.onSuccess(JSONObject(responseBody))
					}
				} else {
					t!!.onSuccess("")
				}
			} else {
				val responseBody = response.errorBody()!!.string()
				// An error body that is not a JSON object throws JSONException, which the catch
				// below turns into onError.
				t!!.onError(JSONObject(responseBody))
			}
		} catch (e: JSONException) {
			e.printStackTrace()
			t!!.onError(e)
		} catch (e: IOException) {
			// An IOException is printed and passed to the callback's onError.
			e.printStackTrace()
			t!!.onError(e)
		}
	}

	@Throws(JSONException::class)
	override fun onSuccess(result: Any?) {
		when (kind) {
			// Kind 6 uses only the last feedback in data. Each included rating whose id is listed
			// in its ratingIds copies its score onto a presenter rating. For example, an included
			// rating with topic "Food" and score 4 sets the presenter rating named "food" to 4.
			// The timeline is shown even when data or included is missing.
			6 -> {
				val t = (this.target as OrderTrackingPresenter)
				try {
					val dataObj = JSONObject(result!!.toString())

					val data = dataObj.optJSONArray("data")
					val included = dataObj.optJSONArray("included")
					val feedbackArrayList = ArrayList<OrderFeedback>()
					if (data != null) {
						val feedbackArray = GsonProvider.getGson().fromJson<ArrayList<OrderFeedback>>(
							data.toString(),
							OrderFeedbackListToken().type
						)
						feedbackArrayList.addAll(feedbackArray)
					}
					if (feedbackArrayList.size > 0) {
						val feedback: OrderFeedback = feedbackArrayList[feedbackArrayList.size - 1]

						if (included != null) {
							for (i in 0 until included.length()) {
								val feedbackRating = GsonProvider.getGson().fromJson<Any>(
									included.getJSONObject(i).toString(), SingleRatingTypeToken().type
								) as Rating

								if (feedback.ratingIds.contains(feedbackRating.id)) {
									// Copy the score onto the first rating whose name matches the topic.
									for (rating in t.ratings) {
										if (feedbackRating.attributes.topic.equals(
												rating.attributes.name,
												ignoreCase = true
											)
										) {
											rating.attributes.rating = feedbackRating.attributes.rating
											break
										}
									}
								}
							}
						}
					}

					(t.view as OrderTrackingView).showStatusTimeline(null, t.ratings)

				} catch (e: JSONException) {
					e.printStackTrace()
					// The message goes through onError, whose kind-6 branch logs it and still
					// shows the timeline.
					onError(e.message ?: "")
				}
			}
			17 -> {
				// Kind 17 ignores the result and shows the translated success toast.
				val t = (this.target as DispatchingCallback)
				(t.primary as LoginView).showToast(SessionStore.getInstance().translate("forgot_password_success"))
			}
			20 -> {
				// Kind 20 parses data as a tier list, sorts it in place with SortComparator(21)
				// and delivers it; a null list becomes an empty ArrayList.
				try {
					val userCredentials = JSONObject(result!!.toString())
					val dataObj: JSONArray = userCredentials.getJSONArray("data")
					val type: Type = TierListTokenB().type
					val tierList = GsonProvider.getGson()
						.fromJson<MutableList<Any?>>(dataObj.toString(), type)
					Collections.sort(tierList, SortComparator(21))
					val t = (this.target as CategoryCallback)
					t.onResult(tierList ?: ArrayList<Any?>())

				} catch (e: JSONException) {
					// On a parse failure the CategoryCallback gets onError.
					e.printStackTrace()
					(this.target as CategoryCallback).onError(e)
				}
			}
			else -> {
				// For any other kind, a result without a "data" array throws JSONException out of
				// this method, as the @Throws declares.
				val userCredentials = JSONObject(result.toString())
				val dataObj: JSONArray = userCredentials.getJSONArray("data")
				val campaignList = GsonProvider.getGson().fromJson<List<Campaign>>(
					dataObj.toString(),
					CampaignListToken().type
				)

				// A null campaign list means the function is never invoked.
				if (campaignList != null) {
					val t = this.target as Function1<HomeResponse?, Unit>
					if (userCredentials.has("included")) {
						val promotionListJson = userCredentials.getJSONArray("included")
						val promotionList = GsonProvider.getGson().fromJson<ArrayList<Promotion>>(
							promotionListJson.toString(),
							PromotionArrayListToken().type
						)
						// Promotions are keyed by id, so a duplicate id keeps the last one. A
						// campaign whose promotionId has no match gets a null promotion.
						val promotionMap: HashMap<String, Promotion> = hashMapOf()
						for (promotion in promotionList)
							promotionMap[promotion.getId()] = promotion

						for (campaign in campaignList) {
							campaign.setPromotion(promotionMap[campaign.attributes.promotionId])
						}
					}
					t.invoke(HomeResponse(true, campaignList))
				}
			}
		}
	}

	override fun onFailure(error: Exception) {
		error.printStackTrace()
		// A failed task is printed, and the held RouterActivity then launches the splash screen.
		RouterActivity.launchSplash(this.target as RouterActivity)
	}

	/**
	 * Returns null when no service declares a provider class or when two or more declared
	 * providers report being available. With one available and one unavailable provider, the
	 * available one is returned.
	 */
	fun findOemProvider(): CredentialProvider? {
		val t = (this.target as Context)

		// Collects the provider class names declared in the meta-data of this package's services.
		val pm = t.packageManager
		val packageInfo = pm.getPackageInfo(
			t.packageName, PackageManager.GET_META_DATA
					or PackageManager.GET_SERVICES
		)
		val providersClasses: MutableList<String> = ArrayList()
		val serviceInfoList = packageInfo.services
		if (serviceInfoList != null) {
			for (serviceInfo in serviceInfoList) {
				// Services without meta-data are skipped; only a string value under the provider
				// key is collected.
				val metaData = serviceInfo.metaData ?: continue

				val providerKey = "androidx.credentials.CREDENTIAL_PROVIDER_KEY"
				metaData.getString(providerKey)?.let { providersClasses.add(it) }
			}
		}
		val classNames = providersClasses.toList()
		if (classNames.isEmpty()) {
			return null
		}
		var currentChosenProvider: CredentialProvider? = null
		for (`class` in classNames) {
			try {
				// Each class must have a public constructor taking a Context, and the target
				// context is passed to it.
				val constructor = Class.forName(`class`)
					.getConstructor(Context::class.java)
				val p = constructor.newInstance(t) as CredentialProvider
				if (p.isAvailableOnDevice()) {
					if (currentChosenProvider == null) {
						currentChosenProvider = p
					} else {

						Log.i("CredProviderFactory", "Only one active OEM CredentialProvider allowed")
						return null
					}
				}
			} catch (e: Throwable) {
				// A class that is missing, cannot be built or is not a CredentialProvider is
				// skipped.
				continue
			}
		}
		return currentChosenProvider
	}

	companion object {

		@Volatile
		@JvmField
		var instance: MultiCallback? = null

	}
}
