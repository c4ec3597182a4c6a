/*
 * Named string keys for session and device metadata; toString gives each key's string, not the
 * constant's name.
 */
package com.telvanex.analytics.fma;

public enum VoFmaPrivateMetadataKeys {
    SES_SESSION_TIMESTAMP_SEC("ses_session_timestamp_sec"),
    SES_SESSION_ID("ses_session_id"),
    SES_SESSION_PARENT_ID("ses_session_parent-id"),
    MDA_DEVICE_OS_TYPE("mda_device_os_type"),
    SES_SESSION_DURATION_SEC("ses_session_duration_sec");

    /**
     * values() builds a new array on every call; this field holds one built once.
     */
    public static final VoFmaPrivateMetadataKeys[] values = values();
    private String value;

    VoFmaPrivateMetadataKeys(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
