/*
 * Stand-in for the TikTok business SDK's event (an ad-tracking service, not served): a name with its
 * properties, built as the app's tracker builds it.
 */
package com.tiktok.appevents.base;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TTBaseEvent {

    final String eventName;
    final Map<String, Object> properties;

    private TTBaseEvent(String eventName, Map<String, Object> properties) {
        this.eventName = eventName;
        this.properties = properties;
    }

    public static Builder newBuilder(String eventName) {
        return new Builder(eventName);
    }

    public static final class Builder {
        private final String eventName;
        private final Map<String, Object> properties = new LinkedHashMap<>();

        Builder(String eventName) {
            this.eventName = eventName;
        }

        public Builder addProperty(String key, Object value) {
            properties.put(key, value);
            return this;
        }

        public TTBaseEvent build() {
            return new TTBaseEvent(eventName, properties);
        }
    }
}
