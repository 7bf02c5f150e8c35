/* Replacement for the sticker canvas library the editor draws on (no registry serves it). */
package com.example.xiapostickerview;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/** A text item with font, colour or image fill, shadow, spacing and stroke. */
public class TextSticker extends Sticker {
    private static final int PADDING = 8;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text;
    private int textColor = Color.WHITE, shadowColor = Color.BLACK, strokeColor = Color.BLACK;
    private float shadowRadius, shadowDx, shadowDy, lineSpacing = 1f, strokeWidth;
    private Bitmap fill;
    private StaticLayout layout;

    public TextSticker(String text, float textSize) {
        this.text = text;
        paint.setTextSize(textSize);
        rebuild();
    }

    /** Lays the text out again; a text on the canvas keeps its centre when its size changes. */
    private void rebuild() {
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint)) + 1;
        int oldWidth = layout == null ? 0 : getWidth(), oldHeight = layout == null ? 0 : getHeight();
        layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_CENTER, lineSpacing, 0, false);
        if (oldWidth > 0) getMatrix().preTranslate((oldWidth - getWidth()) / 2f, (oldHeight - getHeight()) / 2f);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        rebuild();
    }

    @Override
    public int getWidth() {
        return layout.getWidth() + 2 * PADDING;
    }

    @Override
    public int getHeight() {
        return layout.getHeight() + 2 * PADDING;
    }

    public float getTextSize() {
        return paint.getTextSize();
    }

    public Typeface getTypeface() {
        return paint.getTypeface();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        rebuild();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        this.fill = null;
    }

    /** An image that fills the letters (a gradient or a pattern); null for the plain colour. */
    public void setFill(Bitmap fill) {
        this.fill = fill;
    }

    public Bitmap getFill() {
        return fill;
    }

    public void setShadow(float radius, float dx, float dy, int color) {
        shadowRadius = radius;
        shadowDx = dx;
        shadowDy = dy;
        shadowColor = color;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public float getShadowDx() {
        return shadowDx;
    }

    public float getShadowDy() {
        return shadowDy;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public float getLetterSpacing() {
        return paint.getLetterSpacing();
    }

    public void setLetterSpacing(float letterSpacing) {
        paint.setLetterSpacing(letterSpacing);
        rebuild();
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
        rebuild();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStroke(float width, int color) {
        strokeWidth = width;
        strokeColor = color;
    }

    @Override
    protected void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(PADDING, PADDING);
        paint.setShader(null);
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
            layout.draw(canvas);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        if (shadowRadius > 0 && strokeWidth <= 0) paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        else paint.clearShadowLayer();
        if (fill != null) {
            BitmapShader shader = new BitmapShader(fill, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            Matrix m = new Matrix();
            m.setScale(layout.getWidth() / (float) fill.getWidth(), layout.getHeight() / (float) fill.getHeight());
            shader.setLocalMatrix(m);
            paint.setShader(shader);
        }
        layout.draw(canvas);
        canvas.restore();
    }
}
