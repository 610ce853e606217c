/*
 * Holds one insurance company's id, name, banner logo, banner description and a PictureModel logo,
 * all given to the single constructor. toString yields only the name, so code that shows the
 * object as text displays the company name.
 */
package com.zalmerio.Models;

public class InsuranceCompaniesModel {

    String id;
    String name;
    String bannerLogo;
    String bannerDescription;
    PictureModel insuranceCompanyLogo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBannerLogo() {
        return bannerLogo;
    }

    public void setBannerLogo(String bannerLogo) {
        this.bannerLogo = bannerLogo;
    }

    public String getBannerDescription() {
        return bannerDescription;
    }

    public void setBannerDescription(String bannerDescription) {
        this.bannerDescription = bannerDescription;
    }

    public PictureModel getInsuranceCompanyLogo() {
        return insuranceCompanyLogo;
    }

    public void setInsuranceCompanyLogo(PictureModel insuranceCompanyLogo) {
        this.insuranceCompanyLogo = insuranceCompanyLogo;
    }

    public InsuranceCompaniesModel(String id, String name, String bannerLogo, String bannerDescription, PictureModel insuranceCompanyLogo) {
        this.id = id;
        this.name = name;
        this.bannerLogo = bannerLogo;
        this.bannerDescription = bannerDescription;
        this.insuranceCompanyLogo = insuranceCompanyLogo;
    }

    /**
     * Returns the name field as is. A company built with a null name gives null here, and two
     * companies with the same name print identically.
     */
    @Override
    public String toString() {
        return name;
    }
}
