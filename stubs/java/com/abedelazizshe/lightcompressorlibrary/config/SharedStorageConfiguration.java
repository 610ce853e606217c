/*
 * Stand-in for LightCompressor's SharedStorageConfiguration (com.github.AbedElazizShe:LightCompressor, not served
 * by any registry). The app always passes null for it; the stand-in writes only to app-specific storage.
 */
package com.abedelazizshe.lightcompressorlibrary.config;

public class SharedStorageConfiguration {
}
