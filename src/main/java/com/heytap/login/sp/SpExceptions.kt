package com.heytap.login.sp

/**
 * The stored login values could not be encrypted or decrypted (the cipher gave back its input).
 */
class EncryptDecryptException @JvmOverloads constructor(
    message: String = "encrypt or decrypt failed"
) : RuntimeException(message)

/**
 * The login preferences were written by another storage version; the caller migrates them.
 */
class SpVersionUpdateException @JvmOverloads constructor(
    message: String = "sp version changed"
) : RuntimeException(message)
