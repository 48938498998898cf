package unnamed;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

/** KBRequester's name for the app's TLS socket factory (SslSocketFactoryImpl, as CookieHttpClient uses it). */
public class LoggingSslSocketFactory extends SslSocketFactoryImpl {

    public LoggingSslSocketFactory(KeyStore trustStore) throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException {
        super(trustStore);
    }
}
