/*
 * Makes KeyStore.getInstance("AndroidKeyStore") work on the JVM: the provider maps that type to
 * the nested Spi, and each Spi forwards every entry operation to a PKCS12 KeyStore of its own,
 * held only in memory. Callers still have to call load on the returned KeyStore before using it,
 * as the JCA requires, but the Spi ignores what they pass.
 */
package com.zalmerio.testing;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Date;
import java.util.Enumeration;

/**
 * Stand-in for the device's "AndroidKeyStore" (a hardware-backed key store the JVM under Robolectric doesn't have):
 * a per-process in-memory key store under that name, so the app's KeyStoreWrapper can open it. Part of the host.
 */
public final class AndroidKeyStoreProvider extends Provider {
    /**
     * The service key has the form "type.algorithm". The JCA creates the Spi by reflection from
     * this class name, so Spi must stay public and keep a public no-argument constructor.
     */
    public AndroidKeyStoreProvider() {
        super("AndroidKeyStore", "1.0", "in-memory stand-in for the device key store");
        put("KeyStore.AndroidKeyStore", Spi.class.getName());
    }

    public static final class Spi extends KeyStoreSpi {
        private final KeyStore store;

        /**
         * load(null, null) turns the PKCS12 store into an empty, initialized one. Without it, each
         * call below would throw KeyStoreException for an uninitialized keystore.
         */
        public Spi() throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException {
            store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
        }

        /**
         * The SPI getters do not declare KeyStoreException, so it is rethrown unchecked. The
         * constructor has already loaded the store, so these calls are not expected to raise it.
         */
        @Override public Key engineGetKey(String alias, char[] password) throws NoSuchAlgorithmException, UnrecoverableKeyException {
            try { return store.getKey(alias, password); } catch (KeyStoreException e) { throw new IllegalStateException(e); }
        }
        @Override public Certificate[] engineGetCertificateChain(String alias) {
            try { return store.getCertificateChain(alias); } catch (KeyStoreException e) { throw new IllegalStateException(e); }
        }
        @Override public Certificate engineGetCertificate(String alias) {
            try { return store.getCertificate(alias); } catch (KeyStoreException e) { throw new IllegalStateException(e); }
        }
        @Override public Date engineGetCreationDate(String alias) {
            try { return store.getCreationDate(alias); } catch (KeyStoreException e) { throw new IllegalStateException(e); }
        }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            store.setKeyEntry(alias, key, password, chain);
        }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            store.setKeyEntry(alias, key, chain);
        }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            store.setCertificateEntry(alias, cert);
        }
        @Override public void engineDeleteEntry(String alias) throws KeyStoreException {
            store.deleteEntry(alias);
        }
        @Override public Enumeration<String> engineAliases() {
            try { return store.aliases(); } catch (KeyStoreException e) { throw new IllegalStateException(e); }
        }
        @Override public boolean engineContainsAlias(String alias) {
            try { return store.containsAlias(alias); } catch (KeyStoreException e) { throw new IllegalStateException(e); }
        }
        @Override public int engineSize() {
            try { return store.size(); } catch (KeyStoreException e) { throw new IllegalStateException(e); }
        }
        @Override public boolean engineIsKeyEntry(String alias) {
            try { return store.isKeyEntry(alias); } catch (KeyStoreException e) { throw new IllegalStateException(e); }
        }
        @Override public boolean engineIsCertificateEntry(String alias) {
            try { return store.isCertificateEntry(alias); } catch (KeyStoreException e) { throw new IllegalStateException(e); }
        }
        @Override public String engineGetCertificateAlias(Certificate cert) {
            try { return store.getCertificateAlias(cert); } catch (KeyStoreException e) { throw new IllegalStateException(e); }
        }
        /**
         * Only reading and writing entries is supported here; writing the store to a stream fails
         * at once.
         */
        @Override public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("the device key store is not written to streams");
        }
        /**
         * Left empty so that the caller's KeyStore.load(null, null) succeeds without resetting the
         * inner store, and entries already set on this instance are kept.
         */
        @Override public void engineLoad(InputStream stream, char[] password) {
        }
    }
}
