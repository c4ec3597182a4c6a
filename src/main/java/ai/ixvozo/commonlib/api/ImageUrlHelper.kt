package ai.ixvozo.commonlib.api

import android.text.TextUtils
import kotlin.text.substringAfter

object ImageUrlHelper {
    var IMAGE_HOST = "https://images.cdn.example/adm-uae/Images"
        set(value) {
            // An empty host is ignored so the previous one stays in use
            if (TextUtils.isEmpty(value)) return
            field = value
        }

    /**
     * value is appended as-is, so it should start with "/".
     */
    fun formatUrl(value: String): String =
        "%s%s".format(
            IMAGE_HOST, value
        )

    /**
     * Without IMAGE_HOST in value, substringAfter returns value unchanged; after the host changes,
     * older URLs keep their old host.
     */
    fun unFormatUrl(value: String): String = value.substringAfter(IMAGE_HOST)
}
