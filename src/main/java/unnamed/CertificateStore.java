/*
 * Single-interface contract that unites certificate selection with a source of trusted issuers.
 */
package unnamed;

public interface CertificateStore extends CertificateSelector, TrustedIssuerSource {
}
