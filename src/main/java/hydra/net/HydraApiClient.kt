/*
 * Sends this SDK's requests to its backend: it fetches client credentials, trades them for an
 * OAuth access token, then posts event batches and user profile updates. Every sender builds its
 * URL with buildEndpointUrl and opens the request through openConnection, which sets headers by
 * endpoint, can check a certificate pin and can encrypt the body. Each sender then reads the
 * status and disconnects in finally. The instance keeps state between calls: accessToken is filled
 * by parseAccessToken after requestOAuthToken and is sent as the Authorization header by later
 * requests; a 401 from the events endpoint clears it. Event replies decide, through dbManager,
 * which stored events are deleted and which stay for a resend.
 */
package hydra.net

import android.content.Context
import android.net.http.X509TrustManagerExtensions
import android.util.Base64
import com.telverix.hydra.android.sdk.HydraConfig
import com.telverix.hydra.android.sdk.database.DBManager
import com.telverix.hydra.android.sdk.response.EventResponse
import hydra.UserProfileProvider
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.zenmefen.branches.CallbackDispatcher
import com.zenmefen.checkout.CheckoutCallbacks
import com.zenmefen.utils.helper.ConceptsState
import encryption.EncryptionUtils
import eventreport.Logger2 as EventLogger
import eventreport.LogLevel
import eventreport.ReportUtils
import eventreport.ResponseCode
import events.EventType
import logging.Logger2
import logging.LoggerFactory2
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.Arrays
import java.util.Collections
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import org.json.JSONException
import org.json.JSONObject

/**
 * The token lives only in this instance, so a new instance sends its requests without
 * Authorization until requestOAuthToken succeeds on it.
 */
