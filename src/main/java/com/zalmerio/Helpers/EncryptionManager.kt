/*
 * Encrypts and decrypts data with RSA under PKCS1 padding, using either this app's own key pair,
 * kept as Base64 strings in shared preferences, or a public key that the caller supplies. Each
 * encrypt or decrypt call builds a new CipherWrapper and resolves its key afresh, so the stored
 * string is read and parsed on every call. A missing or unparsable key turns into an exception in
 * those calls, while the key getters return null instead. The own-key methods depend on a pair
 * already being stored, which createMasterKey produces through KeyStoreWrapper when no public key
 * string is present.
 */
package com.zalmerio.Helpers

import android.content.Context
import android.util.Base64
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec

class EncryptionManager(context: Context) {

    companion object {
        private var instance:EncryptionManager? = null
        /**
         * Lazily creates one shared instance; later calls return it and ignore their context
         * argument.
         */
        fun getInstance(context: Context): EncryptionManager {
            if (instance == null)
                instance = EncryptionManager(context)
            return instance!!
        }
        /**
         * KeyStoreWrapper reads this too. With PKCS1 v1.5 padding, a 2048-bit key takes at most
         * 256 - 11 = 245 bytes of plaintext in one RSA operation.
         */
        const val KEY_SIZE = 2048
        const val KEY_PROVIDER = "AndroidKeyStore"
        const val KEY_PAIR_ALGORITHM = "RSA"
        const val TRANSFORMATION_ASYMMETRIC = "RSA/None/PKCS1Padding"
    }

    private val keyStoreWrapper: KeyStoreWrapper
    init {
        keyStoreWrapper = KeyStoreWrapper(context)
    }

    /**
     * Generates a pair only when the stored public key string is null or empty, so an existing
     * pair is never replaced.
     */
    fun createMasterKey(context: Context) {

        val publicKey = DrappSharedClass.getInstance().getSharedPreferencesValue(context,"APP_PGP_PUBLIC_KEY")
        if (publicKey.isNullOrEmpty()) {
            //No Master Key Exists, Create one
            keyStoreWrapper.generateKey()

        }

    }

    /**
     * Encrypts with the stored public key; the elvis turns a null parse result into
     * IllegalStateException, so callers never encrypt with no key.
     */
    fun encrypt(mContext: Context,data: ByteArray) : ByteArray {
        return CipherWrapper(TRANSFORMATION_ASYMMETRIC)
            .encrypt(data, getMyPublicKey(mContext) ?: throw IllegalStateException("Stored public key is missing or invalid"))
    }

    fun encrypt(mContext: Context,data: String) : String {
        return CipherWrapper(TRANSFORMATION_ASYMMETRIC)
            .encrypt(data, getMyPublicKey(mContext) ?: throw IllegalStateException("Stored public key is missing or invalid"))
    }
    fun encryptOthers(data: ByteArray,key: PublicKey) : ByteArray {
        return CipherWrapper(TRANSFORMATION_ASYMMETRIC)
            .encrypt(data, key)
    }

    fun encryptOthers(data: String,key: PublicKey) : String {
        return CipherWrapper(TRANSFORMATION_ASYMMETRIC)
            .encrypt(data, key)
    }

    /**
     * Parses the caller's key text first; a parse failure is reported as IllegalArgumentException
     * because the bad input comes from the caller.
     */
    fun encryptOthers(data: ByteArray,key: String) : ByteArray {
        return CipherWrapper(TRANSFORMATION_ASYMMETRIC)
            .encrypt(data, getOtherPublicKey(key) ?: throw IllegalArgumentException("Public key could not be parsed"))
    }

    fun encryptOthers(data: String,key: String) : String {
        return CipherWrapper(TRANSFORMATION_ASYMMETRIC)
            .encrypt(data, getOtherPublicKey(key) ?: throw IllegalArgumentException("Public key could not be parsed"))
    }

    /**
     * Decrypts with the stored private key, which is parsed again from preferences on each call.
     */
    fun decrypt(mContext: Context,data: ByteArray) : ByteArray {
        return CipherWrapper(TRANSFORMATION_ASYMMETRIC)
            .decrypt(data, getMyPrivateKey(mContext) ?: throw IllegalStateException("Stored private key is missing or invalid"))

    }

