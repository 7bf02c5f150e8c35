/*
 * Holds one online template entry: its category, a list of colour strings, the nested template
 * layout, an image URL and premium, featured and offline flags kept as strings. It moves between
 * components as a Parcel. writeToParcel and the Parcel constructor handle the seven fields in the
 * same order. The nested layout is written as its own Parcelable, so it must come back through
 * TemplateRoot's CREATOR.
 */
package com.dorratra.neonlogomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OnlineTemplate implements Parcelable {
    private String category;
    private List<String> color;
    private TemplateRoot template;
    private String imageUrl;
    private String premium;
    private String featured;
    private String offline;

    public OnlineTemplate() {
    }

    /**
     * The id argument is accepted but not stored, so the parcel holds only the seven other fields.
     */
    public OnlineTemplate(int id, String category, List<String> color, TemplateRoot template, String imageUrl, String premium, String featured, String offline) {
        this.category = category;
        this.color = color;
        this.template = template;
        this.imageUrl = imageUrl;
        this.premium = premium;
        this.featured = featured;
        this.offline = offline;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<String> getColor() {
        return color;
    }

    public void setColor(List<String> color) {
        this.color = color;
    }

    public TemplateRoot getTemplate() {
        return template;
    }

    public void setTemplate(TemplateRoot template) {
        this.template = template;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getFeatured() {
        return featured;
    }

    public void setFeatured(String featured) {
        this.featured = featured;
    }

    public String getOffline() {
        return offline;
    }

    public void setOffline(String offline) {
        this.offline = offline;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.category);
        // Writes the colour list as a string list, which createStringArrayList reads back as a new
        // ArrayList.
        dest.writeStringList(this.color);
        // writeParcelable records the class name before the contents, so a null template also
        // survives the round trip as null.
        dest.writeParcelable(this.template, flags);
        dest.writeString(this.imageUrl);
        dest.writeString(this.premium);
        dest.writeString(this.featured);
        dest.writeString(this.offline);
    }

    /**
     * Must match writeToParcel field for field. Adding a field means adding it at the same
     * position in both methods.
     */
    protected OnlineTemplate(Parcel in) {
        this.category = in.readString();
        this.color = in.createStringArrayList();
        // Passes TemplateRoot's class loader so the class name recorded in the parcel can be
        // resolved to a class.
        this.template = in.readParcelable(TemplateRoot.class.getClassLoader());
        this.imageUrl = in.readString();
        this.premium = in.readString();
        this.featured = in.readString();
        this.offline = in.readString();
    }

    public static final Creator<OnlineTemplate> CREATOR = new Creator<OnlineTemplate>() {
        @Override
        public OnlineTemplate createFromParcel(Parcel source) {
            return new OnlineTemplate(source);
        }

        @Override
        public OnlineTemplate[] newArray(int size) {
            return new OnlineTemplate[size];
        }
    };
}
