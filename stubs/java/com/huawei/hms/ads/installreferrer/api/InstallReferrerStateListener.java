/*
 * Stand-in for Huawei's install-referrer SDK interface (com.huawei.hms.ads:installreferrer, not served by any
 * registry). Branch's StoreReferrerHuaweiAppGallery implements it; the JVM's verifier loads it when Branch starts a
 * session, so it must exist. The Huawei client class stays absent, so Branch still skips the Huawei store.
 */
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
