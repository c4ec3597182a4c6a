/*
 * Defines the metadata keys available outside the internal set; every key string here ends with
 * "#", and toString returns that string instead of the constant name.
 */
package com.telvanex.analytics.fma;

public enum VoFmaMetadataKeys {

	MDA_APPLICATION_LANGUAGE("MDA_APPLICATION_LANGUAGE#"),
	MDA_DEVICE_OPERATOR("MDA_DEVICE_OPERATOR#"),
	SES_SESSION_ACCOUNT_ID("SES_SESSION_ACCOUNT-ID#"),
	SES_SESSION_USER_ID("SES_SESSION_USER-ID#"),
	SES_SESSION_SUBSCRIPTION_TYPE("SES_SESSION_SUBSCRIPTION_TYPE#"),
	/**
	 * This constant shares its name with one in VoFmaInternalMetadataKeys, but its string has a
	 * trailing "#", so the two never print the same.
	 */
	SES_SESSION_TYPE("SES_SESSION_TYPE#"),
	SES_CONTENT_ID("SES_CONTENT_ID#"),
	SES_CONTENT_NAME("SES_CONTENT_NAME#"),
	SES_CONTENT_PROGRAM_ID("SES_CONTENT_PROGRAM_ID#"),
	SES_CONTENT_PROGRAM_NAME("SES_CONTENT_PROGRAM_NAME#"),
	SES_CONTENT_SEASON_NB("SES_CONTENT_SEASON_NB#"),
	SES_CONTENT_EPISODE_NB("SES_CONTENT_EPISODE_NB#"),
	SES_CONTENT_PARENTAL_RATING("SES_CONTENT_PARENTAL_RATING#"),
	SES_CONTENT_LANGUAGE("SES_CONTENT_LANGUAGE#"),
	SES_CONTENT_GENRE("SES_CONTENT_GENRE#"),
	SES_CONTENT_TYPE("SES_CONTENT_TYPE#"),
	SES_CDN_SESSION_ID("SES_CDN_SESSION-ID#"),
	APP_PAUSE_NB_USER("APP_PAUSE_NB_USER#"),
	APP_RETRY_NUMBER("APP_RETRY_NUMBER#");

	private String keyName;

	private VoFmaMetadataKeys(String key) {
		keyName = key;
	}

	@Override
	public String toString() {
		// For example, SES_CDN_SESSION_ID prints as "SES_CDN_SESSION-ID#", hyphen included.
		return keyName;
	}
}
