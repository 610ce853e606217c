/*
 * Generates an RSA key pair in software and saves both halves as Base64 strings in shared
 * preferences, under the same keys that EncryptionManager reads, then rebuilds key objects from
 * those strings on request. An AndroidKeyStore instance is loaded when the object is constructed,
 * and removeAndroidKeyStoreKey deletes entries from it by alias.
 * getAndroidKeyStoreAsymmetricKeyPair combines the results of getPublicKey and getPrivateKey, and
 * returns a pair only when both parse. Two private helpers set up a KeyPairGenerator for
 * keystore-held keys, one with KeyGenParameterSpec and one with the older KeyPairGeneratorSpec.
 */
package com.zalmerio.Helpers

import android.content.Context
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.math.BigInteger
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.security.auth.x500.X500Principal
import kotlin.text.Charsets

class KeyStoreWrapper(private val context: Context) {

    /**
     * Loaded eagerly, so constructing this class throws if the AndroidKeyStore provider cannot be
     * obtained or loaded.
     */
    private val keyStore: KeyStore = createAndroidKeyStore()

    /*
    *  Generate a new RSA key pair and store both keys Base64-encoded
    *  in the shared preferences.
    * */

    fun generateKey(): Boolean {
        //get instance of keygen
        try {
            // Uses the default provider rather than AndroidKeyStore, so getEncoded returns the
            // X.509 and PKCS#8 bytes that are stored below.
            val keyPairGenerator = KeyPairGenerator.getInstance("RSA")
            keyPairGenerator.initialize(EncryptionManager.KEY_SIZE)
            val kp = keyPairGenerator.generateKeyPair()
            val pubKey = kp.getPublic()
            // Flag 0 is Base64.DEFAULT, which wraps the output with line breaks; the readers
            // decode with DEFAULT as well.
            val pubKey64 = Base64.encode(pubKey.getEncoded(),0).toString(Charsets.UTF_8)
            DrappSharedClass.getInstance().setSharedPreferencesValue(context,"APP_PGP_PUBLIC_KEY",pubKey64)
            val priKey = kp.getPrivate()
            val priKey64 = Base64.encode(priKey.getEncoded(),0).toString(Charsets.UTF_8)
            DrappSharedClass.getInstance().setSharedPreferencesValue(context,"APP_PGP_PRIVATE_KEY",priKey64)
        } catch (e:Exception) {
            // something went wrong
            return false
        }
        return true
    }

    /*
    *  Build the asymmetric key pair from the keys stored in the shared
    *  preferences. The alias is not used.
    * */
    fun getAndroidKeyStoreAsymmetricKeyPair(alias: String): KeyPair? {
        // Returns null unless both halves parse; an exception from building the pair is printed
        // and also gives null.
        return try {
            val privateKey = this.getPrivateKey(context)
            val publicKey = this.getPublicKey(context)

            if (privateKey != null && publicKey != null)
                KeyPair(publicKey, privateKey)
            else
                null

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @Throws(KeyStoreException::class)
    fun removeAndroidKeyStoreKey(alias: String) {
        // Removes only the keystore entry; the pair stored in shared preferences is left
        // untouched.
        keyStore.deleteEntry(alias)
    }

    /*
    *  The key can only be used for encryption/decryption, with ECB block mode,
    *  SHA-256 as the digest and RSA PKCS1 padding.
    * */
    private fun initGeneratorWithKeyGenParameterSpec(generator: KeyPairGenerator, alias: String) {
        // The key size comes from EncryptionManager.KEY_SIZE, so this path also sets 2048 bits.
        val builder = KeyGenParameterSpec.Builder(
            alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
            .setDigests(KeyProperties.DIGEST_SHA256) // Only permit the private key(RSA KEYS)  to be used with SHA-256.
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
            .setKeySize(EncryptionManager.KEY_SIZE)
        generator.initialize(builder.build())
    }

    private fun initGeneratorWithKeyPairGeneratorSpec(generator: KeyPairGenerator, alias: String) {
        // Sets a serial number of one and a subject built from the alias for the certificate tied
        // to the key.
        val builder = KeyPairGeneratorSpec.Builder(context)
            .setAlias(alias)
            .setSerialNumber(BigInteger.ONE)
            .setSubject(X500Principal("CN=" + alias + " CA Certificate"))

        generator.initialize(builder.build())
    }

    /*
    *  Create a AndroidKeyStore (instance of KeyStore)
    * */
    private fun createAndroidKeyStore(): KeyStore {
        return KeyStore.getInstance("AndroidKeyStore").apply {
            // An AndroidKeyStore must be loaded before use, and it takes no input stream, hence
            // null.
            load(null)
        }
    }

    /**
     * Strips the PEM markers and parses X.509 bytes through an RSA KeyFactory, matching
     * EncryptionManager.getMyPublicKey; it returns null on any failure.
     */
    fun getPublicKey(mContext: Context) : PublicKey? {
        val publicKeyS = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext,"APP_PGP_PUBLIC_KEY").replace("-----BEGIN PUBLIC KEY-----","").replace("-----END PUBLIC KEY-----","")
        // created from getEncoded() then base64 encoded
        try {
            val byteKey = Base64.decode(publicKeyS, Base64.DEFAULT)
            val X509publicKey = X509EncodedKeySpec(byteKey)
            val kf = KeyFactory.getInstance("RSA")
            return kf.generatePublic(X509publicKey)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Expects bare Base64 PKCS#8 text, as generateKey stores it; a decode or parse failure is
     * printed and returns null.
     */
    fun getPrivateKey(mContext: Context) : PrivateKey? {
        try {
            val privateKeyS = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext,"APP_PGP_PRIVATE_KEY")
            // created from getEncoded() then base64 encoded
            val byteKey = Base64.decode(privateKeyS, Base64.DEFAULT)
            val PKCS8privateKey = PKCS8EncodedKeySpec(byteKey)
            val kf = KeyFactory.getInstance("RSA")
            return kf.generatePrivate(PKCS8privateKey)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
