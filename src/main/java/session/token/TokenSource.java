package session.token;

import com.google.android.gms.tasks.Task;

/**
 * The source for tokens.
 */
public interface TokenSource {
    /**
     * Fetches the token
     *
     * @param reload whether the token should be reloaded
     * @return the token
     */
    Task<String> fetchToken(boolean reload);
}
