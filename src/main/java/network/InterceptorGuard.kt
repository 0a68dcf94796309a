package network

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The backend client's interceptor that BaseApplication adds to the shared interceptor list once
 * per process; `registered` records that it was added. It passes each request on unchanged.
 */
object InterceptorGuard : Interceptor {
    @JvmField
    val registered = AtomicBoolean(false)

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
