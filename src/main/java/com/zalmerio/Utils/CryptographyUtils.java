/*
 * Manages one app-wide RSA key pair and exchanges ciphertext and keys as Base64 text. GenerateKey
 * creates the pair, keeps both halves in fields and saves their encodings in shared preferences
 * through DrappSharedClass, where getPublicKey and getPrivateKey read them back. EncryptMessage,
 * DecryptMessage and the signature methods use the fields, so GenerateKey must run first in the
 * process, after Initialize has supplied the Context. EncryptMessageTaleb instead uses a fixed key
 * that getTalebPublicKey rebuilds with a small DER reader.
 */
package com.zalmerio.Utils;

import android.content.Context;

import com.zalmerio.Helpers.DrappSharedClass;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;

public class CryptographyUtils {

    /**
     * Created lazily on the first getInstance call; its keys and Context are shared by every
     * caller.
     */
    private static CryptographyUtils instance;
    Context context;
    /**
     * In this class only GenerateKey assigns these; the storage getters return new objects without
     * setting them.
     */
    PrivateKey privateKey;
    PublicKey publicKey;

    private CryptographyUtils() {
    }

    public static CryptographyUtils getInstance() {
        if (instance == null)
            instance = new CryptographyUtils();
        return instance;
    }

    public void Initialize(Context context) {
        this.context = context;
    }


