package com.apps.sensibilidade20.core.billing

import android.text.TextUtils
import android.util.Base64
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

/**
 * Checks RSA signatures on purchase data and keeps no state between calls.
 */
class Security {

    /**
     * Verifies that the signature from the signedData
     * is properly formed for this publicKey
     *
     * @param publicKey the public key associated and public key in Google Play
     * @param signedData the signed JSON string (signed, not encrypted)
     * @param signature the signature for the data, signed with the private key
     */
    private fun verify(publicKey: PublicKey, signedData: String, signature: String?): Boolean {

        // A null signature gives null here and is rejected below, while malformed Base64 makes
        // verify itself return false.
        val signatureBytes = signature?.let {
            try {
                Base64.decode(it, Base64.DEFAULT)
            } catch (e: IllegalArgumentException) {
                return false
            }
        }

        if (signatureBytes == null) {
            return false
        }

        try {
            val sig = Signature.getInstance(SIGNATURE_ALGORITHM)
            sig.initVerify(publicKey)
            // The bytes use the platform default charset (UTF-8 on Android), so signedData must be
            // exactly the string that was signed.
            sig.update(signedData.toByteArray())
            return sig.verify(signatureBytes)
        } catch (e: NoSuchAlgorithmException) {
            // A missing algorithm or an unusable key is a setup error, so it throws instead of
            // reading as a bad signature.
            throw RuntimeException("Algorithm for signature verification not found: $SIGNATURE_ALGORITHM", e)
        } catch (e: InvalidKeyException) {
            throw RuntimeException("Invalid public key for signature verification", e)
        } catch (e: SignatureException) {
            // Signature verification failed
        }
        // This line is reached only after a SignatureException, for example a signature of the
        // wrong length.
        return false
    }

    /**
     * Generates a PublicKey instance from a string containing the
     * Base64-encoded public key.
     *
     * @param encodedPublicKey Base64-encoded public key
     * @throws IOException if the key specification is invalid
     */
    @Throws(IOException::class)
    fun generatePublicKey(encodedPublicKey: String?): PublicKey? {
        try {
            // Malformed Base64 throws IllegalArgumentException, which is not caught here and
            // reaches the caller.
            val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
            val keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM)
            return keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Algorithm for generating public key not found: $KEY_FACTORY_ALGORITHM", e)
        } catch (e: InvalidKeySpecException) {
            // Rethrown as IOException to match the declared @Throws.
            throw IOException("Invalid key specification: ${e.message}", e)
        }
    }

    /**
     *  Verifies the purchase by generating a PublicKey instance from
     *  a Base64-encoded public key and verifying the signature.
     *  @param base64PublicKey Base64-encoded public key
     *  @param signedData signed data
     *  @param signature signature of the signed data
     */
    @Throws(IOException::class)
    fun verifyPurchase(base64PublicKey: String?, signedData: String, signature: String?): Boolean {
        // An empty or null key or signature, or empty data, fails before any decoding.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) ||
                TextUtils.isEmpty(signature)) {
            return false
        }
        val key = generatePublicKey(base64PublicKey) ?: return false
        return verify(key, signedData, signature)
    }

    companion object {
        private const val KEY_FACTORY_ALGORITHM = "RSA"
        /**
         * This must match the scheme the data was signed with, or every check returns false.
         */
        private const val SIGNATURE_ALGORITHM = "SHA1withRSA"
    }
}
