package app.solo

import com.zenmefen.main.MainActivity
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Response

class AuthRetryInterceptor(@JvmField val mode: Int) : Interceptor {

    override fun intercept(chain: Chain): Response = when (mode) {
        0 -> {
            val realChain = chain
            val response = realChain.proceed(realChain.request())
            val code = response.code
            // Only the first 401 sets the shared flag. The response is returned unchanged either
            // way, and nothing here resets the flag.
            // SessionExpiryState.release resets it; the main screen is told of the flagged 401.
            val first = code == 401 && synchronized(AuthRetryInterceptor) {
                val wasSet = unauthorized
                unauthorized = true
                !wasSet
            }
            if (first) {
                MainActivity.onUnauthorized()
                response
            } else {
                response
            }
        }
        1 -> {
            val realChain = chain
            val builder = realChain.request().newBuilder()
            // Each header from buildJsonHeaders replaces any header of the same name, so it is
            // never sent twice.
            for ((key, value) in RequestHeaders.instance.buildJsonHeaders()) {
                builder.removeHeader(key)
                builder.addHeader(key, value)
            }
            realChain.proceed(builder.build())
        }
        else -> {
            val realChain = chain
            realChain.proceed(realChain.request())
        }
    }
    companion object {
        @JvmField
        @Volatile
        var unauthorized: Boolean = false
    }


}
