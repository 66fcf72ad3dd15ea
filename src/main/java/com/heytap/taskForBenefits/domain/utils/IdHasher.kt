/*
 * Hashes a string id with SHA-256 and reads the first four digest bytes as a big-endian signed
 * Int, so the same id always gives the same Int and the result may be negative.
 */
package com.heytap.taskForBenefits.domain.utils

import java.security.MessageDigest

class IdHasher {
    companion object {
        // Big-endian int from the first four bytes, 0 when there are fewer.
        private fun bytesToInt(bytes: ByteArray): Int {
            if (bytes.size < 4) {
                return 0
            } else {
                return (bytes[0].toInt() and 0xFF shl 24) or
                        (bytes[1].toInt() and 0xFF shl 16) or
                        (bytes[2].toInt() and 0xFF shl 8) or
                        (bytes[3].toInt() and 0xFF)
            }
        }

        fun hashToInt(id: String): Int {
            val digest = MessageDigest.getInstance("SHA-256")
            // toByteArray uses UTF-8 here, so the hash depends on the id's exact characters.
            val hashBytes = digest.digest(id.toByteArray())
            return bytesToInt(hashBytes)
        }
    }
}
