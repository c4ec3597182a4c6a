/*
 * Keeps each activity's resources, and the application's, on the locale that LanguageStore
 * resolves. The callbacks act only on create and resume, and register adds them once per call; the
 * other lifecycle hooks do nothing.
 */
package app.locale

import android.app.Activity
import android.app.Application
import android.os.Bundle

class LanguageActivityCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity) {
    }


    /**
     * Updates both contexts because the activity and the application hold separate Resources, and
     * each update returns early when the primary locale already matches.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LanguageManager.apply {
            updateResourcesFor(activity)
            updateResourcesFor(activity.application)
        }


    }

    override fun onActivityResumed(activity: Activity) {
        LanguageManager.apply {
            updateResourcesFor(activity)
            updateResourcesFor(activity.application)
        }
    }


    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    companion object {
        fun register(application: Application) {
            application.registerActivityLifecycleCallbacks(LanguageActivityCallbacks())

        }
    }
}
