package com.dorratra.neonlogomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The Parcel constructor reads fields in the order writeToParcel writes them. Both must change
 * together, or later values shift.
 */
public class TemplateRoot implements Parcelable {
    private String version;
    private List<StickerItem> objects;
    private String background;
    private String backgroundSrc;
    private String backgroundGradient;
    private int cWidth;
    private int cHeight;

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void setObjects(List<StickerItem> objects) {
        this.objects = objects;
    }

    public List<StickerItem> getObjects() {
        return objects;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getBackground() {
        return background;
    }

    public void setBackgroundGradient(String backgroundGradient) {
        this.backgroundGradient = backgroundGradient;
    }

    public String getBackgroundGradient() {
        return backgroundGradient;
    }

    /**
     * The getter and setter use CWidth/CHeight as written. The fields themselves keep the
     * lower-case c.
     */
    public void setCWidth(int cWidth) {
        this.cWidth = cWidth;
    }

    public int getCWidth() {
        return cWidth;
    }

    public void setCHeight(int cHeight) {
        this.cHeight = cHeight;
    }

    public int getCHeight() {
        return cHeight;
    }

    public String getBackgroundSrc() {
        return backgroundSrc;
    }

    public void setBackgroundSrc(String backgroundSrc) {
        this.backgroundSrc = backgroundSrc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.version);
        // The list is written without class names, so the reader must use StickerItem.CREATOR. A
        // null list round-trips as null.
        dest.writeTypedList(this.objects);
        dest.writeString(this.background);
        dest.writeString(this.backgroundSrc);
        dest.writeString(this.backgroundGradient);
        // The two ints go last and are read last. Moving them breaks older readers of the same
        // parcel layout.
        dest.writeInt(this.cWidth);
        dest.writeInt(this.cHeight);
    }

    public TemplateRoot() {
    }

    protected TemplateRoot(Parcel in) {
        this.version = in.readString();
        this.objects = in.createTypedArrayList(StickerItem.CREATOR);
        this.background = in.readString();
        this.backgroundSrc = in.readString();
        this.backgroundGradient = in.readString();
        this.cWidth = in.readInt();
        this.cHeight = in.readInt();
    }

    public static final Creator<TemplateRoot> CREATOR = new Creator<TemplateRoot>() {
        @Override
        public TemplateRoot createFromParcel(Parcel source) {
            return new TemplateRoot(source);
        }

        @Override
        public TemplateRoot[] newArray(int size) {
            return new TemplateRoot[size];
        }
    };
}
