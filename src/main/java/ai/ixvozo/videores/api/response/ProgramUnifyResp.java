package ai.ixvozo.videores.api.response;

/**
 * Plain model bound by field names. isSecured reads as false when absent.
 */
public class ProgramUnifyResp {
    public String id;
    public String name;
    public String status;
    public boolean isSecured;
}
