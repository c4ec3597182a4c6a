/*
 * Builds one DAO per entity over a shared database and registers each with the session, so the
 * session's generic entity calls reach the right DAO. The constructor takes each entity's config
 * from the given map, clones it, and gives the clone an identity scope of the requested type. It
 * then creates the three DAOs over those clones and registers them by entity class. The getters
 * only hand out these fixed instances.
 */
package ai.ixvozo.database.account;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session of the common database: hands out the Account, CacheAccount and UserProfile DAOs.
 * Written the way greenDAO's generator writes it.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig accountDaoConfig;
    private final DaoConfig cacheAccountDaoConfig;
    private final DaoConfig userProfileDaoConfig;

    private final AccountDao accountDao;
    private final CacheAccountDao cacheAccountDao;
    private final UserProfileDao userProfileDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map's config is cloned before initIdentityScope, so this session's entity cache is
        // not shared with another session built from the same map. A DAO class missing from the
        // map yields null and ends in a NullPointerException here.
        accountDaoConfig = daoConfigMap.get(AccountDao.class).clone();
        accountDaoConfig.initIdentityScope(type);

        cacheAccountDaoConfig = daoConfigMap.get(CacheAccountDao.class).clone();
        cacheAccountDaoConfig.initIdentityScope(type);

        userProfileDaoConfig = daoConfigMap.get(UserProfileDao.class).clone();
        userProfileDaoConfig.initIdentityScope(type);

        accountDao = new AccountDao(accountDaoConfig, this);
        cacheAccountDao = new CacheAccountDao(cacheAccountDaoConfig, this);
        userProfileDao = new UserProfileDao(userProfileDaoConfig, this);

        registerDao(Account.class, accountDao);
        registerDao(CacheAccount.class, cacheAccountDao);
        registerDao(UserProfile.class, userProfileDao);
    }

    public AccountDao getAccountDao() {
        return accountDao;
    }

    public CacheAccountDao getCacheAccountDao() {
        return cacheAccountDao;
    }

    public UserProfileDao getUserProfileDao() {
        return userProfileDao;
    }

}
