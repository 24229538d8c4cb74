package org.yy.electrician.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import org.yy.electrician.R;

/**
 * An on/off switch: a rounded track, blue with the knob on the right when opened, grey with the
 * knob on the left when closed. A click toggles it before the click listener runs, so the
 * listener reads the new state.
 */
public class SwitchView extends View {
    public boolean opened;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF rect = new RectF();

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    @Override
    public boolean performClick() {
        setOpened(!opened);
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(ContextCompat.getColor(getContext(), opened ? R.color.colorBlue : R.color.colorGray));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        canvas.drawCircle(opened ? w - r : r, r, r - h / 10, paint);
    }
}
