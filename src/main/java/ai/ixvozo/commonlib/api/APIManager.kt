/*
 * Builds a TLS socket factory that trusts the CA certificates bundled in the app's assets.
 * getSslSocketFactory asks createTrustManagers for trust managers, and createTrustManagers gets
 * the certificates from loadCertificateBundle. The certificates go into an empty in-memory
 * KeyStore, and the resulting SSLContext's factory and first X509TrustManager are packed into
 * SSLParams. Loading failures are caught and printed rather than thrown, so the caller receives
 * whatever could be built.
 */
package ai.ixvozo.commonlib.api

import android.content.res.AssetManager
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.CloseUtils
import java.io.InputStream
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import app.crash.Logger

object APIManager {

    private fun createTrustManagers(): Array<out TrustManager>? {
        var trustManagers: Array<out TrustManager>? = null
        try {
            val context = Utils.getApp()
            val assetManager = context.assets
            val cf = CertificateFactory.getInstance("X.509")
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // Loading with null creates an empty keystore; it must be initialized like this before
            // setCertificateEntry, which otherwise throws KeyStoreException.
            keyStore.load(null, null)

            // Load CA certificate from assets
            loadCertificateBundle(assetManager, cf, "certs/adtv-ca.crt")?.let { certs ->
                certs.forEachIndexed { index, cert ->
                    keyStore.setCertificateEntry("adtv-$index", cert)
                }
            }

            // Create TrustManagers
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // The factory trusts exactly the entries added above, so a missing or unreadable
            // bundle leaves the keystore empty.
            trustManagerFactory.init(keyStore)
            trustManagers = trustManagerFactory.trustManagers

        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: CertificateException) {
            e.printStackTrace()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Stays null when any step above threw.
        return trustManagers
    }

    fun getSslSocketFactory(): SSLParams {
        val sslParams = SSLParams()
        try {
            val trustManagers = createTrustManagers()
            val context = SSLContext.getInstance("TLS")
            // Null key managers mean no client certificate is presented.
            context.init(null, trustManagers, SecureRandom())
            sslParams.sSLSocketFactory = context.socketFactory
            Logger.e("RetrofitUtils:", "trustManagers: %s", trustManagers?.size)
            // trustManager on sslParams is left unset unless the first manager is an
            // X509TrustManager.
            if (trustManagers?.isNotEmpty() == true && trustManagers[0] is X509TrustManager) {
                sslParams.trustManager = trustManagers[0] as X509TrustManager
            }
        } catch (e: NoSuchAlgorithmException) {
            // Algorithm and key errors are rethrown as AssertionError, so callers never get a
            // half-initialized SSLParams from these failures.
            throw AssertionError(e)
        } catch (e: KeyManagementException) {
            throw AssertionError(e)
        }
        return sslParams
    }

    fun loadCertificateBundle(
        assetManager: AssetManager, cf: CertificateFactory, name: String
    )
    : Array<Certificate>? {
        var certificates: Array<Certificate>? = null
        var inputStream: InputStream? = null
        try {
            inputStream = assetManager.open(name)
            // generateCertificates reads every certificate in the stream, so a file holding two
            // CAs yields two entries, stored as aliases adtv-0 and adtv-1.
            certificates = cf.generateCertificates(inputStream).toTypedArray()
        } catch (e: Throwable) {
            // Ignored; whatever was loaded so far (usually null) is returned
        } finally {
            // Runs on success and failure alike; inputStream is still null here when open threw.
            CloseUtils.closeIO(inputStream) // Ensure that input stream is properly closed.
        }
        return certificates
    }
}
