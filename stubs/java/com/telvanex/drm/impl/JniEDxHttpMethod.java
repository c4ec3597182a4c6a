package com.telvanex.drm.impl;

/**
 * Stand-in for the native DRM client's HTTP method codes (JNI layer, which this machine lacks).
 */
enum JniEDxHttpMethod {
    DX_HTTP_METHOD_GET,
    DX_HTTP_METHOD_POST
}
