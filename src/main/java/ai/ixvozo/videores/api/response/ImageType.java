/*
 * Lists image kinds with the string each uses in responses. The enum has no lookup, so callers
 * compare against the type field themselves, matching the exact spelling such as
 * "Profile_picture".
 */
package ai.ixvozo.videores.api.response;

public enum ImageType {
    VERTICAL("VerticalImage"),
    APPLE_TV("AppleTVImage"),
    LOGO("Logo"),
    HORIZONTAL("HorizontalImage"),
    SQUARE("SquareImage"),
    BANNER("Banner"),
    CHARACTER("Character"),
    GENRE("GenreImage"),
    BackgroundImage("BackgroundImage"),
    PillarImage("PillarImage"),
    ProfilePicture("Profile_picture");
    public String type;

    ImageType(String type) {
        this.type = type;
    }
}
