/*
 * A stateless Kotlin object; init passes the application straight to Utils.init and has to run
 * before any code that uses those helpers.
 */
package startup

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * First start-up step after Firebase: hands the application to the utility library, whose
 * activity, app-status, thread and device helpers the rest of the start-up uses.
 */
object StartupInitializer {
    fun init(application: Application) {
        Utils.init(application)
    }
}
