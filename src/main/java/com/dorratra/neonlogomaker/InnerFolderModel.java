/*
 * Holds a name and a path string as a value object that Gson maps from JSON and that Java
 * serialization can write whole.
 */
package com.dorratra.neonlogomaker;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InnerFolderModel implements Serializable {
    @SerializedName("name")
    private String name;
    /**
     * Gson maps the JSON key path onto fileJson, so renaming this field leaves parsing unchanged.
     */
    @SerializedName("path")
    private String fileJson;

    public InnerFolderModel() {}



    public InnerFolderModel(String name, String fileJson) {
        this.name = name;
        this.fileJson = fileJson;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileJson() {
        return fileJson;
    }

    public void setFileJson(String fileJson) {
        this.fileJson = fileJson;
    }



}