    /**
     * Saves the X.509 public and PKCS#8 private encodings, the forms the storage getters expect
     * back; any exception returns false.
     */
    public boolean GenerateKey() {
        try {
            KeyPairGenerator keyGen = KeyPairGenerator.getInstance("RSA");
            keyGen.initialize(2048);
            KeyPair kp = keyGen.generateKeyPair();

            publicKey = kp.getPublic();
            String pk = Encode((publicKey.getEncoded()));
            DrappSharedClass.getInstance().setSharedPreferencesValue(context, "APP_PGP_PUBLIC_KEY", pk);

            privateKey = kp.getPrivate();
            pk = Encode((privateKey.getEncoded()));
            DrappSharedClass.getInstance().setSharedPreferencesValue(context, "APP_PGP_PRIVATE_KEY", pk);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Raw RSA over the field public key as one block, Base64 out; cipher errors reach the caller.
     */
    public String EncryptMessage(String msg) throws Exception {
        byte[] DataToEncrypt = msg.getBytes();
        Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] byte_cryptedText = cipher.doFinal(DataToEncrypt);
        return Encode(byte_cryptedText);
    }

    /**
     * Any failure, such as bad Base64 or no key, returns an empty string.
     */
    public String DecryptMessage(String DataToDecrypt) {
        try {
            byte[] decoded = Decode(DataToDecrypt);
            Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] data = cipher.doFinal(decoded);
            // The block comes back at full key length, so for a 2048-bit key the text hi arrives
            // as 254 zero bytes then two letters; skipping the zeros recovers it.
            int start = 0;
            while (start < data.length && data[start] == 0)
                start++;
            return new String(data, start, data.length - start, "UTF8");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Modulus comes from the embedded DER structure, exponent from the separate constant; returns
     * null if the key factory rejects them.
     */
    public PublicKey getTalebPublicKey() {
        byte[] pubKey = "MIGJAoGBAKpTMoMXFHyRP1a2/yGaQMol86MezrfRCSOpo1wxPXaWSOMUlNmm7n/9toVTWzLKzN28sW2G/evbyk9XLyksSh5hYApQGNnPgx6AP31NirB8RbJRfow9JJdHYo9XydP7l5it24taQKmDpRKU8mhoUZNKx1TbCADqU+i0WjRTOpMlAgMBAAE=".getBytes(StandardCharsets.UTF_8);
        byte[] decoded = Base64.getDecoder().decode(pubKey);
        byte[] PUBLIC_EXPONENT = "AQAB".getBytes(StandardCharsets.UTF_8);
        byte[] decoded_PUBLIC_EXPONENT = Base64.getDecoder().decode(PUBLIC_EXPONENT);
        BigInteger publicExponent = new BigInteger(1, decoded_PUBLIC_EXPONENT);
        // Index 1 skips the outer tag byte; readDerLength then passes the outer length, leaving
        // pos at the first integer.
        int[] pos = {1};
        readDerLength(decoded, pos);
        BigInteger modulus = readDerInteger(decoded, pos);
        RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(modulus, publicExponent);
        KeyFactory fact = null;
        try {
            fact = KeyFactory.getInstance("RSA");
            return fact.generatePublic(rsaPublicKeySpec);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }
        return null;
    }


    public String EncryptMessageTaleb(String msg) throws Exception {
        byte[] DataToEncrypt = msg.getBytes(StandardCharsets.UTF_8);
        // PKCS#1 padding here, unlike the raw mode of EncryptMessage; the key is rebuilt on each
        // call.
        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, getTalebPublicKey());
        byte[] byte_cryptedText = cipher.doFinal(DataToEncrypt);
        return Encode(byte_cryptedText);
    }

    /**
     * A first byte below 0x80 is the length itself; otherwise its low seven bits count the
     * big-endian bytes that follow, so 0x82 0x01 0x0A gives 266 and advances pos three bytes.
     */
    private int readDerLength(byte[] der, int[] pos) {
        int len = der[pos[0]++] & 0xFF;
        if (len > 0x7F) {
            int n = len & 0x7F;
            len = 0;
            for (int i = 0; i < n; i++) {
                len = (len << 8) | (der[pos[0]++] & 0xFF);
            }
        }
        return len;
    }

    /**
     * Skips the tag, reads the length, and treats the content as unsigned so a leading zero byte
     * leaves the value unchanged; pos ends past the integer.
     */
    private BigInteger readDerInteger(byte[] der, int[] pos) {
        pos[0]++;
        int len = readDerLength(der, pos);
        BigInteger value = new BigInteger(1, Arrays.copyOfRange(der, pos[0], pos[0] + len));
        pos[0] += len;
        return value;
    }

    private String Encode(byte[] msg) {
        return Base64.getEncoder().encodeToString(msg);
    }

    private byte[] Decode(String msg) {
        return Base64.getDecoder().decode(msg.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * SHA256withRSA under the field private key; VerifySignature checks it against the field
     * public key.
     */
    public byte[] GenerateSignature(byte[] input) throws Exception {
        Signature privateSignature = Signature.getInstance("SHA256withRSA");

        privateSignature.initSign(privateKey);
        privateSignature.update(input);

        return privateSignature.sign();
    }

    public boolean VerifySignature(byte[] input, byte[] signature) throws Exception {

        Signature publicSignature = Signature.getInstance("SHA256withRSA");
        publicSignature.initVerify(publicKey);
        publicSignature.update(input);
        return publicSignature.verify(signature);
    }

    /**
     * Decodes what GenerateKey stored; null when the stored bytes do not form a valid key.
     */
    public PublicKey getPublicKey() {
        byte[] encodedPublicKey = Decode(DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_PGP_PUBLIC_KEY"));
        X509EncodedKeySpec keySpecPublic = new X509EncodedKeySpec(encodedPublicKey);
        KeyFactory kf = null;
        try {
            // Stored keys are produced by GenerateKey as RSA
            kf = KeyFactory.getInstance("RSA");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            return kf.generatePublic(keySpecPublic);
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }
        return null;
    }

    public PrivateKey getPrivateKey() {
        byte[] encodedPrivateKey = Decode(DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_PGP_PRIVATE_KEY"));
        PKCS8EncodedKeySpec keySpecPrivate = new PKCS8EncodedKeySpec(encodedPrivateKey);
        KeyFactory kf = null;
        try {
            kf = KeyFactory.getInstance("RSA");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            return kf.generatePrivate(keySpecPrivate);
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }
        return null;
    }
}
