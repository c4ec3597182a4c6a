/*
 * Public-field label holding content, rank, key and an isNew flag.
 */
package ai.ixvozo.videores.api.response;

public class VideoLabel {

    public String content;
    public String rank;
    public String key;
    public boolean isNew;

}
