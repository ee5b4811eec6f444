package app.net2;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import app.codec.XorDecoder;

/**
 * Helper that creates an {@link SSLSocketFactory} validating certificates against the
 * platform's default trust store and a {@link HostnameVerifier} using the platform's
 * default hostname check.
 */
public class TrustAllCertificates {

    private static final HostnameVerifier defaultHostnameVerifier =
            HttpsURLConnection.getDefaultHostnameVerifier();

    /** A HostnameVerifier that applies the platform's default hostname verification. */
    public static HostnameVerifier allowAllHostnames = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return defaultHostnameVerifier.verify(hostname, session);
        }
    };

    /**
     * Creates a {@link SSLSocketFactory} that validates certificates with the platform's default
     * trust managers. Returns <i>null</i> if an error occurs creating the socket factory.
     */
    public static SSLSocketFactory createTrustAllSocketFactory() {
        // Create the SSL context to enable HTTPS with the platform's default trust managers.
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance(XorDecoder.xorDecode(new byte[]{}, new byte[]{}));
            sslContext.init(null, null, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        return sslContext == null ? null : sslContext.getSocketFactory();
    }
}
