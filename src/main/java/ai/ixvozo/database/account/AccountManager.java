/*
 * Keeps the signed-in account and its active profile cached in memory on top of the common
 * database, and copies the account's token into ApiConfig. An account is cached only through
 * whenLogin, which saveAccount calls, or through whenLogout. Otherwise getCurrentAccount falls
 * back to the stored account with the newest updateTime. The active profile is the stored profile
 * whose externalId equals the account's currentId, so saveProfile writes that id into the account
 * before saving both and notifying listeners.
 */
package ai.ixvozo.database.account;

import ai.ixvozo.commonlib.api.ApiConfig;

import account.AccountDbUtil;
import account.DbManager;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *  账号管理
 */
public class AccountManager {

    private AccountManager() {
    }
    /**
     * The nested holder creates the instance when it is first used, so the manager is built on the
     * first getInstance call.
     */
    public static class AccountHolder {
        private static AccountManager instance = new AccountManager();

        public static AccountManager getInstance() {
            return instance;
        }
    }

    public static AccountManager getInstance() {
        return AccountHolder.getInstance();
    }

    private static void resetApiToken(Account account) {
        // The token is copied only for a logged-in account with a non-empty token; otherwise
        // ApiConfig keeps what it had. A null login flag throws on unboxing.
        if (account.getIsLoggedIn() && !TextUtils.isEmpty(account.getToken())) {
            ApiConfig.INSTANCE.setToken(account.getToken());
        }
    }

    private Account currentAccount;
    private UserProfile currentProfile;
    private static final String TAG = "AccountManager";

    /**
     * Only database rows are removed. A null or empty list does nothing, and the cached profile
     * stays as it was.
     */
    public void deleteAccountProfiles(List<UserProfile> profiles) {
        if (null != profiles && !profiles.isEmpty()) {
            for (UserProfile profile: profiles) {
                DbManager.SingletonHolder.getInstance().getCommonDb().getUserProfileDao().delete(profile);
            }
        }
    }

    public void deleteCacheAccount(){
        DbManager.SingletonHolder.getInstance().getCommonDb().getCacheAccountDao().deleteByKey(CacheAccount.FIXED_ID);
    }

    /**
     * The account is saved first, which also runs whenLogin. Because currentId is then empty, the
     * profile is found only if it is already cached.
     */
    public void deleteProfile() {
        Account account = getCurrentAccount();
        if (null != account) {
            account.setCurrentId("");
            saveAccount(account);
        }
        UserProfile profile = getCurrentProfile();
        if (null != profile) {
            DbManager.SingletonHolder.getInstance().getCommonDb().getUserProfileDao().delete(profile);
        }
        currentProfile = null;
    }


