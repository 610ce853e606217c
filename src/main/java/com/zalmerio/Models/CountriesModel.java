/*
 * Describes one country by its name, code, flag name and ISO string, plus a selection flag. All
 * five are supplied to the single constructor and can be changed later through setters.
 */
package com.zalmerio.Models;

public class CountriesModel {
    String CountryName;
    String CountryCode;
    String CountryFlagName;
    String CountryIso;
    /**
     * The field names are capitalised and do not match the accessor names: IsSelected is read by
     * isSelected() and written by setSelected(boolean). The other fields map to getCountryX and
     * setCountryX in the same way.
     */
    boolean IsSelected;

    /**
     * The arguments go straight into the fields with no checks, so null strings are stored exactly
     * as given.
     */
    public CountriesModel(String countryName, String countryCode, String countryFlagName, String countryIso, boolean isSelected) {
        CountryName = countryName;
        CountryCode = countryCode;
        CountryFlagName = countryFlagName;
        CountryIso = countryIso;
        IsSelected = isSelected;
    }

    public String getCountryName() {
        return CountryName;
    }

    public void setCountryName(String countryName) {
        CountryName = countryName;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public String getCountryFlagName() {
        return CountryFlagName;
    }

    public void setCountryFlagName(String countryFlagName) {
        CountryFlagName = countryFlagName;
    }

    public boolean isSelected() {
        return IsSelected;
    }

    public void setSelected(boolean selected) {
        IsSelected = selected;
    }

    public String getCountryIso() {
        return CountryIso;
    }

    public void setCountryIso(String countryIso) {
        CountryIso = countryIso;
    }
}
