/*
 * Grants the two network permissions on the Robolectric shadow before the application's own
 * startup runs, so code in ADTVApp.onCreate already sees them granted.
 */
package ae.dratazo.adtv;

import android.Manifest;

import static org.robolectric.Shadows.shadowOf;

/**
 * The application as installed on a device, where the manifest's normal permissions (INTERNET,
 * ACCESS_NETWORK_STATE) are granted at install; Robolectric grants none by itself.
 */
public class InstalledADTVApp extends ADTVApp {

    @Override
    public void onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        super.onCreate();
    }
}
