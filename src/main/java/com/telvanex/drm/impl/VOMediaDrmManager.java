/*
 * A non-instantiable holder of static parsing helpers for the DRM sessions. getFallbackHeader
 * walks a big-endian box layout, reading every size and count through readInt.
 */
package com.telvanex.drm.impl;

import java.util.Arrays;

/**
 * MediaDrm helpers shared by the sessions.
 */
final class VOMediaDrmManager {
    private VOMediaDrmManager() {
    }

    /**
     * The init data to retry a refused key request with: the payload of a 'pssh' box, without the
     * box header. Returns null when the header is not one whole pssh box.
     */
    static byte[] getFallbackHeader(byte[] header) {
        // 32 bytes is the smallest version 0 box: 8 bytes of size and type, 4 of version and
        // flags, 16 of system id and 4 of data size.
        if (header == null || header.length < 32) {
            return null;
        }
        int boxLen = readInt(header, 0);
        if (boxLen != header.length || header[4] != 'p' || header[5] != 's' || header[6] != 's' || header[7] != 'h') {
            return null;
        }
        int version = header[8] & 0xff;
        // Skips size and type (8 bytes), version and flags (4) and the 16-byte system id, landing
        // at offset 28.
        int pos = 12 + 16;
        if (version == 1) {
            // Version 1 adds a 4-byte key id count and 16 bytes per key id; for example, 2 key ids
            // move pos from 28 to 64.
            pos += 4 + readInt(header, pos) * 16;
        } else if (version != 0) {
            return null;
        }
        if (pos + 4 > header.length) {
            return null;
        }
        int dataLen = readInt(header, pos);
        pos += 4;
        // Refuses negative lengths and lengths that run past the end of the box.
        if (dataLen < 0 || pos + dataLen > header.length) {
            return null;
        }
        return Arrays.copyOfRange(header, pos, pos + dataLen);
    }

    private static int readInt(byte[] b, int pos) {
        // Big-endian 32-bit read; the caller must keep pos + 3 inside the array.
        return ((b[pos] & 0xff) << 24) | ((b[pos + 1] & 0xff) << 16) | ((b[pos + 2] & 0xff) << 8) | (b[pos + 3] & 0xff);
    }
}
