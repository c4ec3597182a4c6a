/*
 * Receives the login, logout and profile-change events that AccountManager sends to registered
 * listeners.
 */
package ai.ixvozo.database.account;

public interface AccountListener {
    void whenLogin(Account account);

    void whenLogout(Account account);

    void profileChanged(UserProfile oldUser, UserProfile newUser);
}
