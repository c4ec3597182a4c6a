package com.telvanex.voplayer;

import java.nio.ByteBuffer;

/**
 * Holder for a buffer handed in by the caller. offset, length, capacity, flags and the frame
 * geometry (width, height, stride) are never set here and stay 0 unless the engine fills them.
 */
class VOFingerprintData {

    private ByteBuffer buffer = null;
    private int bufferSize = 0;
    private int offset = 0;
    private int length = 0;
    private int capacity = 0;
    private int flags = 0;
    private int width = 0;
    private int height = 0;
    private int stride = 0;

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

    public int getWidth() {return width;}

    public int getHeight() {return height;}

    public int getStride() {return stride;}

    /**
     * Keeps the given buffer as is, and leaves offset and length unchanged.
     */
    public void setData(ByteBuffer buffer, int bufferSize){
        this.buffer = buffer;
        this.bufferSize = bufferSize;
    }
}
