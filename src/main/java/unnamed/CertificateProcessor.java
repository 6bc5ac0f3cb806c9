/*
 * Single-method contract that maps one X.509 certificate to another.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface CertificateProcessor {
    X509Certificate processCertificate(X509Certificate cert);
}
