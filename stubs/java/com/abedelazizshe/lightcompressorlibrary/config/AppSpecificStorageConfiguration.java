/*
 * Stand-in for LightCompressor's AppSpecificStorageConfiguration (com.github.AbedElazizShe:LightCompressor, not
 * served by any registry): the output file name, and an optional sub-folder of the app's own files directory.
 */
package com.abedelazizshe.lightcompressorlibrary.config;

public class AppSpecificStorageConfiguration {

    public final String videoName;
    public final String subFolderName;

    public AppSpecificStorageConfiguration(String videoName, String subFolderName) {
        this.videoName = videoName;
        this.subFolderName = subFolderName;
    }
}
