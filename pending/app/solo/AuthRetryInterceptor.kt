package app.solo

import app.http.ApiError
import app.http.Chain
import app.http.Interceptor
import app.httpchain.RealChain
import com.zenmefen.checkout.CheckoutCallbacks

class AuthRetryInterceptor(@JvmField val mode: Int) : Interceptor {

    override fun intercept(chain: Chain): ApiError = when (mode) {
        0 -> {
            val realChain = chain as RealChain
            val response = realChain.proceed(realChain.request)
            val code = response.code
            // Only the first 401 sets the shared flag. The response is returned unchanged either
            // way, and nothing here resets the flag.
            if (code == 401 && !unauthorized) {
                unauthorized = true
                response
            } else {
                response
            }
        }
        1 -> {
            val realChain = chain as RealChain
            val builder = realChain.request.newBuilder()
            // Each header from buildJsonHeaders replaces any header of the same name, so it is
            // never sent twice.
            for ((key, value) in RequestHeaders.instance.buildJsonHeaders()) {
                (builder.headers as CheckoutCallbacks).removeHeader(key)
                builder.addHeader(key, value)
            }
            realChain.proceed(builder.build())
        }
        else -> {
            val realChain = chain as RealChain
            realChain.proceed(realChain.request)
        }
    }
    companion object {
        @JvmField
        var unauthorized: Boolean = false
    }


}
