/*
 * Gives each carousel constant a fixed id string, held in a public, non-final field.
 */
package ai.ixvozo.videores.api.response;

public enum CarouselId {

    CONTINEING_WATCH("Continue watching"),
    Characters("kids_characters"),
    LIVESPORT("LiveSports"),
    SONGS("kids_reg_songs"),
    PERSON_CATEGORIZED("Personal_Categorized");

    public String id;

    CarouselId(String id) {
        this.id = id;
    }
}
