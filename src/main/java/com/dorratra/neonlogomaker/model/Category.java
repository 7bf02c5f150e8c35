package com.dorratra.neonlogomaker.model;

/**
 * One template category from getCategories(); each becomes a tab.
 */
public class Category {
    private String categoryID;
    private String categoryName;
    private String status;

    public String getCategoryID() {
        return categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getStatus() {
        return status;
    }
}
