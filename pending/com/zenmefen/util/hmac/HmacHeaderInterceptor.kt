package com.zenmefen.util.hmac

import Ff.a_2
import Gk.j
import com.zenmefen.checkout.CheckoutCallbacks
import com.zenmefen.utils.helper.SessionStore
import sk.C_2
import sk.E_2
import sk.G_2
import sk.s_2
import sk.t_2
import xk.f_2
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class HmacHeaderInterceptor : t_2 {

    companion object {
        const val HEADER_SIGNATURE = "X-FO-Signature"
        private const val NO_HMAC = "noHmac"
    }

    override fun intercept(chain: s_2): G_2 {
        val realChain = chain as f_2
        val request = realChain.e
        val noHmac = "true" == request.c.e(NO_HMAC)
        val requestBuilder: a_2 = request.a()
        (requestBuilder.f as CheckoutCallbacks).removeHeader(NO_HMAC)
        if (!noHmac && isEndpointHmacProtected(request)) {
            var signature: String
            var timeStamp = ""
            try {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                inputFormat.timeZone = TimeZone.getTimeZone("UTC")
                val date = inputFormat.parse(inputFormat.format(Date()))
                if (date != null) {
                    timeStamp = (date.time / 1000).toString()
                }
            } catch (e: ParseException) {
                throw RuntimeException(e)
            }

            // Signature: "<unix seconds>|<secret>|<HMAC of the body>" without any spaces
            val plainExpectedWebhookBody = timeStamp + "|YOUR_SIGNATURE_SECRET|" + HmacUtil.encrypt(bodyToString(request.d))
            signature = plainExpectedWebhookBody.trim().replace(" ", "")

            requestBuilder.l(HEADER_SIGNATURE, signature)
        }

        return realChain.b(requestBuilder.q())
    }

    private fun bodyToString(request: E_2?): String {
        return try {
            val buffer = j()
            if (request != null) {
                request.c(buffer)
                buffer.s0()
            } else ""
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    // True when the request's method and path match one of the application's HMAC endpoints
    private fun isEndpointHmacProtected(request: C_2): Boolean {
        val method = request.b
        var url = request.a.j()
        val urlPath = url.path
        var isHmacEndpoint = false
        val endpointList = SessionStore.getInstance().application?.attributes?.hmacEndpoints
            ?: emptyList()
        for (endpoint in endpointList) {
            isHmacEndpoint =
                method.equals(endpoint.method, ignoreCase = true) && urlPath.equals(
                    endpoint.path,
                    ignoreCase = true
                )
            if (isHmacEndpoint) break
        }
        return isHmacEndpoint
    }
}
