/*
 * Plain constants without values; callers compare them by identity or switch on them.
 */
package com.telvanex.analytics.exceptions;

/**
 * Status codes of the analytics module.
 */
public enum VOAnalyticsStatusCode {
    ERROR_GENERAL_FAILURE,
    ERROR_BAD_ARGUMENTS,
    ERROR_NOT_INITIALIZED,
    ERROR_ALREADY_DONE
}
