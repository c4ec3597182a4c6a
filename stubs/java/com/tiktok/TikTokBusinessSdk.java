/*
 * Stand-in for the TikTok business SDK (an ad-tracking service, not served): a plain stand-in that lets
 * the app's tracker run. It keeps the config it was initialised with and sends no event anywhere.
 */
package com.tiktok;

import android.content.Context;

import com.tiktok.appevents.base.TTBaseEvent;

public final class TikTokBusinessSdk {

    private static TTConfig config;

    private TikTokBusinessSdk() {
    }

    public static void initializeSdk(TTConfig ttConfig) {
        config = ttConfig;
    }

    /** Events are dropped: there is no tracking service to send them to. */
    public static void trackTTEvent(TTBaseEvent event) {
    }

    public static final class TTConfig {
        final Context context;
        String appId;
        String ttAppId;
        boolean debug;

        public TTConfig(Context context) {
            this.context = context;
        }

        public TTConfig setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public TTConfig setTTAppId(String ttAppId) {
            this.ttAppId = ttAppId;
            return this;
        }

        public TTConfig openDebugMode() {
            this.debug = true;
            return this;
        }
    }
}
