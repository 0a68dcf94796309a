package app.hydra

import android.content.Context
import android.media.MediaDrmException
import android.util.Log
/* Left out of the build (README): imports of the library copies left out below.
import animation.KeyframeSource
*/
import app.api.SoloApi
import app.solo.ResultCallback
/* Left out of the build (README): imports of the library copies left out below.
import checkout.CheckoutCallback
*/
import com.google.firebase.components.ComponentRegistrar
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import com.ixravel.solosdk.api.models.objects.Integration
/* Left out of the build (README): imports of the library copies left out below.
import crypto.CryptoSettings
import dynamite.DynamiteLoader
import dynamite.ModuleVersions
import errors.ErrorMessageHandler
*/
import eventreport.Logger2
/* Left out of the build (README): imports of the library copies left out below.
import events.EventListener
import factories.NamedComponentFactory
*/
import app.media.MediaHandler
import json.GsonProvider
/* Left out of the build (README): imports of the library copies left out below.
import keyframes.KeyframeData
import media.MediaListener
import media.drm.DrmBackend
import media.drm.KeyRequestData
import media.drm.ProvisioningRequest
import media.extract.DiscardingTrackTarget
import media.extract.ExtractorTarget
import media.extract.SeekPoints
import media.extract.TrackTarget
import media.legacyextract.DiscardingLegacyTrackTarget
import media.legacyextract.LegacyExtractorTarget
import media.legacyextract.LegacySeekPoints
import media.legacyextract.LegacyTrackTarget
import network.ApiCallback
*/
import org.json.JSONException
import org.json.JSONObject
/* Left out of the build (README): imports of the library copies left out below.
import providers.InstanceFactory
*/
import app.util2.AppUtils
/* Left out of the build (README): imports of the library copies left out below.
import registry.ComponentInfo
import reporting.ErrorReporter
import tasks.TaskContinuation
import tasks.TaskHandle
*/
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider

class PushStub(val type: Int) : ResultCallback
{
	companion object
	{
		@JvmField
		var instance: PushStub? = null


		// Binary search over the newline-separated, sorted labels in domainLabelBytes for the
		// labels of domainLabelIndices joined with dots, starting at domainLabelIndexStart.
		@JvmStatic
		fun binarySearchDomain(domainLabelBytes: ByteArray, domainLabelIndices: Array<ByteArray>, domainLabelIndexStart: Int): String?
		{
			var high = domainLabelBytes.size
			var nextDomainIndex = 0
			while (nextDomainIndex < high)
			{
				// The midpoint may fall inside an entry, so it steps back to the preceding
				// newline. A value of -1 means the probe is the first entry.
				var middle = (nextDomainIndex + high) / 2
				while (middle > -1 && domainLabelBytes[middle] != '\n'.code.toByte())
				{
					--middle
				}
				val labelStart = middle + 1
				// The scan starts one byte in, so every entry must be at least one byte long. It
				// stops only at a newline, so the buffer must end with one.
				var labelLimit = 1
				while (domainLabelBytes[labelStart + labelLimit] != '\n'.code.toByte())
				{
					++labelLimit
				}
				val labelEnd = labelStart + labelLimit
				val labelLength = labelEnd - labelStart
				// The labels from domainLabelIndexStart are compared as one dotted string, for
				// example ["co","uk"] as "co.uk". Every label must be non-empty.
				var labelIndex = domainLabelIndexStart
				var compareResult = 0
				var expectDot = false
				var labelPosition = 0
				var labelIndexPosition = 0
				while (true)
				{
					val indexByte: Int
					if (expectDot)
					{
						indexByte = 46
						expectDot = false
					}
					else
					{
						indexByte = domainLabelIndices[labelIndex][labelIndexPosition].toInt() and 255
					}
					val labelByte = domainLabelBytes[labelStart + labelPosition].toInt() and 255
					compareResult = indexByte - labelByte
					if (compareResult != 0)
					{
						break
					}
					++labelPosition
					++labelIndexPosition
					if (labelPosition == labelLength)
					{
						break
					}
					if (domainLabelIndices[labelIndex].size == labelIndexPosition)
					{
						if (labelIndex == domainLabelIndices.size - 1)
						{
							break
						}
						++labelIndex
						// The position is set to -1 because the inserted dot consumes one
						// increment, so the next label is read from index 0.
						labelIndexPosition = -1
						expectDot = true
					}
				}
				// A positive result means the target sorts after this entry, so the search moves
				// past labelEnd. A negative result ends in high = middle and searches the left
				// half.
				if (compareResult >= 0)
				{
					if (compareResult > 0)
					{
						nextDomainIndex = labelEnd + 1
						continue
					}
					// The prefixes are equal. The byte counts still left on each side decide the
					// outcome: equal counts return the entry, a longer target sorts after it, and
					// a shorter one sorts before it.
					val domainLabelIndexResult = labelLength - labelPosition
					var domainLabelSegmentCount = domainLabelIndices[labelIndex].size - labelIndexPosition
					var remainingIndex = labelIndex + 1
					val domainLabelIndicesSize = domainLabelIndices.size
					while (remainingIndex < domainLabelIndicesSize)
					{
						domainLabelSegmentCount += domainLabelIndices[remainingIndex].size
						++remainingIndex
					}
					if (domainLabelSegmentCount >= domainLabelIndexResult)
					{
						if (domainLabelSegmentCount <= domainLabelIndexResult)
						{
							return String(domainLabelBytes, labelStart, labelLength, StandardCharsets.UTF_8)
						}
						nextDomainIndex = labelEnd + 1
						continue
					}
				}
				high = middle
			}
			// An empty buffer never enters the loop and returns null, as does an unmatched target.
			return null
		}


		@JvmStatic
		fun passPushPayload2(context: Context, parsePushPayload: Map<String, String>)
		{
			try
			{
				// Exceptions from payload handling are logged here and never reach the caller.
				Logger2.debug("passPushPayload() called with payload $parsePushPayload")
				AppUtils.handlePushPayload2(context, parsePushPayload, false)
			}
			catch (ex: Exception)
			{
				Logger2.error("Error : ${ex.message} passPushPayload()")
			}
		}
	}


