/*
 * Derives a short fingerprint of a package's signing certificates and caches it in this object.
 * Each signature is parsed as an X.509 certificate, and its encoded bytes are turned into
 * uppercase hex. That text is MD5-hashed with Md5Util, and the distinct hashes are sorted,
 * comma-joined and cut to 32 characters.
 */
package app.security

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.text.TextUtils
import java.io.ByteArrayInputStream
import java.io.IOException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

object AppSignatureHelper {
    @JvmField
    var signatureCache = ""

    @Synchronized
    fun getAppSignature(context: Context, packageName: String): String {
        // Once the cache is set, it is returned for any packageName without looking up the package
        // again.
        if (TextUtils.isEmpty(signatureCache)) {
            val signaturesList: MutableList<String> = ArrayList()
            // A missing package or an absent signature array returns an empty string without
            // caching, so the next call retries.
            var signatures: Array<Signature>?
            signatures = try {
                @Suppress("DEPRECATION")
                context.packageManager?.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNATURES
                )?.signatures
            } catch (e: PackageManager.NameNotFoundException) {
                null
            } ?: return ""
            try {
                val certFactory: CertificateFactory = CertificateFactory.getInstance("X.509")
                for (signature in signatures) {
                    // A failing signature is logged and the remaining ones are still processed
                    try {
                        ByteArrayInputStream(signature.toByteArray()).use { inputStream ->
                            val certificate: X509Certificate =
                                certFactory.generateCertificate(inputStream) as X509Certificate
                            val keyMd5Hex: String =
                                Md5Util.md5(Md5Util.bytesToHex(certificate.encoded))
                            // Identical certificates yield the same hash, so each hash is kept
                            // once.
                            if (!signaturesList.contains(keyMd5Hex)) {
                                signaturesList.add(keyMd5Hex)
                            }
                        }
                    } catch (e: CertificateException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } catch (e: CertificateException) {
                e.printStackTrace()
            }
            if (signaturesList.isEmpty()) {
                return ""
            }
            signaturesList.sort()
            val signatureBuilder = signaturesList.joinToString(",")
            signatureCache = if (!TextUtils.isEmpty(signatureBuilder)) {
                signatureBuilder
            } else {
                ""
            }
            // Each hash is 32 characters, so truncation keeps only the first sorted hash: hashes
            // b… and a… join to a 65-character string whose first 32 characters are the a… hash.
            if (!TextUtils.isEmpty(signatureCache) && signatureCache.length > 32) {
                signatureCache = signatureCache.substring(0, 32)
            }
        }
        return signatureCache
    }
}
