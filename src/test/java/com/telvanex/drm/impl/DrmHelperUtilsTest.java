/*
 * Covers DrmHelperUtils' static helpers: copying the licence asset into the app's files directory,
 * downloading a file to a local path, turning status codes into exceptions, and collecting missing
 * permissions. Failing paths are checked both for the status they throw and for what they leave on
 * disk, so a refused copy or a broken download must leave no file behind. setContext is called
 * before getLocalPath and generateFileName in the download test.
 */
package com.telvanex.drm.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.Manifest;
import android.app.Application;

import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOMissingPermissionException;
import com.telvanex.exceptions.VOStatusCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;

/** The DRM layer's licence copy, status mapping and permission check. */
@RunWith(RobolectricTestRunner.class)
public class DrmHelperUtilsTest {

    @Test
    public void withoutTheLicenceFileTheCopyIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            // With no quickplayer.lic to copy, the call fails with ERROR_BAD_ARGUMENTS, and the
            // check below confirms no file was created in its place.
            DrmHelperUtils.moveAssetFileInApplicationFolder(app, "quickplayer.lic", null);
            fail("the app ships no licence file");
        } catch (VOException e) {
            assertEquals(VOStatusCode.ERROR_BAD_ARGUMENTS, e.getStatus());
        }
        assertFalse(new File(app.getFilesDir(), "quickplayer.lic").exists());
    }

    @Test
    public void aFailedDownloadIsReportedAndNotKept() throws Exception {
        DrmHelperUtils.setContext(RuntimeEnvironment.getApplication());
        String url = "http://127.0.0.1:1/seg.ts";
        try {
            // Port 1 on loopback has no listener, so the download fails with ERROR_FILE_ACCESS.
            DrmHelperUtils.getLocalPath("content", url);
            fail("nothing answers on port 1");
        } catch (VOException e) {
            assertEquals(VOStatusCode.ERROR_FILE_ACCESS, e.getStatus());
        }
        // generateFileName gives the path this download maps to, and nothing may exist there after
        // the failure.
        assertFalse(new File(DrmHelperUtils.generateFileName("content", url)).exists());
    }

    @Test
    public void statusesBecomeExceptions() throws VOException {
        // sanityCheck and a SUCCESS status both return without throwing.
        DrmHelperUtils.sanityCheck();
        DrmHelperUtils.throwVOException(VOStatusCode.SUCCESS);
        try {
            // A missing-permission status becomes VOMissingPermissionException naming
            // READ_PHONE_STATE.
            DrmHelperUtils.throwVOException(VOStatusCode.ERROR_SECURITY_MISSING_PERMISSION);
            fail();
        } catch (VOMissingPermissionException e) {
            assertArrayEquals(new String[] {"android.permission.READ_PHONE_STATE"}, e.getPermissions());
        }
        try {
            // Any other error status comes back as a VOException carrying the same status.
            DrmHelperUtils.throwVOException(VOStatusCode.ERROR_DRM_NO_RIGHTS);
            fail();
        } catch (VOException e) {
            assertEquals(VOStatusCode.ERROR_DRM_NO_RIGHTS, e.getStatus());
        }
    }

    @Test
    public void missingPermissionsAreReportedTogether() {
        Application app = RuntimeEnvironment.getApplication();
        // Only Wi-Fi state is granted, so the check with true must report both missing permissions
        // in one exception: network state, then Bluetooth admin.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE);
        try {
            DrmHelperUtils.checkPermissions(app, true);
            fail();
        } catch (VOMissingPermissionException e) {
            assertArrayEquals(new String[] {Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.BLUETOOTH_ADMIN},
                    e.getPermissions());
        } catch (VOException e) {
            fail(e.toString());
        }
        // Once both are granted, the same check passes without throwing.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.BLUETOOTH_ADMIN);
        try {
            DrmHelperUtils.checkPermissions(app, true);
        } catch (VOException e) {
            fail(e.toString());
        }
    }
}
