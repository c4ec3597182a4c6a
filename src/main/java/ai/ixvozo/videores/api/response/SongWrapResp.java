package ai.ixvozo.videores.api.response;

import java.util.List;

/**
 * size comes from the payload and is not checked against the length of contents.
 */
public class SongWrapResp {

    public List<UnifiedResp> contents;
    public int size;

}
