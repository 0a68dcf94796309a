/*
 * Shared helpers for event reporting. It holds the preference handles that other code reads,
 * including the encrypted one that Logger2 checks for a user id. It also hex-encodes bytes and
 * hashes the app's signing certificates through that encoder. It builds timestamps and request
 * ids, writes preference values, and turns a JSON event response into EventResponse objects.
 */
package eventreport

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import com.telverix.hydra.android.sdk.response.Event
import com.telverix.hydra.android.sdk.response.EventResponse
import com.telverix.hydra.android.sdk.response.Status
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.time.Clock
import java.time.Instant
import java.util.Date
import java.util.Locale
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

internal object ReportUtils {
    var prefs: SharedPreferences? = null

    /**
     * lateinit, so it must be assigned before saveString, updatePushPermission or a direct read,
     * which would otherwise throw.
     */
    lateinit var encryptedSharedPrefs: SharedPreferences

    lateinit var sharedPrefs: SharedPreferences

    // Lets code in other files check the lateinit property before reading it.
    val isEncryptedSharedPrefsInitialized: Boolean
        get() = ::encryptedSharedPrefs.isInitialized

    var enabled: Boolean = false

    val emptyBytes: ByteArray = byteArrayOf()

    /**
     * Each byte becomes two uppercase hex digits, high nibble first. Masking with 0xFF stops sign
     * extension, so byte -1 becomes 255 and then "FF". An empty array gives an empty string.
     */
    fun toHex(bytes: ByteArray): String {
        val hexChars = "0123456789ABCDEF".toCharArray()
        val out = CharArray(bytes.size * 2)
        for (i in bytes.indices) {
            val v = bytes[i].toInt() and 0xFF
            out[i * 2] = hexChars[v ushr 4]
            out[i * 2 + 1] = hexChars[v and 0x0F]
        }
        return String(out)
    }

    // Retrieves the signing certificate SHA‑256 checksum(s) for the host application.
    // On API 28+ it handles both regular multi‑signer apps (APK contents) and those using a signing‑certificate lineage.
    // On older versions it falls back to the single signature array.
    fun getSigningHashes(context: Context): List<String> {
        // Any exception inside is caught and turned into an empty list, including a package lookup
        // failure and the !! below when signingInfo is null.
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val pkgInfo = context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
                val signingInfo = pkgInfo.signingInfo!!
                if (signingInfo.hasMultipleSigners()) {
                    signingInfo.apkContentsSigners.map { sig: Signature ->
                        val digest = MessageDigest.getInstance("SHA256")
                        digest.update(sig.toByteArray())
                        // One SHA-256 hex string per signer, 64 characters each, in the order the
                        // platform returns the signers.
                        toHex(digest.digest())
                    }
                } else {
                    signingInfo.signingCertificateHistory.map { sig: Signature ->
                        val digest = MessageDigest.getInstance("SHA256")
                        digest.update(sig.toByteArray())
                        toHex(digest.digest())
                    }
                }
            } else {
                val pkgInfo = context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNATURES
                )
                // A null signatures array also yields an empty list, not an exception.
                pkgInfo.signatures?.map { sig ->
                    val digest = MessageDigest.getInstance("SHA256")
                    digest.update(sig.toByteArray())
                    toHex(digest.digest())
                } ?: emptyList()
            }
        } catch (e: Exception) {
            // Return an empty list if retrieving the signing certificate checksum(s) fails.
            emptyList()
        }
    }

    fun getCurrentTime() : String {
        // On API 26+ the result is the ISO-8601 UTC instant ending in Z. Below that it is whatever
        // the pattern formats, then two spaces and a notice text, so callers cannot parse it as an
        // instant.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Expected format
            val currentTime: Instant = Clock.systemUTC().instant()
            currentTime.toString()
        } else {
            // Phone time
            val currentTime: Date = Date(System.currentTimeMillis())
            val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("", Locale.getDefault())
            simpleDateFormat.format(currentTime)+"  "+"Event reporting fails as the expected time format is not supported below api 26"
        }

    }

    fun deriveKey(): String {
        val A = KeyMaterial.elements
        val B = "".toByteArray(Charsets.UTF_8)

        val data = emptyBytes + A

        var k = 0
        for (i in data.indices) {
            if (k == B.size) k = 0

            val bc = data[i].toInt()
            val kc = B[k++].toInt()

            var ones = 0
            var v = kc
            while (v != 0) {
                if ((v and 0x01) == 0x01) ones++
                v = v shr 1
            }

            val sw = (8 - ones).shl(4).or(ones)
            val swapped = sw xor (sw.shl(4) or sw.shr(4))
            data[i] = (kc xor swapped xor bc).toByte()
        }

        return String(data, Charsets.UTF_8)
    }

    // A fresh id for each request, sent as X-Cap-Requestid.
    fun generateRequestId(): String = UUID.randomUUID().toString()

    @JvmStatic
    fun saveString(keys: String?, value: String) {
        // apply writes in the background and returns at once, so a reader in the same process sees
        // the new value at once while the disk write may lag.
        encryptedSharedPrefs.edit().putString(keys, value).apply()
    }

    /** Keeps the user's answer to the notification permission, which the SDK's user payload sends as push_opted. */
    fun updatePushPermission(context: Context, granted: Boolean) {
        // Stored under PUSH_PERMISSION_GRANTED; each call overwrites the earlier answer.
        encryptedSharedPrefs.edit().putBoolean("PUSH_PERMISSION_GRANTED", granted).apply()
    }


    /**
     * Always returns a fresh EventResponse. Only JSONException is caught: parsing stops at the
     * first missing or mistyped key, fields set so far are kept, and the whole raw string is
     * logged at VERBOSE. For example, a valid status with no events key leaves status filled and
     * events at its default.
     */
    fun parseEventResponse(responseString: String): EventResponse {
    val response = EventResponse()

    try {
        val jsonObject = JSONObject(responseString)

        // Extract "status" object
        val statusObject = jsonObject.getJSONObject("status")
        val status = Status().apply {
            success = statusObject.getBoolean("success")
            code = statusObject.getInt("code")
            message = statusObject.getString("message")
        }
        // Status is assigned before the events are read, so a malformed events array still leaves
        // the top-level status in place.
        response.status = status

        // Extract "events" array
        val eventsArray = jsonObject.getJSONArray("events")
        val eventList = mutableListOf<Event>()

        for (i in 0 until eventsArray.length()) {
            val eventObject = eventsArray.getJSONObject(i)
            val event = Event().apply {
                eventId = eventObject.getString("event_id")

                // Event-level status
                val eventStatusObject = eventObject.getJSONObject("status")
                val eventStatus = Status().apply {
                    success = eventStatusObject.getBoolean("success")
                    code = eventStatusObject.getInt("code")
                    message = eventStatusObject.getString("message")
                }
                this.status = eventStatus
            }
            eventList.add(event)
        }
        // The list is assigned only after every element parses, so one bad event leaves events at
        // its default rather than holding a partial list.
        response.events = eventList

    } catch (e: JSONException) {
        Logger2.verbose("Error parsing response: $responseString")
    }

    return response
}
}
