package ai.ixvozo.videores.api.response;

/**
 * One credited person, given as a role plus a first and last name.
 */
public class UnifyContributor {

    public String role;
    public String firstName;
    public String lastName;
}
