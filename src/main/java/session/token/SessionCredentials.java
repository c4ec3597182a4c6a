package session.token;

/**
 * The object that contains session credentials like access and refresh tokens
 */
public interface SessionCredentials {
    /**
     * The current access token string
     * {@link TokenSource}
     *
     * @return the current access token string
     */
    String getAccessToken();

    /**
     * The current refresh token string
     * {@link TokenSource}
     *
     * @return the current refresh token string
     */
    String getRefreshToken();
}
