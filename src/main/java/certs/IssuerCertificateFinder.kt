/*
 * Indexes CA certificates by subject name, so the issuer of a certificate can be found by matching
 * its issuer name and then checking its signature against each candidate's public key. Equality
 * and hashing follow the index contents.
 */
package certs

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal
import okhttp3.internal.tls.TrustRootIndex

class IssuerCertificateFinder(vararg caCerts: X509Certificate) : TrustRootIndex {

    private val certsByIssuer = mutableMapOf<X500Principal, MutableSet<X509Certificate>>()

    init {
        caCerts.forEach { cert ->
            certsByIssuer.getOrPut(cert.subjectX500Principal) {
                mutableSetOf()
            }.add(cert)
        }
    }

    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? =
        certsByIssuer[cert.issuerX500Principal]
            ?.firstOrNull {
                try {
                    cert.verify(it.publicKey)
                    true
                } catch (e: Exception) {
                    false
                }
            }

    override fun equals(other: Any?): Boolean =
        other === this || other is IssuerCertificateFinder && other.certsByIssuer == this.certsByIssuer

    override fun hashCode(): Int = certsByIssuer.hashCode()
}
