/*
 * Starts and stops the analytics module around the player's life. initialize copies the
 * application and device identity from the init parameters into a VOFmaParameters, starts
 * VOFmaManager, and maps its outcome onto a module status for the listener. shutdown ends the
 * module only if it is running. Without FMA parameters nothing starts, and the listener is never
 * called.
 */
package com.telvanex.voplayer;

import com.telvanex.analytics.VOFmaManager;
import com.telvanex.analytics.VOFmaParameters;
import com.telvanex.analytics.exceptions.VOAnalyticsException;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;

/**
 * Start and end of the SDK's optional modules (VOPlayer.init / terminate). The one module is the
 * analytics service (FMA): it starts when the init parameters carry FMA parameters, with the
 * application and device identity of the init parameters, and reports through the listener.
 */
final class SdkRuntime {
    private SdkRuntime() {
    }

    static void initialize(VOPlayer.VOPlayerInitParameters parameters,
                           final VOPlayer.VOPlayerInitListener listener) throws VOException {
        // Only the configuration URL is read from mFmaParameters; every other value comes from the
        // top-level parameters.
        if (parameters.mFmaParameters == null) {
            return;
        }
        VOFmaParameters fma = new VOFmaParameters();
        fma.mApplicationContext = parameters.mApplicationContext;
        fma.mApplicationName = parameters.mApplicationName;
        fma.mApplicationVersion = parameters.mApplicationVersion;
        fma.mPlayerId = parameters.mPlayerId;
        fma.mDeviceID = parameters.mDeviceID;
        fma.mSerialNumber = parameters.mSerialNumber;
        fma.mFirmwareVersion = parameters.mFirmwareVersion;
        fma.mDeviceCategory = parameters.mDeviceCategory;
        fma.mTerminalId = parameters.mTerminalId;
        fma.mConfigurationUrl = parameters.mFmaParameters.mConfigurationUrl;
        try {
            // The outcome comes through this callback rather than a return value. A null listener
            // is allowed and simply gets no report.
            VOFmaManager.init(fma, new VOFmaManager.VOFmaManagerInitListener() {
                @Override
                public void onInitCompleted() {
                    if (listener != null) {
                        listener.onInitStatus(VOPlayer.ModuleId.MODULE_FMA, VOStatusCode.SUCCESS);
                    }
                }

                @Override
                public void onInitFailed() {
                    if (listener != null) {
                        listener.onInitStatus(VOPlayer.ModuleId.MODULE_FMA, VOStatusCode.ERROR_GENERAL_FAILURE);
                    }
                }
            });
        } catch (VOAnalyticsException e) {
            // A synchronous start failure becomes a VOException with general-failure status and
            // the analytics exception as its cause. initCause returns Throwable, hence the cast.
            throw (VOException) new VOException(VOStatusCode.ERROR_GENERAL_FAILURE).initCause(e);
        }
    }

    static void shutdown() {
        // Checked first, so shutdown does nothing when analytics never started.
        if (VOFmaManager.isInit()) {
            try {
                VOFmaManager.terminate();
            } catch (VOAnalyticsException e) {
                // already terminated
            }
        }
    }
}
