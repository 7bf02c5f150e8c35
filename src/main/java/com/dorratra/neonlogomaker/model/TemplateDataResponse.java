/*
 * Plain data holder for one row of the template list that the server returns for a category. Gson
 * fills it from the response. Unlike the other models, premium is an int here, and createdAt is
 * kept as raw text. The class is not Parcelable, so it cannot be put into an Intent or Bundle as
 * it stands.
 */
package com.dorratra.neonlogomaker.model;

public class TemplateDataResponse {

    private int templateID;
    private String templateFile;
    private String templateThumbnail;
    private String createdAt;
    private String categoryID;
    /**
     * Numeric premium flag, unlike the string premium fields of LogoModel and OnlineTemplate.
     */
    private int premium;

    /**
     * A no-argument constructor lets Gson create the object before it sets the fields directly.
     */
    public TemplateDataResponse() {
    }

    public TemplateDataResponse(int templateID, String templateFile, String templateThumbnail, String createdAt, String categoryID, int premium) {
        this.templateID = templateID;
        this.templateFile = templateFile;
        this.templateThumbnail = templateThumbnail;
        this.createdAt = createdAt;
        this.categoryID = categoryID;
        this.premium = premium;
    }

    public String getTemplateThumbnail() {
        return templateThumbnail;
    }

    public void setTemplateThumbnail(String templateThumbnail) {
        this.templateThumbnail = templateThumbnail;
    }

    public int getTemplateID() {
        return templateID;
    }

    public void setTemplateID(int templateID) {
        this.templateID = templateID;
    }

    public String getTemplateFile() {
        return templateFile;
    }

    public void setTemplateFile(String templateFile) {
        this.templateFile = templateFile;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public int getPremium() {
        return premium;
    }

    public void setPremium(int premium) {
        this.premium = premium;
    }
}
