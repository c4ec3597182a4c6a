/*
 * Holds the API base URL, the auth token and a listener that persists the URL, and builds the
 * headers for each request. baseUrl is resolved lazily on read: TV devices always get the default,
 * and other devices use the listener's stored value or fall back to the default. getHeaderMap
 * signs the request with an uppercase MD5 of a timestamp, the method, the uri and the sorted
 * parameters, and attaches the token unless filterNoToken exempts the path. formatUrl prefixes
 * relative paths with the resolved baseUrl. Set listener before the first baseUrl read, because a
 * default cached then is never replaced from the listener.
 */
package ai.ixvozo.commonlib.api

import ai.ixvozo.commonlib.api.listener.ApiListener
import android.os.Build
import android.text.TextUtils
import device.DeviceHelper
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import app.json.JsonUtils
import app.crash.Logger
import okhttp3.Request

object ApiConfig {
    private const val TAG: String = "ApiConfig"

    /************************  BASE_URL CONFIG  */
    const val PROD_URL: String = "https://api.example/api/"
    const val TEST_URL: String = "https://api-test.example/api/"
    const val DEV_URL: String = "https://api-dev.example/api/"
    const val KEY_BASE_URL: String = "BASE_URL"

    private const val DEFAULT_URL = PROD_URL

    var baseUrl = ""
        get() {
            if (DeviceHelper.isTv()) {
                // On TV this overrides any value given to the setter, on every read.
                field = DEFAULT_URL
            } else if (TextUtils.isEmpty(field)) {
                (listener?.baseUrl).let {
                    if (it.isNullOrEmpty()) {
                        field = DEFAULT_URL
                        listener?.saveBaseUrl(DEFAULT_URL)
                    } else {
                        field = it
                    }
                }
            }
            return field
        }
        set(value) {
            // An empty value falls back to the default without persisting it; only non-empty
            // values are saved through the listener.
            if (TextUtils.isEmpty(value)) {
                field = DEFAULT_URL
                return
            }
            field = value
            listener?.saveBaseUrl(value)
        }

    /**
     * Sent as the Common-Token header by getHeaderMap.
     */
    var token = ""
        set(value) {
            field = value
            Logger.e(
                TAG, "token changed:isNull:" + value.isEmpty()
            )
        }

    var listener: ApiListener? = null

    fun getHeaderMap(params: Map<String, Any>, method: String, uri: String): HashMap<String, String> {
        val paramsMap: HashMap<String, Any> = HashMap(params)

        // The parameters are copied and sorted by key so the signed string does not depend on map
        // iteration order.
        val infoIds: MutableList<MutableMap.MutableEntry<String, Any>> = ArrayList(paramsMap.entries)

        // sort the parameters
        infoIds.sortWith { lhs, rhs -> (lhs.key).compareTo(rhs.key) }

        // signature
        val buffer = StringBuffer().apply {
            // Produces "<now>:<method> <uri>?k=v&..." with a trailing "&". For example, params
            // {b=2, a=1} with GET and "user/info" give "<now>:GET user/info?a=1&b=2&".
            append(System.currentTimeMillis().toString() + ":" + method + " " + uri + "?")
            for ((key, value) in infoIds) {
                // Entries with an empty key are left out of the signature.
                if (key != "") {
                    // Lists and maps are signed as their JSON form; other values use their string
                    // form.
                    if (value is List<*> || value is Map<*, *>) {
                        append(key)
                        append("=")
                        append(JsonUtils.toJson(value))
                        append("&")
                    } else {
                        append(key)
                        append("=")
                        append(value)
                        append("&")
                    }
                }
            }
        }

        return HashMap<String, String>().apply {
            put("Os", "android")
            put("Os-Version", Build.VERSION.SDK_INT.toString())
            put("App-Type", "APP")
            put("Device-Type", formatDeviceType())
            put("Device-Locale", LanguageUtils.getSystemLanguage().language)
            val serialNumber: String = DeviceUtils.getUniqueDeviceId()
            put("Serial-Number", serialNumber)
            val appId = DeviceUtils.getUniqueDeviceId()
            // slice(0..5) takes the first six characters and throws if the id is shorter.
            put("Terminal-Name", "ANDROID_APP_" + appId.slice(0..5))
            val language = LanguageUtils.getAppContextLanguage().language
            // Only Arabic is passed through; any other app language is reported as "en".
            put("App-Locale", if (StringUtils.equalsIgnoreCase(language, "ar")) language else "en")
            put("App-Version", AppUtils.getAppVersionName() + "." + AppUtils.getAppVersionCode())
            put("Network-Type", NetworkUtils.getNetworkType().name)
            put(
                "Api-Timestamp",
                System.currentTimeMillis().toString() + "" //Time in milliseconds
            )
            // The signature is the uppercase hex of md5(buffer), 32 characters.
            put(
                "Api-Signature",
                md5(buffer.toString()).uppercase(Locale.ROOT) //Signature
            )
            put("Api-Authsign", "0")
            // Paths matched by filterNoToken are sent without the token header.
            if (!filterNoToken(uri)) {
                put("Common-Token", token) // Authentication code
            }

            val version = DeviceUtils.getSDKVersionName()
            val appname: String = AppUtils.getAppVersionName()
            val appversion: Int = AppUtils.getAppVersionCode()
            put("User-Agent", "Android/$version/$appname/$appversion")
        }
    }

    fun formatUrl(path: String): String {
        // contains matches anywhere in path, so an absolute URL that includes baseUrl is returned
        // unchanged. Otherwise one leading slash is stripped, so "/user/info" becomes baseUrl +
        // "user/info".
        return if (path.contains(baseUrl)) {
            path
        } else {
            var newUrl = path
            if (path.startsWith("/")) {
                newUrl = path.substring(1)
            }
            baseUrl + newUrl
        }
    }

    fun filterNoToken(path: String): Boolean {
        // not contain tokens
        return path.contains("biz/autoupdate/info")
    }

    /**
     * Returns false for every request.
     */
    fun filterUpload(request: Request): Boolean {
        return false
    }

    fun formatDeviceType(): String {
        // The TV check comes first in both branches, so a Huawei TV still reports "Androidtv";
        // only phones and tablets differ by vendor.
        return when (RomUtils.isHuawei()) {
            true -> {
                if (DeviceHelper.isTv()) "Androidtv" else {
                    if (DeviceUtils.isTablet()) {
                        "HuaweiTablet"
                    } else {
                        "Huawei"
                    }
                }
            }
            else -> {
                if (DeviceHelper.isTv()) "Androidtv" else {
                    if (DeviceUtils.isTablet()) {
                        "AndroidTablet"
                    } else {
                        "AndroidSmartphone"
                    }
                }
            }
        }
    }

    /**
     * Returns a lowercase 32-character hex digest, or an empty string when the MD5 algorithm is
     * unavailable.
     */
    fun md5(content: String): String {
        return try {
            MessageDigest.getInstance("md5").run {
                reset()
                update(content.toByteArray(Charsets.UTF_8))
                val hexString = StringBuilder()
                var str: String
                for (byte in digest()) {
                    // Masking with 0xFF turns the signed byte into 0..255, so -1 becomes "ff"
                    // rather than a negative hex string.
                    str = java.lang.Integer.toHexString(byte.toInt() and 0xFF)
                    // Single-digit values are zero-padded so every byte takes two characters, e.g.
                    // 10 becomes "0a".
                    if (str.length == 1) {
                        hexString.append("0").append(str)
                    } else {
                        hexString.append(str)
                    }
                }

                hexString.toString()
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }

}
