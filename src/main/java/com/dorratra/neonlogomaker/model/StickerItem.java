/*
 * A Parcelable value object for one template object, which the editor's design lists among its
 * objects (the tests read it back through currentDesign().getObjects()). writeToParcel and the
 * Parcel constructor handle the same 27 fields in the same order, and CREATOR is how the framework
 * reaches that constructor. The getters and setters only read and write fields, with no checks or
 * conversions.
 */
package com.dorratra.neonlogomaker.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One object of a template: "text" or "image" (src). x, y is its centre and width its width, in the
 * template's canvas units (cWidth x cHeight); rotation in degrees. Colours are "#AARRGGBB" strings;
 * gradient, pattern and mask name drawables gradientN, pat_N, maskingN (0 for none); opacity is
 * 0-255, null meaning opaque.
 */
public class StickerItem implements Parcelable {
    private String type;
    private String text;
    private String src;
    private String font;
    private String color;
    /**
     * For example, on a 500 x 500 canvas x = 250 and y = 250 put the object's centre in the
     * middle.
     */
    private float x;
    private float y;
    private float width;
    private float rotation;
    private boolean flipH;
    private boolean flipV;
    /**
     * Boxed so that a missing value stays apart from zero: null reads as opaque, while 0 is fully
     * transparent, and a caller that unboxes it without a null check throws NullPointerException.
     */
    private Integer opacity;
    private float skewX;
    private float skewY;
    private float shadowRadius;
    private float shadowX;
    private float shadowY;
    private String shadowColor;
    private float letterSpacing;
    private float lineSpacing;
    private float strokeWidth;
    private String strokeColor;
    /**
     * Plain ints, so a value that was never set reads as 0, which the class comment gives as none.
     */
    private int gradient;
    private int pattern;
    private int mask;
    private boolean lock;
    private boolean hidden;

    /**
     * Leaves every field at its Java default: null strings and opacity, 0 for numbers and drawable
     * indices, and false for the flags, so a bare item is unflipped, unlocked and visible, with no
     * gradient, pattern or mask.
     */
    public StickerItem() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public boolean isFlipH() {
        return flipH;
    }

    public void setFlipH(boolean flipH) {
        this.flipH = flipH;
    }

    public boolean isFlipV() {
        return flipV;
    }

    public void setFlipV(boolean flipV) {
        this.flipV = flipV;
    }

    public Integer getOpacity() {
        return opacity;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public float getSkewX() {
        return skewX;
    }

    public void setSkewX(float skewX) {
        this.skewX = skewX;
    }

    public float getSkewY() {
        return skewY;
    }

    public void setSkewY(float skewY) {
        this.skewY = skewY;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public float getShadowX() {
        return shadowX;
    }

    public void setShadowX(float shadowX) {
        this.shadowX = shadowX;
    }

    public float getShadowY() {
        return shadowY;
    }

    public void setShadowY(float shadowY) {
        this.shadowY = shadowY;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }

    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public int getGradient() {
        return gradient;
    }

    public void setGradient(int gradient) {
        this.gradient = gradient;
    }

    public int getPattern() {
        return pattern;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public int getMask() {
        return mask;
    }

    public void setMask(int mask) {
        this.mask = mask;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format: the Parcel constructor must read the same types
        // in the same sequence, or every later field is read from the wrong bytes.
        dest.writeString(this.type);
        dest.writeString(this.text);
        dest.writeString(this.src);
        dest.writeString(this.font);
        dest.writeString(this.color);
        dest.writeFloat(this.x);
        dest.writeFloat(this.y);
        dest.writeFloat(this.width);
        dest.writeFloat(this.rotation);
        // Each boolean goes as one byte, 1 for true and 0 for false, and is read back as != 0.
        dest.writeByte(this.flipH ? (byte) 1 : (byte) 0);
        dest.writeByte(this.flipV ? (byte) 1 : (byte) 0);
        // writeValue rather than writeInt because opacity may be null; writeValue writes a type
        // tag before the value, so a null survives the round trip.
        dest.writeValue(this.opacity);
        dest.writeFloat(this.skewX);
        dest.writeFloat(this.skewY);
        dest.writeFloat(this.shadowRadius);
        dest.writeFloat(this.shadowX);
        dest.writeFloat(this.shadowY);
        dest.writeString(this.shadowColor);
        dest.writeFloat(this.letterSpacing);
        dest.writeFloat(this.lineSpacing);
        dest.writeFloat(this.strokeWidth);
        dest.writeString(this.strokeColor);
        dest.writeInt(this.gradient);
        dest.writeInt(this.pattern);
        dest.writeInt(this.mask);
        dest.writeByte(this.lock ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hidden ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirror of writeToParcel: adding, removing or reordering a field needs the same change in
     * both methods, at the same position.
     */
    protected StickerItem(Parcel in) {
        this.type = in.readString();
        this.text = in.readString();
        this.src = in.readString();
        this.font = in.readString();
        this.color = in.readString();
        this.x = in.readFloat();
        this.y = in.readFloat();
        this.width = in.readFloat();
        this.rotation = in.readFloat();
        this.flipH = in.readByte() != 0;
        this.flipV = in.readByte() != 0;
        // readValue returns the boxed Integer or null, matching writeValue; the class loader
        // argument is the one Parcel uses to resolve the value's type.
        this.opacity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.skewX = in.readFloat();
        this.skewY = in.readFloat();
        this.shadowRadius = in.readFloat();
        this.shadowX = in.readFloat();
        this.shadowY = in.readFloat();
        this.shadowColor = in.readString();
        this.letterSpacing = in.readFloat();
        this.lineSpacing = in.readFloat();
        this.strokeWidth = in.readFloat();
        this.strokeColor = in.readString();
        this.gradient = in.readInt();
        this.pattern = in.readInt();
        this.mask = in.readInt();
        this.lock = in.readByte() != 0;
        this.hidden = in.readByte() != 0;
    }

    /**
     * The framework calls createFromParcel to rebuild an item and newArray to size arrays of them.
     */
    public static final Creator<StickerItem> CREATOR = new Creator<StickerItem>() {
        @Override
        public StickerItem createFromParcel(Parcel source) {
            return new StickerItem(source);
        }

        @Override
        public StickerItem[] newArray(int size) {
            return new StickerItem[size];
        }
    };
}
