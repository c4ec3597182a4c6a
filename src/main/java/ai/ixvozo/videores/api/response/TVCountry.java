package ai.ixvozo.videores.api.response;

/**
 * All fields are matched by their Java names.
 */
public class TVCountry {


    public String code;
    public String name;
    public String responseElementType;
}
