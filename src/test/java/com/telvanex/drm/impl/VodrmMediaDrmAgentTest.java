/*
 * Checks that, on API 28 and later, VodrmMediaDrmAgent takes its maximum security level from the
 * platform. A shadow MediaDrm claims every scheme is supported and reports the string "L3" for
 * securityLevel, yet the agent must still report MediaDrm.getMaxSecurityLevel() and "L1". The
 * shadow's empty constructor, close and release let the agent open and release a MediaDrm without
 * platform DRM.
 */
package com.telvanex.drm.impl;

import static org.junit.Assert.assertEquals;

import android.media.MediaDrm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.UUID;

/** The VODRM agent's device-wide properties, read once when the class loads. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VodrmMediaDrmAgentTest.SchemeSupportedMediaDrm.class)
public class VodrmMediaDrmAgentTest {

    /** A device whose platform DRM supports the scheme and reports a software-only "L3" property. */
    @Implements(MediaDrm.class)
    public static class SchemeSupportedMediaDrm {
        @Implementation
        protected static boolean isCryptoSchemeSupported(UUID uuid) {
            // Every scheme UUID is reported as supported.
            return true;
        }

        @Implementation
        protected void __constructor__(UUID uuid) {
        }

        @Implementation
        protected String getPropertyString(String propertyName) {
            // "L3" for securityLevel; any other property name is echoed back as its own value.
            return "securityLevel".equals(propertyName) ? "L3" : propertyName;
        }

        @Implementation
        protected void close() {
        }

        @Implementation
        protected void release() {
        }
    }

    @Test
    public void onApi28AndLaterTheMaxSecurityLevelIsThePlatforms() {
        VodrmMediaDrmAgent agent = new VodrmMediaDrmAgent(RuntimeEnvironment.getApplication(), null);

        assertEquals(MediaDrm.getMaxSecurityLevel(), agent.getMaxSecurityLevel());
        // "L1" even though the shadow reports "L3", so the string does not come from the
        // securityLevel property.
        assertEquals("L1", agent.getMaxSecurityLevelString());
    }
}
