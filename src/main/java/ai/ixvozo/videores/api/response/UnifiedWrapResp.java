package ai.ixvozo.videores.api.response;

import java.util.List;

/**
 * Wraps a list of unified items together with the count reported by the payload.
 */
public class UnifiedWrapResp {

    public int size;
    public List<UnifiedResp> contents;
}
