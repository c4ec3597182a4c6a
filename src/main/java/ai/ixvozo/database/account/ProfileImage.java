package ai.ixvozo.database.account;

/**
 * One entry of a profile's "images" list; stored with the profile as JSON by ListImageConverter.
 */
public class ProfileImage {
}
