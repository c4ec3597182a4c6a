/*
 * Empty type with no fields, used as the element type of chapter lists.
 */
package ai.ixvozo.videores.api.response.tvshow;

public class TVShowChapter {

}