    fun decrypt(mContext: Context,data: String) : String {
        return CipherWrapper(TRANSFORMATION_ASYMMETRIC)
            .decrypt(data, getMyPrivateKey(mContext) ?: throw IllegalStateException("Stored private key is missing or invalid"))

    }



    /**
     * Strips the PEM header and footer, Base64-decodes the rest and builds an X.509 RSA public
     * key; any exception, such as bad Base64 or a non-RSA key, is printed and the method returns
     * null.
     */
    fun getOtherPublicKey(mKey: String): PublicKey? {

        var publicKeyS = mKey.replace("-----BEGIN PUBLIC KEY-----","").replace("-----END PUBLIC KEY-----","")
            try {
                val byteKey = Base64.decode(publicKeyS, Base64.DEFAULT)
                val X509publicKey = X509EncodedKeySpec(byteKey)
                val kf = KeyFactory.getInstance(KEY_PAIR_ALGORITHM)
                return kf.generatePublic(X509publicKey)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        return null
    }

    /**
     * Same parsing as getOtherPublicKey, applied to the public key string stored by
     * KeyStoreWrapper.generateKey.
     */
    public fun getMyPublicKey(mContext:Context): PublicKey? {
        var publicKeyS = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext,"APP_PGP_PUBLIC_KEY").replace("-----BEGIN PUBLIC KEY-----","").replace("-----END PUBLIC KEY-----","")
        // created from getEncoded() then base64 encoded
        try {
            val byteKey = Base64.decode(publicKeyS, Base64.DEFAULT)
            val X509publicKey = X509EncodedKeySpec(byteKey)
            val kf = KeyFactory.getInstance(KEY_PAIR_ALGORITHM)
            return kf.generatePublic(X509publicKey)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * No PEM markers are stripped here, so the stored value must be bare Base64 of a PKCS#8 key,
     * as generateKey writes it.
     */
    public fun getMyPrivateKey(mContext: Context): PrivateKey? {

            try {
                var privateKeyS = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext,"APP_PGP_PRIVATE_KEY")
                // created from getEncoded() then base64 encoded
                val byteKey = Base64.decode(privateKeyS, Base64.DEFAULT)
                val PKCS8privateKey = PKCS8EncodedKeySpec(byteKey)
                val kf = KeyFactory.getInstance(KEY_PAIR_ALGORITHM)
                return kf.generatePrivate(PKCS8privateKey)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        return null
    }

    /**
     * Parses caller-supplied bare Base64 PKCS#8 text into an RSA private key; PEM markers are not
     * removed, so armoured input fails and gives null.
     */
    public fun convertToPrivateKey(privateKeyStr: String): PrivateKey? {

        try {
            val byteKey = Base64.decode(privateKeyStr, Base64.DEFAULT)
            val PKCS8privateKey = PKCS8EncodedKeySpec(byteKey)
            val kf = KeyFactory.getInstance(KEY_PAIR_ALGORITHM)
            return kf.generatePrivate(PKCS8privateKey)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    public fun convertToPublicKey(publicKeyStr: String): PublicKey? {

        var publicKeyS = publicKeyStr.replace("-----BEGIN PUBLIC KEY-----","").replace("-----END PUBLIC KEY-----","")

        try {
            val byteKey = Base64.decode(publicKeyS, Base64.DEFAULT)
            val X509publicKey = X509EncodedKeySpec(byteKey)
            val kf = KeyFactory.getInstance(KEY_PAIR_ALGORITHM)
            return kf.generatePublic(X509publicKey)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }


    /**
     * Returns the raw stored Base64 text without parsing it, so it is not checked for validity.
     */
    public fun getMyPublicKeyString(mContext: Context): String {
        return DrappSharedClass.getInstance().getSharedPreferencesValue(mContext,"APP_PGP_PUBLIC_KEY")
    }

    public fun getMyPrivateKeyString(mContext: Context): String {

        return DrappSharedClass.getInstance().getSharedPreferencesValue(mContext,"APP_PGP_PRIVATE_KEY")
    }


}
