package ai.ixvozo.videores.api.response;

/**
 * popularity is a primitive and reads 0 when absent.
 */
public class TVContributors {

    public int popularity;
    public String firstName;
    public String lastName;
    public String inRole;
    public String role;
    public String responseElementType;
}
