/*
 * Describes one image entry from the server's JSON lists (the image name, a premium flag and an
 * online flag, all strings) and moves it between Android components as a Parcel. The three strings
 * are written and read back in the same fixed order. The entry also offers a helper that crops a
 * bitmap to a circle.
 */
package com.dorratra.neonlogomaker.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LogoModel implements Parcelable {
    /**
     * Gson fills pic from the JSON key "name", not "pic".
     */
    @SerializedName(value = "name")
    private String pic;

    @SerializedName(value = "premium")
    private String premium;

    public LogoModel(String pic, String premium, String online) {
        this.pic = pic;
        this.premium = premium;
        this.online = online;
    }

    @SerializedName("online")
    private String online;


    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pic);
        dest.writeString(this.premium);
        dest.writeString(this.online);
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them, so reordering one side
     * alone would mix up the fields.
     */
    protected LogoModel(Parcel in) {
        this.pic = in.readString();
        this.premium = in.readString();
        this.online = in.readString();
    }

    /**
     * Returns a square circular crop whose size comes only from the bitmap's width, with the
     * source point (x, y) placed at the centre. A null input gives null.
     */
    public final Bitmap makeCircle(Bitmap b, int x, int y) {
        if (b == null) return null;
        // Rounds the width down to an even number, so a width of 101 gives a 100 by 100 output.
        int dimen = 2 * (b.getWidth() / 2);
        Bitmap output = Bitmap.createBitmap(dimen, dimen, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Clears the output to transparent so that everything outside the circle stays
        // see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xFF424242);

        canvas.drawCircle(b.getWidth() / 2f, b.getWidth() / 2f, b.getWidth() / 2f, paint);
        // SRC_IN keeps the bitmap's pixels only where the opaque circle was drawn, which is why
        // the circle's colour itself never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Shifts the bitmap so that source point (x, y) lands at the circle's centre, for example
        // (60, 40) on a 100-wide bitmap is drawn at offset (-10, 10).
        canvas.drawBitmap(b, b.getWidth() / 2f - x, b.getWidth() / 2f - y, paint);
        return output;
    }

    public static final Creator<LogoModel> CREATOR = new Creator<LogoModel>() {
        @Override
        public LogoModel createFromParcel(Parcel source) {
            return new LogoModel(source);
        }

        @Override
        public LogoModel[] newArray(int size) {
            return new LogoModel[size];
        }
    };
}
