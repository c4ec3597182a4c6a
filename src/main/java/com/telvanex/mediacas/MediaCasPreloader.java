/*
 * Static preload hook with an empty body, so calling it has no effect.
 */
package com.telvanex.mediacas;

public final class MediaCasPreloader
{
    public static void preload()
    {
    }
}
