package unnamed;

/**
 * Token reads and writes may throw StoreException. isLoggedIn and getUserId declare no checked
 * failure.
 */
public interface CredentialStore {
	String getAccessToken() throws StoreException;

	void setAccessToken(final String accessToken) throws StoreException;

	String getRefreshToken() throws StoreException;

	void setRefreshToken(final String refreshToken) throws StoreException;

	boolean isLoggedIn();

	String getUserId();

	class StoreException extends Exception {
		StoreException(String message) {
			super(message);
		}
	}
}
