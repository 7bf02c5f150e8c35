/*
 * Describes a full editor layout: a version string, the list of placed sticker objects, background
 * colour, image source and gradient, the canvas size, and the background effect with its two
 * opacities. It moves between components as a Parcel. The Parcel constructor reads the values in
 * exactly the order writeToParcel writes them, including the trailing nullable opacities. The
 * stickers are written as a typed list and rebuilt through StickerItem's CREATOR.
 */
package com.dorratra.neonlogomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TemplateRoot implements Parcelable {
    private String version;
    /**
     * The stickers drawn on the canvas, kept in list order.
     */
    private List<StickerItem> objects;
    private String background;
    private String backgroundSrc;
    private String backgroundGradient;
    /**
     * Canvas width and height that the sticker positions refer to.
     */
    private int cWidth;
    private int cHeight;
    /**
     * The editor's background effect overlay (drawable effects_N, 0 for none) and the opacities
     * (0-255, null meaning opaque) of the overlay and the background image.
     */
    private int backgroundEffect;
    private Integer backgroundEffectOpacity;
    private Integer backgroundOpacity;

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

    public int getBackgroundEffect() {
        return backgroundEffect;
    }

    public void setBackgroundEffect(int backgroundEffect) {
        this.backgroundEffect = backgroundEffect;
    }

    public Integer getBackgroundEffectOpacity() {
        return backgroundEffectOpacity;
    }

    public void setBackgroundEffectOpacity(Integer backgroundEffectOpacity) {
        this.backgroundEffectOpacity = backgroundEffectOpacity;
    }

    public Integer getBackgroundOpacity() {
        return backgroundOpacity;
    }

    public void setBackgroundOpacity(Integer backgroundOpacity) {
        this.backgroundOpacity = backgroundOpacity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.version);
        // writeTypedList writes each sticker without its class name, so reading it back needs
        // StickerItem.CREATOR, not a class loader.
        dest.writeTypedList(this.objects);
        dest.writeString(this.background);
        dest.writeString(this.backgroundSrc);
        dest.writeString(this.backgroundGradient);
        dest.writeInt(this.cWidth);
        dest.writeInt(this.cHeight);
        // Added after the canvas size, so a reader of the older layout still finds it in place.
        dest.writeInt(this.backgroundEffect);
        // writeValue writes a type tag before the value, so a null opacity is kept as null rather
        // than being turned into 0.
        dest.writeValue(this.backgroundEffectOpacity);
        dest.writeValue(this.backgroundOpacity);
    }

    public TemplateRoot() {
    }

    /**
     * Each read must line up with the matching write. A shifted read would put, for example,
     * cHeight into backgroundEffect.
     */
    protected TemplateRoot(Parcel in) {
        this.version = in.readString();
        this.objects = in.createTypedArrayList(StickerItem.CREATOR);
        this.background = in.readString();
        this.backgroundSrc = in.readString();
        this.backgroundGradient = in.readString();
        this.cWidth = in.readInt();
        this.cHeight = in.readInt();
        this.backgroundEffect = in.readInt();
        // readValue returns null when null was written. Keeping the field as an Integer avoids
        // unboxing, so no NullPointerException occurs.
        this.backgroundEffectOpacity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.backgroundOpacity = (Integer) in.readValue(Integer.class.getClassLoader());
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
