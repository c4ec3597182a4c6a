/*
 * Holds the header bytes and key IDs of an audio and a video stream, copied out of ByteBuffers,
 * and decides whether two such records describe the same content. equals prefers video data and
 * uses audio data when video is absent. It matches on key IDs when both are usable and otherwise
 * falls back to comparing headers. isValid is false only when all four fields are empty arrays.
 */
package com.telvanex.voplayer;

import com.telvanex.common.VOUtils;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.UUID;

public class StreamKeyInfo {
    private static final UUID EMPTY_UUID = new UUID(0, 0);
    public static final Integer MAX_BUFFER_LEN = 2048;
    private byte[] audioHeader = null;
    private byte[] audioKID = null;
    private byte[] videoHeader = null;
    private byte[] videoKID = null;

    /**
     * Consumes the buffer's remaining bytes, advancing its position. A null buffer yields an empty
     * array, so a field is null only if its setter was never called.
     */
    private byte[] readBuffer(ByteBuffer byteBuffer) {
        byte[] local = new byte[0];
        if (byteBuffer != null) {
            local = new byte[byteBuffer.remaining()];
            byteBuffer.get(local);
        }
        return local;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof StreamKeyInfo)) {
            return false;
        }

        StreamKeyInfo skff = (StreamKeyInfo) obj;
        byte[] video2Header;

        // Video values are preferred; audio values are used when video is absent.
        byte[] video1Header = videoHeader != null ? videoHeader : audioHeader;
        byte[] video1KID = videoKID != null ? videoKID : audioKID;
        byte[] video2KID;
        if (skff.videoHeader != null) {
            video2Header = skff.videoHeader;
        } else {
            video2Header = skff.audioHeader;
        }
        byte[] otherVideoKID = skff.videoKID;
        if (otherVideoKID != null) {
            video2KID = otherVideoKID;
        } else {
            video2KID = skff.audioKID;
        }

        // Key IDs decide a match only when both sides have one, neither converts to EMPTY_UUID and
        // the bytes are equal. Otherwise headers are compared, so records with different key IDs
        // can still match by header.
        if (video1KID != null) {
            UUID video1KIDasUUID = VOUtils.bytesToUUID(video1KID);
            if (!video1KIDasUUID.equals(EMPTY_UUID) && video2KID != null && !VOUtils.bytesToUUID(video2KID).equals(EMPTY_UUID)) {
                if (Arrays.equals(video1KID,video2KID)) {
                    return true;
                }
            }
        }
        // A side with neither a video nor an audio header never compares equal on this path.
        if (video1Header == null || video2Header == null) {
            return false;
        }
        return Arrays.equals(video1Header,video2Header);
    }

    public byte[] getAudioHeader() {
        return this.audioHeader;
    }

    public byte[] getAudioKID() {
        return this.audioKID;
    }

    public byte[] getVideoHeader() {
        return this.videoHeader;
    }

    public byte[] getVideoKID() {
        return this.videoKID;
    }

    public boolean isValid() {
    byte[] audioHeader = this.audioHeader;
    // False only when all four fields are non-null and empty, for example after every setter
    // received a null buffer. Any field never set stays null and keeps the result true.
    return (audioHeader == null || audioHeader.length != 0 || this.audioKID == null || this.audioKID.length != 0
            || this.videoHeader == null || this.videoHeader.length != 0 || this.videoKID == null || this.videoKID.length != 0)
            ? true
            : false;
    }

    public void setAudioHeader(ByteBuffer byteBuffer) {
        this.audioHeader = readBuffer(byteBuffer);
    }

    public void setAudioKID(ByteBuffer byteBuffer) {
        this.audioKID = readBuffer(byteBuffer);
    }

    public void setVideoHeader(ByteBuffer byteBuffer) {
        this.videoHeader = readBuffer(byteBuffer);
    }

    public void setVideoKID(ByteBuffer byteBuffer) {
        this.videoKID = readBuffer(byteBuffer);
    }

    @Override
    public String toString() {
        StringBuilder outStr = new StringBuilder();

        outStr.append("\nmAudioHeader:").append(VOUtils.bytesToHex(this.audioHeader));
        outStr.append("\nmAudioKID:").append(VOUtils.bytesToUUID(this.audioKID));
        outStr.append("\nmVideoHeader:").append(VOUtils.bytesToHex(this.videoHeader));
        outStr.append("\nmVideoKID:").append(VOUtils.bytesToUUID(this.videoKID));
        return outStr.toString();
    }
}
