/* Replacement for the sticker canvas library the editor draws on (no registry serves it). */
package com.example.xiapostickerview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** An image item; it can be tinted, covered by a gradient image, and cut by a mask image. */
public class DrawableSticker extends Sticker {
    private final Drawable drawable;
    private final int width, height;
    private Integer color;
    private Bitmap gradient, mask;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        this.width = Math.max(1, drawable.getIntrinsicWidth());
        this.height = Math.max(1, drawable.getIntrinsicHeight());
    }

    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public Integer getColor() {
        return color;
    }

    /** null takes the tint off. */
    public void setColor(Integer color) {
        this.color = color;
    }

    public void setGradient(Bitmap gradient) {
        this.gradient = gradient;
    }

    public void setMask(Bitmap mask) {
        this.mask = mask;
    }

    @Override
    protected void draw(Canvas canvas) {
        Rect bounds = new Rect(0, 0, width, height);
        canvas.saveLayer(0, 0, width, height, null);
        drawable.setBounds(bounds);
        drawable.draw(canvas);
        if (color != null) canvas.drawColor(color, PorterDuff.Mode.SRC_ATOP);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (gradient != null) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            canvas.drawBitmap(gradient, null, bounds, paint);
        }
        if (mask != null) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(mask, null, bounds, paint);
        }
        canvas.restore();
    }
}