	private fun releaseResources()
	{
	}


	private fun resetState()
	{
	}

		////// Interface Functions
/* Left out of the build (README): copies media3's DRM/extractor outputs, Lottie keyframes, GMS dynamite module versions, Firebase component registrars and Play tasks internals, which no served version exposes.
	override fun needsSecureDecoder(mimeType: String, sessionId: ByteArray): Boolean
	{
		throw IllegalStateException()
	}

	fun wrapComponents(registrar: ComponentRegistrar): List<ComponentInfo>
	{
		// Order is kept. Named components are rebuilt around a NamedComponentFactory wrapping the
		// original, and unnamed ones are added unchanged.
		val list = ArrayList<ComponentInfo>()
		for (item in registrar.components as List<ComponentInfo>)
		{
			var component = item
			val name = component.name
			if (name != null)
			{
				val factory = NamedComponentFactory(28, name, component)
				component = ComponentInfo(name, component.interfaces, component.dependencies, component.instantiation, component.type, factory, component.events)
			}
			list.add(component)
		}
		return list
	}

	override fun release()
	{
	}

	override fun keyStatus(sessionId: ByteArray): Map<String, String>
	{
		throw IllegalStateException()
	}

	override fun create(): Any
	{
		try
		{
			// Every Java platform must provide SHA-256, so the catch only converts the checked
			// exception to an unchecked one.
			return CheckoutCallback(MessageDigest.getInstance("SHA-256"))
		}
		catch (e: NoSuchAlgorithmException)
		{
			throw RuntimeException(e)
		}
	}

	override fun provisioningRequest(): ProvisioningRequest
	{
		throw IllegalStateException()
	}

	@Throws(NoSuchAlgorithmException::class)
	override fun createEngine(algorithm: String, provider: Provider?): Any
	{
		// With no provider, the default provider lookup picks the KeyFactory implementation.
		if (provider == null)
		{
			return KeyFactory.getInstance(algorithm)
		}
		return KeyFactory.getInstance(algorithm, provider)
	}

	override fun isValueChanged(progress: Float): Boolean
	{
		throw IllegalStateException("not implemented")
	}

	override fun currentKeyframe(): KeyframeData
	{
		throw IllegalStateException("not implemented")
	}

	override fun isCachedValueEnabled(progress: Float): Boolean
	{
		return false
	}

	override fun isEmpty(): Boolean
	{
		return true
	}

	override fun remoteVersion(context: Context, moduleId: String, forceStaging: Boolean): Int
	{
		return DynamiteLoader.getRemoteVersion(context, moduleId, forceStaging)
	}

	@Throws(MediaDrmException::class)
	override fun openSession(): ByteArray
	{
		// Opening a session fails with the checked DRM exception. The other key and session
		// operations throw IllegalStateException.
		throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")
	}

	override fun restoreKeys(sessionId: ByteArray, keySetId: ByteArray)
	{
		throw IllegalStateException()
	}

	override fun applyProvisionResponse(response: ByteArray)
	{
		throw IllegalStateException()
	}

	override fun acquire()
	{
	}

	override fun startDelayProgress(): Float
	{
		return 0f
	}
*/

