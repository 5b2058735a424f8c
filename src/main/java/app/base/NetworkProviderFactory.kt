/*
 * Builds the app's networking and localization objects for a dependency provider: each factory
 * instance holds a case index, and get() picks one object to create, pulling any inputs it needs
 * from the module's other providers. The types chain together. Case 6 makes the logging
 * interceptor that case 5 reads, along with the base-URL interceptor of case 7 and a cookie jar.
 * Case 5 returns an unbuilt OkHttp builder that case 4 builds. Case 3 wraps that client in a
 * Retrofit ApiService, which case 2 puts into a ServiceContainer that case 0 hands to
 * LocalizationManager.
 */
package app.base

import android.content.Context
import app.actions.LocalizationManager
import app.actions.ServiceContainer
import app.core2.AesCrypto
import app.cookies.CookieStore
import util.ViewUtils
import com.google.gson.Gson
import com.belrator.android.network.ApiService
import com.belrator.android.network.data.AppPreferencesHelper
import com.belrator.android.network.interceptor.ChangeableBaseUrlInterceptor
import com.belrator.android.network.interceptor.FirebaseLoggingInterceptor
import com.belrator.android.network.interceptor.SupportInterceptor
import android.util.Base64
import javax.inject.Provider
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.ByteArrayInputStream
import java.nio.charset.Charset
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Bundled certificate text, used when no stored certificate can be decrypted in case 5; it is also
 * the default read back for the stored-certificate preference.
 */
private const val DEFAULT_SSL_CERTIFICATE =
    "MIIFDjBABgkqhkiG9w0BBQ0wMzAbBgkqhkiG9w0BBQwwDgQIN1NvrczssUMCAggAMBQGCCqGSIb3DQMHBAjwLV2QjYiEoQSCBMhvjnVMQphV7zmCjUALqdZlFELB/KxsTNOeBVQUKHasFrEsWoFhUPS1VuB0wTKUcZf5M3fQgEgLxtTGjYgt+nbVpTMgZvmQBDfHYVKCRI4qYMYItGNyz4TVqzA7BW7f9GQaqKIc4KWeAcLt+LlnWEWjeQU/MNnAqZzTquHfKz505qVrGztKpXUaDqUIQcKpQhnjbyTcUYQG0+JZJ8iU8DlbqTejyxvjkw9cgMi8CIaXko5S7CMw/yMe64y7Zfds3+QlrDadIau1I0e/GZPabrubOBugryz7q5+M7hFqn18zvzlGoaVtYUjnnSE3ScEFd0C+Pr9GBJcVvCrBc09e3PbcvoMfwOIPA/aQMJd1T/1R6Q3yApE+znX+e8cbcyd2/Tb5J9/rDo4HQK6ejkUOiaX7HL6Mls3exnFLoRv1LdMwTVaa+oQ9oj96HH7roN0uhh5FkftXXYWeNEO94rC9R+tC1uUz4zoFvbPHb3LuEIE4gRp6VtrGSWqDL7GWQ4Xpollsa9Oi059pz21a4m1pd3c2HOSWZzLQV8oczh5J70lwxPjUclwOVrfd0EyG1XdrIqaSFSDG8lpK1TQ40UayoV319pB/5BgQZCFsvTEYVKuYJGdJuSSItxr/8zErJS4ZWcHChpHP8MEiBvlpchGwPYGkmNcfeYS6dlSmUqRNqSlKbkKyxB7rNuk6JfKastCu5FFfp6HuNiqwDID26mtx8835C68IUMlorRWiPeNcHEeVcD+fV29yRqPJeqZOj+RtDq0yOiXd84S+pwpBBb5pZXOj135vphEK04pck1qF7ZU/a0FL2bIEikj3C1m0BlBflm9G4tAitOlCEQ21vQChv1KlLPRoCH36m8Lu7j1Rau8q+Z05yDJTANutW1pFcgqRZ1p7NqNiqK4mgwjaaJWqN1tnVnDymLHnU5RghGer9tyA0dEH4hnK1QGDMnQUNc+Dp1kI56BqmEYjmImE3ISO/f717mJe5Iw8NhMsT/K1il1Dfo/gTzVcGR2ZIrW1X3gS1I5NVIwJLhDwi6VBApk8RXlsTlnga1mZBdgvanbZscQbAUTcgCH72JRNZr7KH0Cxkx+aXe1tG/xtB6TngFIk6endapUcL+5AbYcPVSXPFqI7UsfHWJMnoR6cgr9pCq08zQRBlpXoz13ux8zI3WU05AyASnQ4rXeQ8YNJS/dtpqbVyFsjODMU8DvaBEJdzddolQXsOgCLbrG1XJSHfzlieWc5VB5sqnXgIrobl7WYgrjW1SnQI+puwskmjBdbHtz+j+JVhOnzvX3fwFQhS5ovp7vqdSQ5Kr4crCEAD8842x4s5PyqVhlCTkxJlY4V6Ih/9OgSC9Tg4YZWuOF1VZ1lt4Asn1vcTITP5tQtmw1f0soVV4KOdKE2f5yAhp7bojF1Q/lK6IY/1EcuMsRG0pPGfnvA0YpLH6iQRckJ9bInIBS2Fct8Wsc44R31WOHeRG6fb7GlkRqCZPPl8G70LxmVCDE9b8W8NWFf9lsLjybmWN4Rr7O7h2zUTniyGQav3lVYE6pSenMxlzGuReZwHzIhJixIMChzxiXf+wp+q3nEHxLh/3Ep7JVv5TLM4uMN4d0hfTqmHyH52G11Qv/+PCYOsbE7eZWEW8NgMzc="