    public CacheAccount getCacheAccount() {
        List<CacheAccount> list = DbManager.SingletonHolder.getInstance().getCommonDb().getCacheAccountDao().loadAll();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 获取当前账号
     */
    public synchronized Account getCurrentAccount() {
        // A result found in the database below is returned but not cached, so each call reads the
        // database again until whenLogin or whenLogout caches an account.
        if (currentAccount != null) {
            // 返回当前内存里的用户信息
            return currentAccount;
        }

        // 从已保存的账号中选出最近更新的
        List<Account> loggedInAccounts = DbManager.SingletonHolder.getInstance().getCommonDb().getAccountDao().loadAll();
        Account result = null;
        if (loggedInAccounts == null || loggedInAccounts.isEmpty()) {
            return null;
        }
        for (int i = 0; i < loggedInAccounts.size(); i++) {
            Account user = loggedInAccounts.get(i);
            // Strict less-than keeps the first entry on ties; e.g. update times 100, 300, 300
            // select the second account, not the third.
            if (result == null || result.getUpdateTime() < user.getUpdateTime()) {
                result = user;
            }
        }

        resetApiToken(result);

        return result;
    }

    /**
     * 获取带内存里的当前用户
     */
    public synchronized Account getCurrentAccountImmediately() {
        // Never reads the database, so this is null until whenLogin or whenLogout has cached an
        // account.
        return currentAccount;
    }

    /**
     * 获取当前子用户
     */
    public synchronized UserProfile getCurrentProfile() {
        // Only the cached account counts here, so a stored profile is not found until an account
        // with a token has been cached.
        if (null == currentAccount
                || TextUtils.isEmpty(currentAccount.getToken())) {
            return null;
        }
        if (currentProfile != null) {
            return currentProfile;
        }

        UserProfile profile = DbManager.SingletonHolder.getInstance().getCommonDb().getUserProfileDao().load(currentAccount.getCurrentId());
        if (profile == null) {
            return null;
        }
        // saveProfile caches the profile, writes it back and notifies listeners with a null old
        // profile.
        saveProfile(profile);
        return profile;
    }

    private Boolean hasParentalCode;

    public Boolean getHasParentalCode() {
        return (Boolean) ObjectDefaults.firstNonNull(hasParentalCode, false);
    }

    public boolean isCurrentProfilePrimary() {
        if (getCurrentProfile() == null) {
            return false;
        }

        return getCurrentProfile().isPrimary();
    }

    /**
     * 登录成功标识
     *
     * @return true 成功，false 未登录
     */
    public boolean isLoginSuccess() {
        if (getCurrentAccount() == null) {
            return false;
        }

        return getCurrentAccount().getIsLoggedIn();
    }

    public void notifyProfileChanged(UserProfile oldProfile, UserProfile newProfile) {
        for (AccountListener listener : accountListenerList) {
            listener.profileChanged(oldProfile, newProfile);
        }
    }

    public void registerAccountListener(AccountListener listener) {
        // Duplicates are ignored, so each listener hears each event once.
        if (accountListenerList.contains(listener)) {
            return;
        }
        accountListenerList.add(listener);
    }

    /**
     * 保存账号信息
     */
    public void saveAccount(Account account) {
        // Each save also counts as a login: whenLogin caches the account, resets the token and
        // notifies listeners.
        DbManager.SingletonHolder.getInstance().getCommonDb().getAccountDao().insertOrReplace(account);
        whenLogin(account);
    }

    /**
     * 保存缓存账号信息
     */
    public void saveCacheAccount(String token) {
        DbManager.SingletonHolder.getInstance().getCommonDb().getCacheAccountDao().insertOrReplace(CacheAccount.newInstance(token));
    }

    /**
     * 保存家长码状态
     */
    public void saveParentalCodeState(Boolean hasParentalCode) {
        this.hasParentalCode = hasParentalCode;
    }

    /**
     * 保存子用户信息
     */
    public void saveProfile(UserProfile profile) {
        if (profile == null) {
            return;
        }

        UserProfile oldProfile = currentProfile;
        currentProfile = profile;

        // An account must exist in memory or in storage, or setCurrentId throws.
        Account account = getCurrentAccount();
        // String.valueOf stores a null externalId as the text "null".
        account.setCurrentId(String.valueOf(profile.getExternalId()));
        saveAccount(account);
        DbManager.SingletonHolder.getInstance().getCommonDb().getUserProfileDao().insertOrReplace(profile);

        notifyProfileChanged(oldProfile, profile);
    }

    public void unregisterLoginListener(AccountListener listener) {
        accountListenerList.remove(listener);
    }

    public void whenLogin(Account account) {
        currentAccount = account;
        resetApiToken(account);
        AccountDbUtil.reloadAccount(account, (result) -> {
        });
        for (AccountListener listener : accountListenerList) {
            listener.whenLogin(account);
        }
    }

    public void whenLogout() {
        Account stored = getCurrentAccount();
        if (null != stored) {
            stored.setCurrentId("");
            DbManager.SingletonHolder.getInstance().getCommonDb().getAccountDao().insertOrReplace(stored);
            // The account must be cached before getCurrentProfile runs, because that method needs
            // a cached account. With currentId already cleared, only a profile that is already
            // cached is found.
            currentAccount = stored;
        }
        UserProfile profile = getCurrentProfile();
        if (null != profile) {
            DbManager.SingletonHolder.getInstance().getCommonDb().getUserProfileDao().delete(profile);
        }
        currentProfile = null;
        // The token is cleared even when no account exists.
        ApiConfig.INSTANCE.setToken("");
        Account account = currentAccount;
        if (null == account) {
            return;
        }

        // The account is saved a second time, now with the login flag off. Listeners hear of the
        // logout only when an account existed.
        account.setIsLoggedIn(false);
        DbManager.SingletonHolder.getInstance().getCommonDb().getAccountDao().insertOrReplace(account);
        currentProfile = null;

        for (AccountListener listener : accountListenerList) {
            listener.whenLogout(account);
        }
    }

    private final List<AccountListener> accountListenerList = new ArrayList<>();
}
