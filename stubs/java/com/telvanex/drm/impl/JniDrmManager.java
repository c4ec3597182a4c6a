package com.telvanex.drm.impl;

import android.content.Context;
import android.content.pm.PackageManager;

import com.telvanex.drm.VOCommonDrmAgent;
import com.telvanex.exceptions.VOStatusCode;

import java.util.AbstractMap;
import java.util.Map.Entry;

/**
 * Stand-in for the native PlayReady DRM client (JNI layer), which this machine lacks: every DRM
 * operation answers ERROR_NOT_SUPPORTED and hands back no value; only the permission check, which
 * the platform answers, is real. The DRM type, configuration key and identifier type arrive as the
 * caller's enum constants, which the native client took by ordinal.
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

    static VOStatusCode SetConfigurationWithString(Enum<?> key, String value) {
        return VOStatusCode.ERROR_NOT_SUPPORTED;
    }

    static Entry<VOStatusCode, String> GetDeviceUniqueID(Enum<?> type) {
        return unsupported();
    }

    static Entry<VOStatusCode, String> GetDrmVersion() {
        return unsupported();
    }

    static Entry<VOStatusCode, Integer> OpenDrmContentByPath(Enum<?> drmType, String path) {
        return unsupported();
    }

    static Entry<VOStatusCode, Integer> OpenDrmContentByData(Enum<?> drmType, byte[] data) {
        return unsupported();
    }

    static void DisposeContentHandler(int handle) {
    }

    static VOStatusCode DeletePersonalization(Enum<?> drmType) {
        return VOStatusCode.ERROR_NOT_SUPPORTED;
    }

    static VOStatusCode DeleteDrmAssets(Enum<?> drmType) {
        return VOStatusCode.ERROR_NOT_SUPPORTED;
    }

    static Entry<VOStatusCode, Integer> GenerateLicenseChallengeFromDrmHeader(Enum<?> drmType, String contentId) {
        return unsupported();
    }

    static Entry<VOStatusCode, Integer> GenerateLicenseChallengeFromContent(Enum<?> drmType, String contentId,
            String localAcquisitionAddress) {
        return unsupported();
    }

    static Entry<VOStatusCode, Integer> GeneratePersonalizationChallenge(Enum<?> drmType, String appVersion,
            String publicData, String privateCustomData, String extra) {
        return unsupported();
    }

    static Entry<VOStatusCode, Integer> GenerateTrustedTimeChallenge(Enum<?> drmType) {
        return unsupported();
    }

    static VOStatusCode PerformPersonalization(Enum<?> drmType, String appVersion, String serverUrl,
            String publicData, String privateCustomData, String extra) {
        return VOStatusCode.ERROR_NOT_SUPPORTED;
    }

    static VOStatusCode VerifyPersonalization(Enum<?> drmType) {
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

    static Entry<VOStatusCode, VOCommonDrmAgent.VODrmRightsInfo> GetRightsObjectAtIndexByHandler(Enum<?> drmType,
            int handle, int index) {
        return unsupported();
    }

    static void TerminateRightsObjectIterationByHandler(int handle) {
    }

    static VOStatusCode VerifyRightsByHandler(int handle) {
        return VOStatusCode.ERROR_NOT_SUPPORTED;
    }

    static VOStatusCode CheckDrmProtection(Enum<?> drmType, String path) {
        return VOStatusCode.ERROR_NOT_SUPPORTED;
    }

    static VOStatusCode CheckDrmProtectionByData(Enum<?> drmType, byte[] drmHeader) {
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
