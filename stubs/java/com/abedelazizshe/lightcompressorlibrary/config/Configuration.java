/*
 * Stand-in for LightCompressor's compression Configuration (com.github.AbedElazizShe:LightCompressor, not served
 * by any registry). The stand-in copies videos without re-encoding, so these settings are only held.
 */
package com.abedelazizshe.lightcompressorlibrary.config;

import com.abedelazizshe.lightcompressorlibrary.VideoQuality;

public class Configuration {

    public final VideoQuality quality;
    public final boolean isMinBitrateCheckEnabled;
    public final Integer videoBitrateInMbps;
    public final boolean disableAudio;
    public final boolean keepOriginalResolution;
    public final Double videoHeight;
    public final Double videoWidth;

    public Configuration(VideoQuality quality, boolean isMinBitrateCheckEnabled, Integer videoBitrateInMbps,
                         boolean disableAudio, boolean keepOriginalResolution, Double videoHeight, Double videoWidth) {
        this.quality = quality;
        this.isMinBitrateCheckEnabled = isMinBitrateCheckEnabled;
        this.videoBitrateInMbps = videoBitrateInMbps;
        this.disableAudio = disableAudio;
        this.keepOriginalResolution = keepOriginalResolution;
        this.videoHeight = videoHeight;
        this.videoWidth = videoWidth;
    }
}
