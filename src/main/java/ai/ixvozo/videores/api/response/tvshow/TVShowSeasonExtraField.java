/*
 * Empty type with no fields, used as the element type of extra-field lists.
 */
package ai.ixvozo.videores.api.response.tvshow;

public class TVShowSeasonExtraField {
}
