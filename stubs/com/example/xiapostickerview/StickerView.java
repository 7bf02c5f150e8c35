/* Replacement for the sticker canvas library the editor draws on (no registry serves it). */
package com.example.xiapostickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Draws its stickers in order (hidden ones skipped); a touch selects the top-most one under it, and
 *  one finger moves it, two fingers scale and rotate it, unless it is locked. */
public class StickerView extends View {
    public static List<Sticker> stickers = new ArrayList<>();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Sticker currentSticker;
    private OnStickerOperationListener listener;
    private float lastX, lastY, lastDistance, lastAngle;
    private boolean changed;

    public interface OnStickerOperationListener {
        void onStickerSelected(Sticker sticker);

        void onStickerChanged(Sticker sticker);
    }

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(3);
        border.setColor(Color.rgb(255, 46, 147));
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
        setCurrentSticker(sticker);
    }

    public void removeAllStickers() {
        stickers.clear();
        currentSticker = null;
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public void setCurrentSticker(Sticker sticker) {
        currentSticker = sticker;
        invalidate();
        if (listener != null) listener.onStickerSelected(sticker);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            if (sticker.isVisible()) sticker.render(canvas);
        }
        if (currentSticker != null && currentSticker.isVisible() && stickers.contains(currentSticker)) {
            canvas.save();
            canvas.concat(currentSticker.getMatrix());
            canvas.drawRect(0, 0, currentSticker.getWidth(), currentSticker.getHeight(), border);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Sticker touched = null;
                for (int i = stickers.size() - 1; i >= 0 && touched == null; i--) {
                    Sticker s = stickers.get(i);
                    if (s.isVisible() && s.contains(event.getX(), event.getY())) touched = s;
                }
                changed = false;
                lastX = event.getX();
                lastY = event.getY();
                setCurrentSticker(touched);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDistance = distance(event);
                lastAngle = angle(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker == null || currentSticker.isLock()) return true;
                Matrix m = currentSticker.getMatrix();
                if (event.getPointerCount() > 1) {
                    float cx = (event.getX(0) + event.getX(1)) / 2, cy = (event.getY(0) + event.getY(1)) / 2;
                    float d = distance(event), a = angle(event);
                    if (lastDistance > 0) m.postScale(d / lastDistance, d / lastDistance, cx, cy);
                    m.postRotate(a - lastAngle, cx, cy);
                    lastDistance = d;
                    lastAngle = a;
                } else {
                    m.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                changed = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                int kept = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(kept);
                lastY = event.getY(kept);
                return true;
            case MotionEvent.ACTION_UP:
                if (changed && listener != null) listener.onStickerChanged(currentSticker);
                changed = false;
                return true;
            default:
                return true;
        }
    }

    private static float distance(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    private static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }
}