	override fun onError(p0: Any)
	{
		// Type 11 routes to reportError, the same as the default branch.
		when (type)
		{
			7 ->
			{
				AppHelper.logObject(p0)
			}

			9 ->
			{
				logging.Logger2.logError(p0.toString())
			}

			10, 11 ->
			{
				logging.Logger2.logError(p0)
			}

			12 ->
			{
				logging.Logger2.logError(p0)
			}

			else ->
			{
				logging.Logger2.logError(p0)
			}
		}
	}

	override fun onSuccess(p0: Any)
	{
		when (type)
		{
			// Types 7 and 10 behave identically. The language update is sent only when a customer
			// exists and the device id is non-empty.
			7 ->
			{
				AppHelper.logLongString(p0.toString())

				if (SessionStore2.getInstance().hasCustomer() && !SessionStore2.getInstance().deviceId.isEmpty())
				{
					val service = SoloApi.createPaymentService()
					// The callback is created with this instance's type, so its result handling
					// follows the same branch number.
					val cb = MediaHandler(type)
					service.updateLanguage(SessionStore2.getInstance().deviceId, DynamicHolder.getInstance().languageTag, cb)
				}
			}

			9 ->
			{
				try
				{
					val mainObj = JSONObject(p0.toString())

					// A missing or null "data" field leaves the stored integration unchanged.
					if (mainObj.has("data") && !mainObj.isNull("data"))
					{
						val integrationObj = mainObj.getJSONObject("data")
						val integration = GsonProvider.gson().fromJson(integrationObj.toString(), Integration::class.java)
						SessionStore.getInstance().integration = integration
					}
				}
				catch (e: JSONException)
				{
					// Malformed JSON is only printed, and the stored integration stays as it was.
					e.printStackTrace()
				}
			}

			10 ->
			{
				AppHelper.logLongString(p0.toString())

				if (SessionStore2.getInstance().hasCustomer() && !SessionStore2.getInstance().deviceId.isEmpty())
				{
					val service = SoloApi.createPaymentService()
					val cb = MediaHandler(type)
					service.updateLanguage(SessionStore2.getInstance().deviceId, DynamicHolder.getInstance().languageTag, cb)
				}
			}

			12 ->
			{
				try
				{
					val mainObj = JSONObject(p0.toString())
					// A missing "data" object or "id" throws JSONException. That skips both the
					// device id update and the language update.
					val dataObject = mainObj.getJSONObject("data")
					SessionStore2.getInstance().setDeviceId(dataObject.getString("id"))

					val deviceId = SessionStore2.getInstance().deviceId

					if (deviceId.isNotEmpty())
					{
						val service = SoloApi.createPaymentService()
						val cb = MediaHandler(type)
						service.updateLanguage(SessionStore2.getInstance().deviceId, DynamicHolder.getInstance().languageTag, cb)
					}
				}
				catch (e: JSONException)
				{
					e.printStackTrace()
				}
			}

			else ->
			{
				AppHelper.logLongString(p0.toString())
			}
		}
	}

/* Left out of the build (README): copies media3's DRM/extractor outputs, Lottie keyframes, GMS dynamite module versions, Firebase component registrars and Play tasks internals, which no served version exposes.
	override fun track(id: Int, trackType: Int): TrackTarget
	{
		// Samples for every track go to a discarding target, so extracted data is dropped.
		return DiscardingTrackTarget()
	}

	override fun localVersion(context: Context, moduleId: String): Int
	{
		return DynamiteLoader.getLocalVersion(context, moduleId)
	}

	override fun cryptoType(): Int
	{
		return 1
	}

	override fun setEventListener(listener: EventListener?)
	{
	}

	override fun createCryptoSettings(sessionId: ByteArray): CryptoSettings
	{
		throw IllegalStateException()
	}

	override fun then(p0: TaskHandle): Any?
	{
		// A failed task is only logged. Null is returned either way.
		if (!p0.isSuccessful())
		{
			Log.e("FirebaseCrashlytics", "Error fetching settings.", p0.getException())
		}

		return null
	}

	override fun closeSession(sessionId: ByteArray)
	{
	}

	override fun applyKeyResponse(scope: ByteArray, response: ByteArray): ByteArray
	{
		throw IllegalStateException()
	}

	override fun endProgress(): Float
	{
		return 1.0f
	}

	override fun legacySeekPoints(points: LegacySeekPoints)
	{
	}

	override fun keyRequest(scope: ByteArray, schemeData: List<*>?, keyType: Int, optionalParameters: HashMap<String, String>?): KeyRequestData
	{
		throw IllegalStateException()
	}

	override fun seekPoints(points: SeekPoints)
	{
	}

	override fun legacyTrack(id: Int, trackType: Int): LegacyTrackTarget
	{
		return DiscardingLegacyTrackTarget()
	}
*/
}
