/*
 * Adds a signature header to outgoing OkHttp requests whose method and path match the HMAC
 * endpoint list held in SessionStore. A request skips signing by carrying a noHmac header of
 * "true", and that header is stripped from every request before it is sent. The signature joins
 * the current Unix time in seconds, a fixed literal and HmacUtil.encrypt of the UTF-8 body.
 */
package com.zenmefen.util.hmac

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import com.zenmefen.utils.helper.SessionStore
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class HmacHeaderInterceptor : Interceptor {

    companion object {
        const val HEADER_SIGNATURE = "X-FO-Signature"
        private const val NO_HMAC = "noHmac"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain
        val request = realChain.request()
        val noHmac = "true" == request.header(NO_HMAC)
        val requestBuilder: Request.Builder = request.newBuilder()
        requestBuilder.removeHeader(NO_HMAC)
        if (!noHmac && isEndpointHmacProtected(request)) {
            var signature: String
            var timeStamp = ""
            try {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                inputFormat.timeZone = TimeZone.getTimeZone("UTC")
                // Formatting to whole seconds and parsing back drops the milliseconds: 90,500 ms
                // becomes 90,000, and dividing by 1000 gives "90".
                val date = inputFormat.parse(inputFormat.format(Date()))
                // If parse returns null, timeStamp stays empty and the signature begins with "|".
                if (date != null) {
                    timeStamp = (date.time / 1000).toString()
                }
            } catch (e: ParseException) {
                throw RuntimeException(e)
            }

            // Signature: "<unix seconds>|<secret>|<HMAC of the body>" without any spaces
            val plainExpectedWebhookBody = timeStamp + "|YOUR_SIGNATURE_SECRET|" + HmacUtil.encrypt(bodyToString(request.body))
            // trim and the space removal act on the whole joined string, including the Base64
            // part.
            signature = plainExpectedWebhookBody.trim().replace(" ", "")

            requestBuilder.header(HEADER_SIGNATURE, signature)
        }

        return realChain.proceed(requestBuilder.build())
    }

    /**
     * A null body, or an IOException while writing, yields "", which HmacUtil then signs as empty
     * input.
     */
    private fun bodyToString(request: RequestBody?): String {
        return try {
            val buffer = Buffer()
            if (request != null) {
                request.writeTo(buffer)
                buffer.readUtf8()
            } else ""
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    // True when the request's method and path match one of the application's HMAC endpoints
    private fun isEndpointHmacProtected(request: Request): Boolean {
        val method = request.method
        var url = request.url.toUrl()
        val urlPath = url.path
        var isHmacEndpoint = false
        // A missing application or attributes gives an empty list, so no request is treated as
        // protected.
        val endpointList = SessionStore.getInstance().application?.attributes?.hmacEndpoints
            ?: emptyList()
        for (endpoint in endpointList) {
            isHmacEndpoint =
                method.equals(endpoint.method, ignoreCase = true) && urlPath.equals(
                    endpoint.path,
                    ignoreCase = true
                )
            // The break keeps the first match; without it, a later mismatch would reset the flag
            // to false.
            if (isHmacEndpoint) break
        }
        return isHmacEndpoint
    }
}
