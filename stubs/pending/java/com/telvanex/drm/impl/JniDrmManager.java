package com.telvanex.drm.impl;

import android.content.Context;
import android.content.pm.PackageManager;

import com.telvanex.drm.VOCommonDrmAgent;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.voplayer.VOPlayer;

import java.util.AbstractMap;
import java.util.Map.Entry;

/**
 * Stand-in for the native PlayReady DRM client (JNI layer), which this machine lacks: every DRM
 * operation answers ERROR_NOT_SUPPORTED and hands back no value; only the permission check, which
 * the platform answers, is real.
 */
final class JniDrmManager {
    private JniDrmManager() {
    }

    private static <T> Entry<VOStatusCode, T> unsupported() {
        return new AbstractMap.SimpleImmutableEntry<>(VOStatusCode.ERROR_NOT_SUPPORTED, null);
    }

    static void Init(boolean useAndroidX) {
    }

    static String GetOPID() {
        return null;
    }

    static VOStatusCode isOsTampered() {
        return VOStatusCode.ERROR_NOT_SUPPORTED;
    }

    static VOStatusCode SetConfigurationWithString(DrmAgent.EDrmFrameworkConfigurationKey key, String value) {
        return VOStatusCode.ERROR_NOT_SUPPORTED;
    }

    static Entry<VOStatusCode, String> GetDeviceUniqueID(VOPlayer.EUniqueIdentifierType type) {
        return unsupported();
    }

    static Entry<VOStatusCode, String> GetDrmVersion() {
        return unsupported();
    }

    static Entry<VOStatusCode, Integer> OpenDrmContentByPath(DrmAgent.EDrmType drmType, String path) {
        return unsupported();
    }

    static Entry<VOStatusCode, Integer> OpenDrmContentByData(DrmAgent.EDrmType drmType, byte[] data) {
        return unsupported();
    }

    static void DisposeContentHandler(int handle) {
    }

    static VOStatusCode DeletePersonalization(DrmAgent.EDrmType drmType) {
        return VOStatusCode.ERROR_NOT_SUPPORTED;
    }

    static VOStatusCode DeleteDrmAssets(DrmAgent.EDrmType drmType) {
        return VOStatusCode.ERROR_NOT_SUPPORTED;
    }

    static Entry<VOStatusCode, Integer> GenerateLicenseChallengeFromDrmHeader(DrmAgent.EDrmType drmType, String contentId) {
        return unsupported();
    }

    static Entry<VOStatusCode, Integer> GenerateLicenseChallengeFromContent(DrmAgent.EDrmType drmType, String contentId,
            String localAcquisitionAddress) {
        return unsupported();
    }

    static Entry<VOStatusCode, Integer> GeneratePersonalizationChallenge(DrmAgent.EDrmType drmType, String appVersion,
            String publicData, String privateCustomData, String extra) {
        return unsupported();
    }

    static Entry<VOStatusCode, Integer> GenerateTrustedTimeChallenge(DrmAgent.EDrmType drmType) {
        return unsupported();
    }

    static VOStatusCode PerformPersonalization(DrmAgent.EDrmType drmType, String appVersion, String serverUrl,
            String publicData, String privateCustomData, String extra) {
        return VOStatusCode.ERROR_NOT_SUPPORTED;
    }

    static VOStatusCode VerifyPersonalization(DrmAgent.EDrmType drmType) {
        return VOStatusCode.ERROR_NOT_SUPPORTED;
    }

    static VOStatusCode DeleteRightsByHandler(int handle) {
        return VOStatusCode.ERROR_NOT_SUPPORTED;
    }

    static VOStatusCode PrepareRightsObjectIterationByHandler(int handle) {
        return VOStatusCode.ERROR_NOT_SUPPORTED;
    }

    static Entry<VOStatusCode, Integer> GetRightsObjectCountByHandler(int handle) {
        return unsupported();
    }

    static Entry<VOStatusCode, VOCommonDrmAgent.VODrmRightsInfo> GetRightsObjectAtIndexByHandler(DrmAgent.EDrmType drmType,
            int handle, int index) {
        return unsupported();
    }

    static void TerminateRightsObjectIterationByHandler(int handle) {
    }

    static VOStatusCode VerifyRightsByHandler(int handle) {
        return VOStatusCode.ERROR_NOT_SUPPORTED;
    }

    static VOStatusCode CheckDrmProtection(DrmAgent.EDrmType drmType, String path) {
        return VOStatusCode.ERROR_NOT_SUPPORTED;
    }

    static VOStatusCode CheckDrmProtectionByData(DrmAgent.EDrmType drmType, byte[] drmHeader) {
        return VOStatusCode.ERROR_NOT_SUPPORTED;
    }

    static VOStatusCode AcquireRightsByHandler(int handle, String customData, String url, String urlParameters,
            String cookies, String customHeaders, JniDrmUserMessage userMessage) {
        return VOStatusCode.ERROR_NOT_SUPPORTED;
    }

    static int checkSelfPermission(boolean useAndroidX, Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED ? 0 : -1;
    }

    static void SetEventKey(String action, String value) {
    }

    static void NetworkConnectionChanged(boolean connected) {
    }
}
