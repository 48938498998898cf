package unnamed;

/**
 * Token reads and writes may throw SessionStoreException. isLoggedIn and getUserId declare no checked
 * failure.
 */
public interface CredentialStore {
	String getAccessToken() throws SessionStoreException;

	void setAccessToken(final String accessToken) throws SessionStoreException;

	String getRefreshToken() throws SessionStoreException;

	void setRefreshToken(final String refreshToken) throws SessionStoreException;

	boolean isLoggedIn();

	String getUserId();

	class SessionStoreException extends Exception {
		SessionStoreException(String message) {
			super(message);
		}
	}
}
