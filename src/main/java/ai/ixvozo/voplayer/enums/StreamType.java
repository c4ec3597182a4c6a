/*
 * Plain constants with no fields; the four HTTPSTR values separate on-demand, live, event and
 * unclassified HTTP streaming.
 */
package ai.ixvozo.voplayer.enums;

/**
 * Kind of stream a content URI points at, as PlayerTracks.detectStreamType classifies it.
 */
public enum StreamType {
    LOCAL_FILE,
    /** Progressive download over HTTP (a plain media file). */
    HTTP_PGDL,
    HTTPSTR_VOD,
    HTTPSTR_LIVE,
    HTTPSTR_EVENT,
    HTTPSTR_UNKNOWN,
    IPTV,
    UNKNOWN
}
