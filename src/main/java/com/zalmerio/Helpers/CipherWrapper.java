package com.zalmerio.Helpers;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.interfaces.RSAKey;
import java.util.Locale;

import javax.crypto.Cipher;

/**
 * Runs one Cipher transformation over byte arrays and Base64 text. With an RSA key the data is
 * handled in blocks, because one RSA operation holds at most one modulus worth of bytes (minus 11
 * bytes of PKCS#1 padding on the way in), so files and long messages are split and each block is
 * encrypted on its own. Output blocks are one modulus long, which is how decrypt splits them again.
 */
public class CipherWrapper {

    private static final int PKCS1_PADDING_BYTES = 11;

    private final String transformation;

    public CipherWrapper(String transformation) {
        this.transformation = transformation;
    }

    public byte[] encrypt(byte[] data, Key key) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        int blockSize = modulusBytes(key);
        if (blockSize <= 0)
            return cipher.doFinal(data);
        if (transformation.toUpperCase(Locale.ROOT).endsWith("PKCS1PADDING"))
            blockSize -= PKCS1_PADDING_BYTES;
        return runBlocks(cipher, data, blockSize);
    }

    /**
     * The text is encoded as UTF-8 before encryption; the result is Base64 without line breaks.
     */
    public String encrypt(String data, Key key) throws Exception {
        byte[] encrypted = encrypt(data.getBytes(StandardCharsets.UTF_8), key);
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public byte[] decrypt(byte[] data, Key key) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.DECRYPT_MODE, key);
        int blockSize = modulusBytes(key);
        if (blockSize <= 0)
            return cipher.doFinal(data);
        return runBlocks(cipher, data, blockSize);
    }

    /**
     * Base64.DEFAULT decoding also accepts text with line breaks, as EncryptionManager's keys have.
     */
    public String decrypt(String data, Key key) throws Exception {
        byte[] decrypted = decrypt(Base64.decode(data, Base64.DEFAULT), key);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    private byte[] runBlocks(Cipher cipher, byte[] data, int blockSize) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An empty input still makes one (empty) block, so encrypting "" gives a valid ciphertext.
        int offset = 0;
        do {
            int length = Math.min(blockSize, data.length - offset);
            out.write(cipher.doFinal(data, offset, length));
            offset += length;
        } while (offset < data.length);
        return out.toByteArray();
    }

    /**
     * Returns 0 for keys that are not RSA keys, which are then used in a single doFinal.
     */
    private int modulusBytes(Key key) {
        if (key instanceof RSAKey)
            return (((RSAKey) key).getModulus().bitLength() + 7) / 8;
        return 0;
    }
}
