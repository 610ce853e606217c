/*
 * Stand-in for LightCompressor's VideoQuality (com.github.AbedElazizShe:LightCompressor, not served by any
 * registry).
 */
package com.abedelazizshe.lightcompressorlibrary;

public enum VideoQuality {
    VERY_LOW
}
