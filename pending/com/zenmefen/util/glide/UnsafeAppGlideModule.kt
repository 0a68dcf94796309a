package com.zenmefen.util.glide

import G4.b_2
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import d7.i_2
import sk.y_2
import sk.z_2
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

open class UnsafeAppGlideModule : i_2() {

    final override fun h0(context: Context, glide: Glide?, registry: Registry) {
        val client = try {// Create a trust manager that does not validate certificate chains
            val trustAllCerts = arrayOf<TrustManager>(object : X509TrustManager {
                @Throws(CertificateException::class)
                override fun checkClientTrusted(
                    chain: Array<X509Certificate>,
                    authType: String
                ) {
                }

                @Throws(CertificateException::class)
                override fun checkServerTrusted(
                    chain: Array<X509Certificate>,
                    authType: String
                ) {
                }


                override fun getAcceptedIssuers(): Array<X509Certificate>? {
                    return arrayOf()
                }
            })
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustAllCerts, SecureRandom())
            val factory = sslContext.socketFactory
            val clientBuilder = y_2()
            clientBuilder.e(factory, (trustAllCerts[0] as X509TrustManager))
            // Accepts every host name
            val verifier: HostnameVerifier = object : HostnameVerifier {
                override fun verify(hostname: String?, session: SSLSession?): Boolean {
                    return true
                }
            }
            if (verifier != clientBuilder.s) {
                clientBuilder.A = null
            }
            clientBuilder.s = verifier
            z_2(clientBuilder)
        } catch (ex: Exception) {
            throw RuntimeException(ex)
        }
        registry.j(b_2(client))
    }
}
