package com.telvanex.voplayer;

import java.nio.ByteBuffer;

/**
 * Holder for a buffer handed in by the caller. offset, length, capacity and flags are never set
 * here and stay 0.
 */
class VOFingerprintData {

    private ByteBuffer buffer = null;
    private int bufferSize = 0;
    private int offset = 0;
    private int length = 0;
    private int capacity = 0;
    private int flags = 0;

    public VOFingerprintData()
    {
    }

    public ByteBuffer getBuffer()
    {
        return buffer;
    }

    public int getLength() {return length;}

    public int getFlags() {return flags;}

    public int getCapacity() {return capacity;}

    public int getOffset() {return offset;}

    /**
     * Keeps the given buffer as is, and leaves offset and length unchanged.
     */
    public void setBuffer(ByteBuffer buffer, int bufferSize){
        this.buffer = buffer;
        this.bufferSize = bufferSize;
    }
}
