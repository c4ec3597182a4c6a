package com.telvanex.drm.impl;

/**
 * Stand-in for the native DRM client's status codes (JNI layer, which this machine lacks): the
 * results the Java HTTP agent hands back to the native client.
 */
enum JniECspDrmStatus {
    CSP_DRM_SUCCESS,
    CSP_ERROR_BAD_ARGUMENTS,
    CSP_ERROR_COMMUNICATION_FAILURE,
    CSP_ERROR_NO_INTERNET_CONNECTION,
    CSP_ERROR_CANNOT_CONNECT_TO_SERVER,
    CSP_ERROR_COMMUNICATION_SSL_FAILURE,
    CSP_ERROR_GENERAL_FAILURE
}
