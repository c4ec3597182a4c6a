package com.telvanex.mediacas;

import android.media.MediaCas;
import android.media.MediaCasException;

/**
 * Single place where platform MediaCas objects are built.
 */
public final class MediaCasFactory
{
    /**
     * Creates a MediaCas instance for the given CA system id
     */
    public static MediaCas create(int casId) throws MediaCasException.UnsupportedCasException
    {
        return new MediaCas(casId);
    }
}