internal class HydraApiClient(
    val context: Context,
    val config: HydraConfig,
    val dbManager: DBManager,
    val retryCallbacks: CheckoutCallbacks,
    userProfileProvider: UserProfileProvider
) {
    /**
     * Raised by sendEvents each time its request ends in an exception, and set back to 0 after a
     * 200 or 201 event reply.
     */
    var retryCount: Int = 0
    var timestamp: Long = 0
    /**
     * Null until parseAccessToken succeeds. It is set to null again by a token reply that does not
     * parse, or by a 401 on the events endpoint; while it is null, requests on the token branch go
     * out without Authorization.
     */
    var accessToken: Authorization? = null
    val logger: Logger2 = LoggerFactory2.create()

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Opens a POST to the URL, sets headers by endpoint, connects, checks the certificate pin when
     * enabled, and only then writes the body. Without the pin check, no body is sent. The method is POST unless given
     * (the forced user update is a PUT).
     */
    fun openConnection(url: String, point: EndPointType, body: String?, method: String = "POST"): HttpURLConnection {
        // The connection is wrapped by Firebase Performance instrumentation, and the cast expects
        // an http or https URL.
        val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
        val requestMethod = method
        connection.requestMethod = requestMethod
        // Both timeouts are 20 000 ms. A stalled connect or read ends in an exception, which each
        // caller catches in its catch-all.
        connection.readTimeout = 20000
        connection.connectTimeout = 20000
        connection.setRequestProperty("Accept", "application/json")
        // Encrypted endpoints send the output of EncryptionUtils.encrypt rather than JSON text, so
        // they are labelled octet-stream.
        connection.setRequestProperty(
            "Content-Type",
            if (point.encrypt) "application/octet-stream" else "application/json"
        )
        if (point.encrypt) {
            connection.setRequestProperty("X-CAP-ENC-KEY-TYPE", "DEFAULT")
        }
        // Headers are chosen by the endpoint's position in EndPointType
        when (point.ordinal) {
            // The endpoint at position 0 gets only a fresh request id, position 2 gets a request
            // id plus Basic credentials, position 3 gets no extra header, and every other position
            // gets the stored token.
            0 -> connection.setRequestProperty("X-Cap-Requestid", ReportUtils.generateRequestId())
            2 -> {
                connection.setRequestProperty("X-Cap-Requestid", ReportUtils.generateRequestId())
                // For example, accountId "a1" and packageName "p" join to "a1:p", which Base64
                // without line wraps turns into "YTE6cA==".
                val credentials = (config.accountId + ":" + config.packageName).toByteArray(Charsets.UTF_8)
                connection.setRequestProperty(
                    "Authorization",
                    "Basic " + Base64.encodeToString(credentials, Base64.NO_WRAP)
                )
            }
            3 -> {
            }
            else -> {
                // The header value is tokenType, a space, then the token, such as "Bearer abc".
                // With no token held, the request is sent unauthenticated.
                val authorization = accessToken
                if (authorization != null) {
                    connection.setRequestProperty(
                        "Authorization",
                        authorization.tokenType + " " + authorization.accessToken
                    )
                }
            }
        }
        if (requestMethod != "GET") {
            connection.doInput = true
            connection.doOutput = true
        } else {
            connection.doInput = false
            connection.doOutput = true
        }
        // Connecting before getOutputStream is what allows serverCertificates to be read for the
        // pin check below.
        connection.connect()
        // A plain-HTTP base URL (the local server replacement) has no certificate to pin.
        if (config.isSslPinningEnabled && connection is HttpsURLConnection) {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // Initialising with a null KeyStore loads the platform's default trust anchors, so the
            // chain is first validated against the system store.
            trustManagerFactory.init(null as KeyStore?)
            val trustManager =
                trustManagerFactory.trustManagers.firstOrNull { it is X509TrustManager } as X509TrustManager?
            val trustManagerExtensions = X509TrustManagerExtensions(trustManager)
            // Exactly one pin is accepted: the string form of sslPublicKey when it is set,
            // otherwise the built-in hash.
            val validPins: Set<String> = config.sslPublicKey?.let { Collections.singleton(it.toString()) }
                ?: Collections.singleton("lkf8UCvrapVtqMtZPLLZMEXeIYXK1NkAotnRNywqCM8")
            // The connection is accepted only if a key of the trusted chain matches a pinned SHA-256 hash
            var certChain = ""
            var pinned = false
            try {
                val md = MessageDigest.getInstance("SHA-256")
                val serverCertificates = connection.serverCertificates
                val certificates =
                    Arrays.copyOf(serverCertificates, serverCertificates.size, Array<X509Certificate>::class.java)
                val host = connection.url.host
                val trustedChain = try {
                    // Given the host, checkServerTrusted returns the chain the platform built up
                    // to a trusted root, which can differ from the raw server list. A validation
                    // failure is rethrown as SSLException.
                    trustManagerExtensions.checkServerTrusted(certificates, "RSA", host)
                } catch (e: CertificateException) {
                    throw SSLException(e)
                }
                // Each pin is the SHA-256 of the certificate's encoded public key, in Base64
                // without wraps. digest() resets md, so every certificate is hashed on its own.
                // The loop stops at the first match, and certChain gathers each line it checked
                // for the failure message.
                for (cert in trustedChain) {
                    val encoded = cert.publicKey.encoded
                    md.update(encoded, 0, encoded.size)
                    val pin = Base64.encodeToString(md.digest(), Base64.NO_WRAP)
                    certChain = certChain + "sha256/" + pin + " : " + cert.subjectDN + "\n"
                    if (validPins.contains(pin)) {
                        pinned = true
                        break
                    }
                }
            } catch (e: NoSuchAlgorithmException) {
                throw SSLException(e)
            }
            if (!pinned) {
                // Callers act on this exception type: sendCredentialRequest deletes all stored
                // user events, and requestOAuthToken invokes onFailure.
                throw SSLPeerUnverifiedException("Certificate pinning failure\n  Peer certificate chain:\n$certChain")
            }
        }
        // For encrypted endpoints, the body is encrypted under the key from ReportUtils.deriveKey
        // before it is written. A GET or a null body writes nothing.
        if (requestMethod != "GET" && body != null) {
            val writer = OutputStreamWriter(connection.outputStream)
            writer.write(if (point.encrypt) EncryptionUtils.encrypt(body, ReportUtils.deriveKey()) else body)
            writer.flush()
        }
        // The OAuth body holds the client secret, so it is replaced in the log. Every other body
        // is logged as given, in plain text even when it was sent encrypted.
        val loggedBody = if (point == EndPointType.OAUTH) "<redacted>" else body
        EventLogger.log(
            "Http Request : \n Request Api : ${connection.url}\n Request Type : ${connection.requestMethod}\n Request Body : $loggedBody",
            LogLevel.INFO
        )
        return connection
    }

    fun buildEndpointUrl(endPoint: EndPointType): String {
        val baseUrl = config.baseURL?.takeIf { it.isNotEmpty() }
            ?: "https://crm-api.example/crm-nightly-new/"
        return baseUrl + endPoint.endPoint
    }

    suspend fun sendCredentialRequest(credentialCallback: CallbackDispatcher) {
        var connection: HttpURLConnection? = null
        try {
            val endPoint = EndPointType.CLIENT_CREDENTIALS
            val endpointUrl = buildEndpointUrl(endPoint)
            val bodyJson = JSONObject().apply {
                put("account_id", config.accountId)
                put("bundle_identifier", config.packageName)
                // Only the first signing hash is sent. If the list is empty, first() throws, and
                // the catch below reports that to the callback.
                put("signature", "SHA256 - ${ReportUtils.getSigningHashes(context).first()}")
                put("os_name", "android")
            }
            connection = openConnection(endpointUrl, endPoint, bodyJson.toString())
            val responseCode = connection.responseCode
            if (responseCode == 200) {
                // A non-blank X-CAP-ENC-KEY-TYPE response header marks the body as encrypted. If
                // decryption returns null, neither parseCredentials nor onError is called.
                val encType = connection.getHeaderField("X-CAP-ENC-KEY-TYPE")
                val responseBody = readStream(connection.inputStream)
                EventLogger.verbose("*************************************************************************")
                EventLogger.verbose("Http Success Response : \n ResponseCode : $responseCode\n JsonResponse : <redacted>")
                if (encType.isNullOrBlank()) {
                    credentialCallback.parseCredentials(responseBody)
                } else {
                    val decrypted = EncryptionUtils.decrypt(responseBody, ReportUtils.deriveKey())
                    if (decrypted != null) {
                        credentialCallback.parseCredentials(decrypted)
                    }
                }
            } else {
                val errorBody = readStream(connection.errorStream)
                credentialCallback.onError(responseCode, errorBody)
            }
        } catch (e: Throwable) {
            // A pinning failure also wipes every stored user event. Every exception then reaches
            // onError with a null status code.
            if (e is SSLPeerUnverifiedException) {
                dbManager.deleteAllUserEvents()
            }
            EventLogger.errorTagged(config.accountId, e.message)
            credentialCallback.onError(null, e.message)
        } finally {
            try {
                connection?.disconnect()
            } catch (_: Throwable) {
            }
        }
    }

    suspend fun requestOAuthToken(conceptsState: ConceptsState, credentials: ClientCredentialsResponse) {
        var connection: HttpURLConnection? = null
        try {
            // The clientId and clientSecret come from the credentials parsed after
            // sendCredentialRequest, so that request has to succeed first.
            val oauthRequest = JSONObject().apply {
                put("client_secret", credentials.clientSecret)
                put("client_id", credentials.clientId)
                put("grant_type", "client_credentials")
            }
            val endpointUrl = buildEndpointUrl(EndPointType.OAUTH)
            connection = openConnection(endpointUrl, EndPointType.OAUTH, oauthRequest.toString())
            val responseCode = connection.responseCode
            val responseMessage = connection.responseMessage
            if (responseCode == 200) {
                val encType = connection.getHeaderField("X-CAP-ENC-KEY-TYPE")
                val responseBody = readStream(connection.inputStream)
                if (encType.isNullOrBlank()) {
                    parseAccessToken(responseBody)
                } else {
                    val decrypted = EncryptionUtils.decrypt(responseBody, ReportUtils.deriveKey())
                    if (decrypted != null) {
                        parseAccessToken(decrypted)
                    }
                }
                // onSuccess runs after any 200, even if decryption returned null (the token stays
                // as it was) or parsing failed (the token is cleared).
                conceptsState.onSuccess()
            } else if (responseCode == 401) {
                val errorBody = connection.errorStream?.let { readStream(it) }
                EventLogger.debugTagged(config.accountId, "Authentication Failed: \n\t$errorBody")
                conceptsState.onFailure?.invoke()
            } else {
                // Other statuses are only logged. Only a 401 or a pinning failure invokes
                // onFailure; other exceptions are just logged.
                EventLogger.debugTagged(config.accountId, "Invalid HTTP status code received - $responseCode")
            }
        } catch (e: Throwable) {
            EventLogger.infoTagged(config.accountId, e.message)
            if (e is SSLPeerUnverifiedException) {
                conceptsState.onFailure?.invoke()
            }
        } finally {
            try {
                connection?.disconnect()
            } catch (_: Throwable) {
            }
        }
    }

    suspend fun sendEvents(context: Context, payload: JSONObject): Boolean {
        var connection: HttpURLConnection? = null
        return try {
            val endPoint = EndPointType.EVENTS
            connection = openConnection(buildEndpointUrl(endPoint), endPoint, payload.toString())
            val responseCode = connection.responseCode
            // The method answers true only for 200 or 201, and a success also resets retryCount.
            if (responseCode == 200 || responseCode == 201) {
                val responseBody = readStream(connection.inputStream)
                handleSuccessResponse(responseCode, responseBody)
                retryCount = 0
                true
            } else {
                val errorBody = connection.errorStream?.let { readStream(it) } ?: ""
                // If the payload has no request_id, getString throws JSONException, which ends in
                // the retry branch below.
                val requestId = payload.getString("request_id")
                // For retriable codes and for 401, handleFailureResponse throws IOException. That
                // exception is caught below like a network error, so those statuses also raise
                // retryCount and the retry event.
                handleFailureResponse(responseCode, connection.responseMessage, errorBody, requestId)
                false
            }
        } catch (throwable: Throwable) {
            // The retry event goes through the callbacks' target; a null target skips the
            // notification.
            retryCount++
            val eventHandler = retryCallbacks.target as SdkEventHandler?
            eventHandler?.handleEvent(context, EventType.EVENT_FAILURE_RETRY)
            false
        } finally {
            try {
                connection?.disconnect()
            } catch (_: Throwable) {
            }
        }
    }

    /**
     * Sends the user's profile (ActionDispatcher.buildUserPayload) to the user endpoint: a PUT when forcePut is true (sign-in
     * and sign-up send the whole profile), a POST otherwise. True when the server took it (200 or 201); a failure is logged
     * and answered false, nothing is retried.
     */
    suspend fun sendUserUpdate(payload: JSONObject, forcePut: Boolean?): Boolean {
        var connection: HttpURLConnection? = null
        return try {
            val endPoint = EndPointType.USERS
            connection = openConnection(
                buildEndpointUrl(endPoint), endPoint, payload.toString(), if (forcePut == true) "PUT" else "POST"
            )
            val responseCode = connection.responseCode
            if (responseCode == 200 || responseCode == 201) {
                logHttpSuccess(responseCode, readStream(connection.inputStream))
                true
            } else {
                val errorBody = connection.errorStream?.let { readStream(it) }
                EventLogger.errorTagged(config.accountId, "User update failed : $responseCode $errorBody")
                false
            }
        } catch (e: Throwable) {
            EventLogger.errorTagged(config.accountId, e.message)
            false
        } finally {
            try {
                connection?.disconnect()
            } catch (_: Throwable) {
            }
        }
    }

    /**
     * Calling processEventResponse with success set to true deletes every event listed in the
     * reply, including events the server marked as failed.
     */
    suspend fun handleSuccessResponse(responseCode: Int, responseBody: String) {
        EventLogger.debug("*************************************************************************")
        EventLogger.debug("Http Success Response : \n ResponseCode : $responseCode\n JsonResponse : $responseBody")
        val eventResponse = ReportUtils.parseEventResponse(responseBody)
        processEventResponse(eventResponse, true)
    }

    @Throws(IOException::class)
    suspend fun handleFailureResponse(responseCode: Int, responseMessage: String, errorBody: String, requestId: String) {
        EventLogger.debug("Response Failure : $responseCode , $responseMessage")
        // For example, 429 maps to TooManyRequests. Any code not listed, and 0 as well, becomes
        // Unknown; whether a code is retriable comes from ResponseCode.isRetrial.
        val responseCodeEnum = when (responseCode) {
            0 -> ResponseCode.Unknown
            200 -> ResponseCode.OK
            201 -> ResponseCode.Created
            400 -> ResponseCode.BadRequest
            401 -> ResponseCode.Unauthorized
            403 -> ResponseCode.Forbidden
            404 -> ResponseCode.NotFound
            405 -> ResponseCode.MethodNotAllowed
            408 -> ResponseCode.RequestTimeOut
            415 -> ResponseCode.UnsupportedMediaType
            429 -> ResponseCode.TooManyRequests
            461 -> ResponseCode.SearchEngineBusy
            500 -> ResponseCode.InternalServerError
            501 -> ResponseCode.NotImplemented
            502 -> ResponseCode.BadGateway
            503 -> ResponseCode.ServiceUnavailable
            504 -> ResponseCode.GatewayTimeout
            505 -> ResponseCode.HttpVersionNotSupported
            511 -> ResponseCode.NetworkAuthenticationRequired
            521 -> ResponseCode.MultipleActionAtTime
            1060 -> ResponseCode.BatchLimitExceeded
            1061 -> ResponseCode.LookUpTypeRequired
            1062 -> ResponseCode.InvalidControl
            1064 -> ResponseCode.InvalidOrdId
            else -> ResponseCode.Unknown
        }
        // On a retriable code, events that the error body reports as delivered are deleted and
        // failed ones are kept for a resend. The IOException then makes sendEvents count a retry.
        if (responseCodeEnum.isRetrial) {
            val parsed = ReportUtils.parseEventResponse(errorBody)
            processEventResponse(parsed, false)
            throw IOException("$responseCode : ${responseCodeEnum.message}")
        } else {
            // On a 401, the token is cleared so it is no longer sent. The thrown IOException
            // leaves every event of the batch stored.
            if (responseCodeEnum == ResponseCode.Unauthorized) {
                accessToken = null
                throw IOException("$responseCode : ${responseCodeEnum.message}")
            } else {
                // Any other failure deletes the whole batch by its request id, so those events are
                // not sent again.
                handleFailedEvents(requestId, responseCode, responseMessage)
            }
        }
    }

    /**
     * An event counts as delivered when its status is null or its success is anything but false. A
     * null eventId makes the !! throw, which ends the loop for the remaining events.
     */
    suspend fun processEventResponse(eventResponse: EventResponse?, success: Boolean) {
        eventResponse?.events?.filterNotNull()?.forEach { result ->
            if (result.status?.success != false) {
                dbManager.deleteUserEventWithId(result.eventId!!)
            } else {
                EventLogger.debug("Failed Event : \n Event id :${result.eventId}\n Error code :${result.status?.code}\n Error message :${result.status?.message}")
                if (success) {
                    dbManager.deleteUserEventWithId(result.eventId!!)
                }
            }
        }
    }

    /**
     * Fetches every stored event tagged with this request id, logs each one with the HTTP status
     * and message, and deletes it.
     */
    suspend fun handleFailedEvents(requestId: String, responseCode: Int, responseMessage: String) {
        val events = dbManager.getEvents(requestId)
        events.forEach { userEvent ->
            EventLogger.debug("Failed Event : \n Event id :${userEvent.eventId}\n Error code :$responseCode\n Error message :$responseMessage")
            dbManager.deleteUserEventWithId(userEvent.eventId)
        }
    }

    /**
     * All four fields are required. Bad JSON or any missing field clears the token rather than
     * keeping the previous one.
     */
    fun parseAccessToken(responseBody: String) {
        try {
            val json = JSONObject(responseBody)
            val token = json.getString("access_token")
            val scope = json.getString("scope")
            val tokenType = json.getString("token_type")
            val expiresIn = json.getInt("expires_in")
            accessToken = Authorization(token, scope, tokenType, expiresIn)
        } catch (e: JSONException) {
            EventLogger.verbose("Response parser exception occurred")
            accessToken = null
        }
    }

    /**
     * Reads the whole stream as UTF-8 text. Closing the reader through use also closes the stream.
     */
    private fun readStream(stream: InputStream): String {
        return BufferedReader(InputStreamReader(stream, Charsets.UTF_8)).use { it.readText() }
    }

    companion object {
        @JvmStatic
        fun logHttpSuccess(responseCode: Int, responseBody: String) {
            EventLogger.log("*************************************************************************", LogLevel.WARN)
            EventLogger.debug("Http Success Response : \n ResponseCode : $responseCode\n JsonResponse : $responseBody")
        }
    }
}
