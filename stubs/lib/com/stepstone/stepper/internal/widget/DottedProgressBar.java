/*
 * Stand-in for the Android Material Stepper (stepstone) library, which no registry serves here:
 * only the members the app calls, doing the real work with Android classes. Draws a row of dots,
 * the current one larger and in the selected colour.
 */
package com.stepstone.stepper.internal.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DottedProgressBar extends View {

    private final float dotRadius;
    private final float dotSpacing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotCount;
    private int current;
    private int selectedColor;
    private int unselectedColor;

    public DottedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        dotRadius = 4 * density;
        dotSpacing = 8 * density;
    }

    public void setDotCount(int dotCount) {
        this.dotCount = dotCount;
        requestLayout();
        invalidate();
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        invalidate();
    }

    public void setUnselectedColor(int unselectedColor) {
        this.unselectedColor = unselectedColor;
        invalidate();
    }

    /** The change is drawn at once, animated or not. */
    public void setCurrent(int current, boolean shouldAnimate) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (dotCount * 2 * dotRadius + Math.max(0, dotCount - 1) * dotSpacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * dotRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The row of dots is centred in the view; the others are drawn at two thirds of the size.
        float rowWidth = dotCount * 2 * dotRadius + Math.max(0, dotCount - 1) * dotSpacing;
        float x = (getWidth() - rowWidth) / 2 + dotRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < dotCount; i++) {
            paint.setColor(i == current ? selectedColor : unselectedColor);
            canvas.drawCircle(x, y, i == current ? dotRadius : dotRadius * 2 / 3, paint);
            x += 2 * dotRadius + dotSpacing;
        }
    }
}
