/*
 * Security provider named Crypto that maps the name SHA1PRNG for SecureRandom to a platform class
 * given by name. It must be added to Security before it can be used.
 */
package app.residue;

import java.security.Provider;

// Offers the platform's SHA1PRNG again on the versions that dropped the "Crypto" provider.
public final class CryptoProvider extends Provider {
    public CryptoProvider() {
        super("Crypto", 1.0, "SHA1PRNG key derivation");
        // The class is looked up by name only when it is requested, so a missing class shows up
        // then and not at construction.
        put("SecureRandom.SHA1PRNG", "org.apache.harmony.security.provider.crypto.SHA1PRNG_SecureRandomImpl");
        put("SecureRandom.SHA1PRNG ImplementedIn", "Software");
    }
}
