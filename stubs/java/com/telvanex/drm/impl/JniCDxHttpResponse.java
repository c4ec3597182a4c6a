package com.telvanex.drm.impl;

import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the native DRM client's HTTP response holder (JNI layer, which this machine
 * lacks): takes the result code, headers and whole body from a finished data reader.
 */
class JniCDxHttpResponse {
    private int httpResult = 0;
    private final List<Map.Entry<String, List<String>>> headers = new ArrayList<>();
    private byte[] body = new byte[0];

    void initwithHttpReader(JniIDxDataReader reader) throws VOException {
        httpResult = reader.getHttpResult();
        Map<String, List<String>> received = reader.getHeaders();
        if (received != null) {
            headers.addAll(received.entrySet());
        }
        InputStream in = reader.getDataStream();
        if (in == null) {
            return;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) > 0) {
                out.write(chunk, 0, n);
            }
            body = out.toByteArray();
        } catch (IOException e) {
            throw (VOException) new VOException(VOStatusCode.ERROR_NETWORK_COMMUNICATION_FAILURE).initCause(e);
        }
    }

    int getHttpResult() {
        return httpResult;
    }

    int getNumOfHttpHeaders() {
        return headers.size();
    }

    Map.Entry<String, List<String>> getHeaderAtIndex(int index) {
        return headers.get(index);
    }

    int GetHttpBodySize() {
        return body.length;
    }

    void ReadHttpBody(byte[] out) {
        System.arraycopy(body, 0, out, 0, Math.min(body.length, out.length));
    }
}
