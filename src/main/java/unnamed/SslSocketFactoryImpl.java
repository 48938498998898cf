/*
 * Subclass of Apache HttpClient's SSLSocketFactory that makes its sockets from its own SSLContext.
 * That context is initialised with the platform default key managers, trust managers and random
 * source, and layered sockets have their host name checked by the inherited verifier.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class SslSocketFactoryImpl extends SSLSocketFactory {

    /**
     * Initialised after super(trustStore) but before the constructor body; getInstance throws
     * NoSuchAlgorithmException for an unsupported protocol, which is why the constructor declares
     * it.
     */
    SSLContext sslContext = SSLContext.getInstance(StringDecoder.decodeBytesKeyL(1433626352, -1778474920, -748963679, -959083007, new byte[]{}));

    public SslSocketFactoryImpl(KeyStore trustStore) throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException {
        super(trustStore);
        // Platform default trust managers verify the server certificate chain
        sslContext.init(null, null, null);

    }

    /**
     * Returns an unconnected socket; no host name check happens at this point.
     */
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }


    public Socket createSocket(Socket socket, String host, int port,
                               boolean autoClose) throws IOException,
            UnknownHostException {
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        // verify throws an IOException on a mismatch, so the caller never receives a socket for
        // the wrong host.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }
}
