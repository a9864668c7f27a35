/*
 * Implements X509TrustManager by passing server and client chain checks to the platform's default
 * trust manager. That manager is looked up again on every check from a TrustManagerFactory set up
 * with the default algorithm. Lookup failures are reported as CertificateException, so callers see
 * the same exception type as for a rejected chain.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class PlatformTrustManager implements X509TrustManager {

	
	public PlatformTrustManager() {
	}
	
	@Override
	public X509Certificate[] getAcceptedIssuers() {
		
		// Returns a new array with no certificates filled in. Its length comes from a decoded
		// value.
		return new X509Certificate[Integer.parseInt(StringDecoder.decodeNumber(-478402501, -645953950, -1167857257, 317781268, new byte[] {(byte)-16}, false)) > 1 ? 1 : 0];
	}
	
	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		platformTrustManager().checkServerTrusted(chain, authType);
	}
	
	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		platformTrustManager().checkClientTrusted(chain, authType);
	}

	// Looks up the platform's default trust manager to validate certificate chains
	private static X509TrustManager platformTrustManager() throws CertificateException {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// Passing a null KeyStore makes the factory use the platform's system trust store.
			factory.init((KeyStore) null);
			// The first X509TrustManager the factory offers is used.
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			// Wraps factory errors so the check methods can throw only CertificateException.
			throw new CertificateException(e);
		}
		// Reached only when the factory offers no X509TrustManager.
		throw new CertificateException("No X509TrustManager available");
	}
}
