/*
 * Replaces Glide's loader for GlideUrl models with one backed by an OkHttp client that has its own
 * TLS setup. The client's trust manager passes server chains to the platform's default trust
 * manager, and its hostname verifier passes to HttpsURLConnection's default verifier. Any
 * exception while building the client is rethrown as a RuntimeException during Glide's component
 * registration. Because registerComponents is final, subclasses inherit this registration
 * unchanged.
 */
package com.zenmefen.util.glide

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.load.model.GlideUrl
import okhttp3.OkHttpClient
import java.io.InputStream
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

open class UnsafeAppGlideModule : AppGlideModule() {

    final override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val client = try {// Create a trust manager that validates server certificate chains with the platform's default one
            // Initialising with a null KeyStore makes the factory use the platform's default
            // trusted certificates; if the first manager is not an X509TrustManager, the
            // ClassCastException is wrapped by the catch below.
            val platformTrust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(null as KeyStore?) }.trustManagers[0] as X509TrustManager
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
                    // A chain the platform rejects throws CertificateException here, which makes
                    // the TLS handshake fail.
                    platformTrust.checkServerTrusted(chain, authType)
                }


                // The empty array advertises no accepted issuers.
                override fun getAcceptedIssuers(): Array<X509Certificate>? {
                    return arrayOf()
                }
            })
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustAllCerts, SecureRandom())
            val factory = sslContext.socketFactory
            val clientBuilder = OkHttpClient.Builder()
            // OkHttp needs the trust manager that backs the socket factory, so the same instance
            // given to the SSLContext is passed here.
            clientBuilder.sslSocketFactory(factory, (trustAllCerts[0] as X509TrustManager))
            // Accepts only a certificate issued for the host name, as the platform's default verifier checks it
            val verifier: HostnameVerifier = object : HostnameVerifier {
                override fun verify(hostname: String?, session: SSLSession?): Boolean {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
                }
            }
            clientBuilder.hostnameVerifier(verifier)
            clientBuilder.build()
        } catch (ex: Exception) {
            throw RuntimeException(ex)
        }
        // replace removes any earlier GlideUrl-to-InputStream loaders, so Glide URL loads go
        // through this client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }
}
