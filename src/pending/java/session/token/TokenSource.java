package session.token;

import q6.k_2;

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
    k_2<String> fetchToken(boolean reload);
}
