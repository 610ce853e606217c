/*
 * Read-only shape of one wallet top-up method: display texts, icon URL strings and a list of
 * providers. The class never assigns its fields, and the list getters hand back the stored lists
 * themselves.
 */
package com.zalmerio.Models;

import java.util.ArrayList;

public class WalletTopUpMethodsModel {
    String title;
    String subTitle;
    String description;
    String shortDescription;
    ArrayList<String> iconsUrl;
    ArrayList<ProvidersModel> providers;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public ArrayList<String> getIconsUrl() {
        return iconsUrl;
    }

    public ArrayList<ProvidersModel> getProviders() {
        return providers;
    }
}
