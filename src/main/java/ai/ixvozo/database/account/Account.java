/*
 * Stores one signed-in account as a plain entity: ids, type, API token, login flag, mail, a
 * new-account flag and an update time. The newInstance factories build a logged-in account under
 * FIXED_ID with empty currentId, type and mail, and stamp updateTime with the current time.
 * AccountManager uses updateTime to pick the newest stored account and keeps the active profile's
 * externalId in currentId.
 */
package ai.ixvozo.database.account;

/**
 *  当前登录的账号实体
 */
public class Account {

    private Long id;
    private String accountId;
    /**
     * Holds a profile's externalId; an empty string means no profile is selected.
     */
    private String currentId;
    private String type;

    private String token;

    private Boolean isLoggedIn;
    private String mail;

    /**
     * Every account made by newInstance carries this same id.
     */
    public static final Long FIXED_ID = 1L;

    public static Account newInstance(String token, String accountId){
        return newInstance(token, accountId, false);
    }

    public static Account newInstance(String token, String accountId, boolean isNew){
        return new Account(FIXED_ID, accountId, "", "", token, true, "", isNew, System.currentTimeMillis());
    }

    /**
     * New-account flag; the two-argument factory sets it to false.
     */
    private boolean isNew;

    private long updateTime;

    public String getAccountId() {
        return this.accountId;
    }

    public String getCurrentId() {
        return this.currentId;
    }

    public Account(Long id, String accountId, String currentId, String type,
            String token, Boolean isLoggedIn, String mail, boolean isNew,
            long updateTime) {
        this.id = id;
        this.accountId = accountId;
        this.currentId = currentId;
        this.type = type;
        this.token = token;
        this.isLoggedIn = isLoggedIn;
        this.mail = mail;
        this.isNew = isNew;
        this.updateTime = updateTime;
    }

    /**
     * Leaves every field null, false or zero, unlike newInstance.
     */
    public Account() {
    }

    public Long getId() {
        return this.id;
    }

    public Boolean getIsLoggedIn() {
        return this.isLoggedIn;
    }

    public String getMail() {
        return this.mail;
    }

    public String getToken() {
        return this.token;
    }

    public String getType() {
        return this.type;
    }

    public boolean getIsNew() {
        return this.isNew;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCurrentId(String currentId) {
        this.currentId = currentId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsLoggedIn(Boolean isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
