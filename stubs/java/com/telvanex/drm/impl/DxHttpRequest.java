package com.telvanex.drm.impl;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the native DRM client's HTTP request (JNI layer, which this machine lacks). The
 * native client hands the request over as byte arrays; here they are read as: [0] the method
 * ("GET" or "POST"), [1] the URL, [2] the body (may be empty), then header name and value pairs.
 */
class DxHttpRequest {
    private final JniEDxHttpMethod method;
    private final String url;
    private final byte[] body;
    private final List<String[]> headers = new ArrayList<>();

    DxHttpRequest(byte[][] req) {
        method = req.length > 0 && "POST".equals(text(req[0]))
                ? JniEDxHttpMethod.DX_HTTP_METHOD_POST : JniEDxHttpMethod.DX_HTTP_METHOD_GET;
        url = req.length > 1 ? text(req[1]) : null;
        body = req.length > 2 && req[2] != null ? req[2] : new byte[0];
        for (int i = 3; i + 1 < req.length; i += 2) {
            headers.add(new String[]{text(req[i]), text(req[i + 1])});
        }
    }

    private static String text(byte[] b) {
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }

    JniEDxHttpMethod getMethod() {
        return method;
    }

    String getUrl() {
        return url;
    }

    long getBodyLength() {
        return body.length;
    }

    boolean readBody(byte[] out) {
        if (out == null || out.length < body.length) {
            return false;
        }
        System.arraycopy(body, 0, out, 0, body.length);
        return true;
    }

    long getNumOfHeaders() {
        return headers.size();
    }

    void getHeaderAt(int index, StringBuffer name, StringBuffer value) {
        String[] header = headers.get(index);
        name.append(header[0]);
        value.append(header[1]);
    }

    Map<String, List<String>> getHeaders() {
        Map<String, List<String>> map = new LinkedHashMap<>();
        for (String[] header : headers) {
            List<String> values = map.get(header[0]);
            if (values == null) {
                values = new ArrayList<>();
                map.put(header[0], values);
            }
            values.add(header[1]);
        }
        return map;
    }
}
