/*
 * Stand-in for the MagicIndicator library, which no registry serves here: only the members the
 * app calls, doing the real work with Android classes. Draws one outlined circle a page, the
 * selected page's circle filled.
 */
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class CircleNavigator extends View implements IPagerNavigator {

    private final float radius;
    private final float spacing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleCount;
    private boolean followTouch = true;
    // Position of the filled circle, in circles from the first; fractional while following a drag.
    private float indicatorPosition;

    public CircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
        paint.setStrokeWidth(density);
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        requestLayout();
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        paint.setColor(circleColor);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (circleCount * 2 * radius + Math.max(0, circleCount - 1) * spacing + paint.getStrokeWidth())
                + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius + paint.getStrokeWidth()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circleCount == 0) {
            return;
        }
        // The row of circles is centred in the view.
        float rowWidth = circleCount * 2 * radius + (circleCount - 1) * spacing;
        float firstX = (getWidth() - rowWidth) / 2 + radius;
        float y = getHeight() / 2f;
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < circleCount; i++) {
            canvas.drawCircle(firstX + i * (2 * radius + spacing), y, radius, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(firstX + indicatorPosition * (2 * radius + spacing), y, radius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (followTouch && circleCount > 0) {
            int current = Math.min(circleCount - 1, position);
            int next = Math.min(circleCount - 1, position + 1);
            indicatorPosition = current + (next - current) * positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        indicatorPosition = position;
        invalidate();
    }
}