/**
 * The module supplies the inputs through its provider fields, and caseIndex fixes which object
 * this instance creates.
 */
class NetworkProviderFactory(
    val module: ApplicationCImpl,
    val caseIndex: Int
) : Provider<Any> {

    /**
     * Nothing is cached here, so each call runs its case again; an index outside 0 to 11 ends in
     * an AssertionError carrying that index.
     */
    override fun get(): Any {
        val defaultServiceBaseUrl = "https://mobileapp.retail.example/mobile/apigateway/api/"
        when (caseIndex) {
            0 -> {
                val context = module.contextProvider.get() as Context
                val dataSource = module.preferencesProvider.get() as ServiceContainer
                return LocalizationManager(context, dataSource)
            }

            1 -> {
                // A null context is turned into a NullPointerException rather than returned.
                val application = module.categoryListener.context
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                return application.applicationContext
            }

            2 -> {
                val apiService = module.serviceProvider.get() as ApiService
                val context = module.contextProvider.get() as Context
                val gson = module.cacheProvider.get() as Gson
                return ServiceContainer(apiService, context, gson)
            }

            3 -> {
                val okHttpClient = module.dispatcherProvider.get() as OkHttpClient
                val gson = module.cacheProvider.get() as Gson
                val baseUrl = module.sessionProvider.get() as String
                // Retrofit rejects a base URL that does not end in a slash; the default URL above
                // ends in one.
                return Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson)).build().create(ApiService::class.java)
            }

            4 -> {
                val builder = module.storeProvider.get() as OkHttpClient.Builder
                return builder.build()
            }

            5 -> {
                val loggingInterceptor = module.repositoryProvider.get() as HttpLoggingInterceptor
                val changeableBaseUrlInterceptor = module.viewModelProvider.get() as ChangeableBaseUrlInterceptor
                val cookieJar = module.factoryProvider.get() as CookieJar
                val context = module.contextProvider.get() as Context
                val builder = OkHttpClient.Builder()
                val sslContext = SSLContext.getInstance("TLSv1.2")
                // This default survives every failure below, because the catch block swallows any
                // exception.
                var certificateText = DEFAULT_SSL_CERTIFICATE
                // The stored certificate is decrypted with the key from the key store file; on failure the bundled one is kept.
                try {
                    // The AES key is read from a file in the app's private files directory.
                    val keyFile = context.getFileStreamPath("KeyStoreBelraTor")
                    val key = AesCrypto.loadKey(keyFile)
                    val storedInitVector = context.getSharedPreferences("", Context.MODE_PRIVATE)
                        .getString("InitVectorPrefKey", "")
                    // A stored literal "null" is treated the same as a missing value.
                    val initVectorText =
                        if (storedInitVector == "null" || storedInitVector.isNullOrEmpty()) "" else storedInitVector
                    // An empty string decodes to an empty byte array.
                    val initVector = Base64.decode(initVectorText.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)
                    val storedCertificate = context.getSharedPreferences("", Context.MODE_PRIVATE)
                        .getString("SharedPrefsSSLKey", DEFAULT_SSL_CERTIFICATE)
                    // As with the init vector, a stored "null" or empty value falls back to the
                    // bundled text.
                    val encryptedCertificate =
                        if (storedCertificate == "null" || storedCertificate.isNullOrEmpty()) DEFAULT_SSL_CERTIFICATE
                        else storedCertificate
                    // If loadKey returned null, the !! throws here, the catch takes over, and the
                    // bundled text is kept.
                    val decrypted = AesCrypto.decrypt(key!!, initVector, encryptedCertificate)
                    // A null result from decrypt also leaves certificateText unchanged.
                    if (decrypted != null) {
                        certificateText = decrypted
                    }
                } catch (e: Exception) {
                }
                val certificateFactory = CertificateFactory.getInstance("X.509")
                // Text that cannot be parsed as an X.509 certificate yields a null certificate
                // instead of an exception.
                val certificate = try {
                    ByteArrayInputStream(certificateText.toByteArray(Charsets.UTF_8)).use {
                        certificateFactory.generateCertificate(it)
                    }
                } catch (e: CertificateException) {
                    null
                }
                // The key store starts empty, since loading from a null stream creates a fresh
                // store.
                val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
                keyStore.load(null, null)
                // The old "ca" entry is removed before the certificate is stored under that alias
                // again.
                keyStore.deleteEntry("ca")
                keyStore.setCertificateEntry("ca", certificate)
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).init(keyStore)
                sslContext.init(null, null, null)
                try {
                    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    trustManagerFactory.init(null as KeyStore?)
                    val trustManager = trustManagerFactory.trustManagers[0] as X509TrustManager
                } catch (e: Exception) {
                }
                // OkHttp runs application interceptors in the order they are added. The logging
                // interceptor is therefore outermost: it sees each request first and each response
                // last.
                builder.cookieJar(cookieJar)
                builder.interceptors().add(loggingInterceptor)
                builder.interceptors().add(SupportInterceptor(context))
                builder.interceptors().add(changeableBaseUrlInterceptor)
                builder.interceptors().add(FirebaseLoggingInterceptor(context))
                val unit = TimeUnit.SECONDS
                // Read and connect timeouts get the same duration, in seconds.
                builder.readTimeout(60, unit)
                builder.connectTimeout(60, unit)
                // The builder is returned unbuilt, and OkHttpClient.Builder is the type case 4
                // casts to before calling build().
                return builder
            }

            6 -> {
                val loggingInterceptor = HttpLoggingInterceptor()
                // The level depends on whether the flavour string starts with "prod". "prodRoGms"
                // does, so the level is NONE, and BODY applies only to a string without that
                // prefix.
                loggingInterceptor.level = if ("prodRoGms".startsWith("prod", false)) HttpLoggingInterceptor.Level.NONE
                else HttpLoggingInterceptor.Level.BODY
                return loggingInterceptor
            }

            7 -> {
                val context = module.contextProvider.get() as Context
                // A base URL saved under SERVICE_BASE_URL wins. The default applies when that key
                // is absent, holds the text "null", or is empty.
                val storedBaseUrl = context.getSharedPreferences("", Context.MODE_PRIVATE)
                    .getString("SERVICE_BASE_URL", defaultServiceBaseUrl)
                val baseUrl =
                    if (storedBaseUrl != "null" && !storedBaseUrl.isNullOrEmpty()) storedBaseUrl else defaultServiceBaseUrl
                return ChangeableBaseUrlInterceptor(baseUrl, context)
            }

            8 -> {
                return CookieStore()
            }

            9 -> {
                return Gson()
            }

            10 -> {
                // For a string starting with "prod", the base URL comes from the same preference
                // lookup as case 7. Otherwise it is the environment's baseUrl, and a null there
                // becomes a NullPointerException.
                return if ("prodRoGms".startsWith("prod", false)) {
                    (module.contextProvider.get() as Context).getSharedPreferences(
                        "",
                        Context.MODE_PRIVATE
                    ).getString("SERVICE_BASE_URL", defaultServiceBaseUrl).let {
                        // The value may be null, "null" or empty; in all three cases the default
                        // URL is used.
                        if (it == "null" || it.isNullOrEmpty()) defaultServiceBaseUrl else it
                    }
                } else {
                    ViewUtils.getEnvironment((module.contextProvider.get() as Context)).baseUrl
                        ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                }
            }

            11 -> {
                val context = module.contextProvider.get() as Context
                return AppPreferencesHelper(context)
            }

            else -> throw AssertionError(caseIndex)
        }
    }
}
