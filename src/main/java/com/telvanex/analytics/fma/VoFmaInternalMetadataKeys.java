/*
 * Defines the fixed set of internal metadata keys, each carrying its own key string.
 */
package com.telvanex.analytics.fma;

public enum VoFmaInternalMetadataKeys {

	MDA_APPLICATION_NAME("MDA_APPLICATION_NAME"),
	MDA_APPLICATION_VERSION("MDA_APPLICATION_VERSION#"),
	MDA_DEVICE_ID("MDA_DEVICE_ID"),
	MDA_DEVICE_OS_TYPE("MDA_DEVICE_OS_TYPE"),
	SES_SESSION_TIMESTAMP("SES_SESSION_TIMESTAMP"),
	SES_SESSION_TYPE("SES_SESSION_TYPE"),
	SES_SESSION_ID("SES_SESSION_ID"),
	SES_SESSION_PARENT_ID("SES_SESSION_PARENT-ID"),
	SES_SESSION_SERIAL_ID("SES_SESSION_SERIAL-ID#"),
	SES_SESSION_DURATION("SES_SESSION_DURATION");

	private String keyName;

	private VoFmaInternalMetadataKeys(String key) {
		keyName = key;
	}

	@Override
	public String toString() {
		// Returns the stored key string rather than the constant name, so SES_SESSION_PARENT_ID
		// prints as "SES_SESSION_PARENT-ID" and MDA_APPLICATION_VERSION as
		// "MDA_APPLICATION_VERSION#".
		return keyName;
	}
}
