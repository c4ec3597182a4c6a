/*
 * Bundles a list of episode entries with a size count that no code here keeps in step with the
 * list.
 */
package ai.ixvozo.videores.api.response.tvshow;

import java.util.ArrayList;

public class TVShowEpisodesWrapResp {
    public ArrayList<TVShowEpisodesResp> contents;
    public int size;
}
