/*
 * Holds the entity that CacheAccountDao maps to its two-column table. newInstance always uses
 * FIXED_ID, so every instance it makes has the same primary key, 1.
 */
package ai.ixvozo.database.account;

/**
 * The token kept for an account that has not finished signing in. There is only ever one row.
 */
public class CacheAccount {

    public static final Long FIXED_ID = 1L;

    private Long id;
    private String token;

    public static CacheAccount newInstance(String token) {
        return new CacheAccount(FIXED_ID, token);
    }

    public CacheAccount(Long id, String token) {
        this.id = id;
        this.token = token;
    }

    public CacheAccount() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
