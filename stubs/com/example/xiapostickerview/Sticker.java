/* Replacement for the sticker canvas library the editor draws on (no registry serves it). */
package com.example.xiapostickerview;

import android.graphics.Canvas;
import android.graphics.Matrix;

/** One item on the canvas: its own drawing in local coordinates (0..width, 0..height), placed by a matrix. */
public abstract class Sticker {
    private final Matrix matrix = new Matrix();
    private boolean lock, visible = true, flippedHorizontally, flippedVertically;
    private int alpha = 255;
    private float skewX, skewY;

    public abstract int getWidth();

    public abstract int getHeight();

    protected abstract void draw(Canvas canvas);

    public Matrix getMatrix() {
        return matrix;
    }

    /** Draws with the matrix, then skew and flips about the centre, at the sticker's opacity. */
    public void render(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        canvas.save();
        canvas.concat(matrix);
        canvas.translate(w / 2f, h / 2f);
        canvas.skew(skewX, skewY);
        canvas.scale(flippedHorizontally ? -1 : 1, flippedVertically ? -1 : 1);
        canvas.translate(-w / 2f, -h / 2f);
        if (alpha < 255) canvas.saveLayerAlpha(0, 0, w, h, alpha);
        draw(canvas);
        canvas.restore();
        if (alpha < 255) canvas.restore();
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) return false;
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
    }

    public float[] getMappedCenter() {
        float[] p = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(p);
        return p;
    }

    public float getCurrentScale() {
        float[] v = {1, 0};
        matrix.mapVectors(v);
        return (float) Math.hypot(v[0], v[1]);
    }

    public float getCurrentAngle() {
        float[] v = {1, 0};
        matrix.mapVectors(v);
        return (float) Math.toDegrees(Math.atan2(v[1], v[0]));
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isFlippedHorizontally() {
        return flippedHorizontally;
    }

    public void setFlippedHorizontally(boolean flipped) {
        this.flippedHorizontally = flipped;
    }

    public boolean isFlippedVertically() {
        return flippedVertically;
    }

    public void setFlippedVertically(boolean flipped) {
        this.flippedVertically = flipped;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public float getSkewX() {
        return skewX;
    }

    public float getSkewY() {
        return skewY;
    }

    public void setSkew(float skewX, float skewY) {
        this.skewX = skewX;
        this.skewY = skewY;
    }
}
