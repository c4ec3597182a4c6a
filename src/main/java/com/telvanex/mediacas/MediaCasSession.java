/*
 * Base for CAS sessions: subclasses process ECM bytes and set ready, and close does nothing here.
 */
package com.telvanex.mediacas;

public abstract class MediaCasSession
{

    protected boolean ready = false;

    public void close()
    {}

    public boolean isReady()
    {
        return ready;
    }

    public abstract void processEcm(byte[] ecm);
}
