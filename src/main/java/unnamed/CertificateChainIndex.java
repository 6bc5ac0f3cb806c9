/*
 * Indexes a set of certificates so that, given a certificate, the one that signed it can be found
 * among them. The constructor groups the supplied certificates in a map keyed by each
 * certificate's subject name, despite the field's name. processCertificate then looks up the new
 * certificate's issuer name in that map and tries each candidate's public key in insertion order
 * until a signature check passes. Equality and hashing rest solely on that map.
 */
package unnamed;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateChainIndex implements CertificateProcessor {
    /**
     * Keyed by subject name, so a lookup by a certificate's issuer name yields the certificates
     * that could have issued it.
     */
    private final Map<X500Principal, Set<X509Certificate>> certsByIssuer;

    public CertificateChainIndex(X509Certificate... certs) {
        this.certsByIssuer = new LinkedHashMap();
        int length = certs.length;

        for(int index = 0; index < length; ++index) {
            X509Certificate cert = certs[index];
            X500Principal subjectName = cert.getSubjectX500Principal();
            // Certificates sharing a subject, such as renewed keys, go into one set; the set drops
            // duplicates by certificate equality.
            Set<X509Certificate> certSet = this.certsByIssuer.get(subjectName);
            if (certSet == null) {
                certSet = new LinkedHashSet(1);
                this.certsByIssuer.put(subjectName, certSet);
            }

            certSet.add(cert);
        }

    }

    @Override
    public X509Certificate processCertificate(X509Certificate newCert) {
        X500Principal issuerName = newCert.getIssuerX500Principal();
        // No certificate has this issuer as its subject, so no signer can be found.
        Set<X509Certificate> issuerCerts = this.certsByIssuer.get(issuerName);
        if (issuerCerts == null) {
            return null;
        } else {
            Iterator iterator = issuerCerts.iterator();

            X509Certificate nextIssuer;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                X509Certificate certIssuer = (X509Certificate)iterator.next();
                PublicKey publicKey = certIssuer.getPublicKey();

                try {
                    // verify throws on a wrong key or bad signature; any exception just moves on
                    // to the next candidate.
                    newCert.verify(publicKey);
                    nextIssuer = certIssuer;
                    break;
                } catch (Exception ignored) {
                }
            } while(true);

            // Only reached via the break, so this is the first candidate whose key verified the
            // signature.
            return nextIssuer;
        }
    }

    public boolean equals(Object obj) {
        return obj == this || obj instanceof CertificateChainIndex && ((CertificateChainIndex)obj).certsByIssuer.equals(this.certsByIssuer);
    }

    public int hashCode() {
        return this.certsByIssuer.hashCode();
    }
}
