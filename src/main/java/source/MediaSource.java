/*
 * Immutable value holder: the constructor stores all three values unchanged, and the public final
 * fields and the getters return the same values, so either access path may be used. The config is
 * typed Object, so readers cast it themselves.
 */
package source;

/**
 * What a player engine is asked to play: the stream URL, the playback speed to apply once it
 * buffers, and the playback request it came from (a PlayerConfig, or null for a plain URL).
 */
public class MediaSource {
    public final String url;
    public final float speed;
    public final Object config;

    public MediaSource(String url, float speed, Object config) {
        this.url = url;
        this.speed = speed;
        this.config = config;
    }

    public String getUrl() {
        return url;
    }

    public float getSpeed() {
        return speed;
    }

    public Object getConfig() {
        return config;
    }
}
