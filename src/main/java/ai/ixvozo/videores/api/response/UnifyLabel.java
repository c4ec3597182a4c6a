package ai.ixvozo.videores.api.response;

/**
 * A name and value pair with a text rank, as found in the extrafields lists.
 */
public class UnifyLabel {

    public String name;
    public String rank;
    public String value;
}
