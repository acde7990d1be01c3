package com.samsung.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.samsung.R;

/**
 * A one-line label drawn turned 90 degrees counter-clockwise, so it reads from bottom to top.
 */
public class VerticalLabelView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public VerticalLabelView(Context context) {
        super(context);
        init(context);
    }

    public VerticalLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        textPaint.setColor(ContextCompat.getColor(context, R.color.text_dark));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Turned on its side, the text's height is the view's width and its length the view's height.
        int textHeight = (int) Math.ceil(textPaint.descent() - textPaint.ascent());
        int textLength = (int) Math.ceil(textPaint.measureText(text));
        int width = textHeight + getPaddingLeft() + getPaddingRight();
        int height = textLength + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textLength = textPaint.measureText(text);
        float freeLength = getHeight() - getPaddingTop() - getPaddingBottom() - textLength;

        canvas.save();
        // Start at the bottom-left corner and turn, so the text runs upwards, centred along the view.
        canvas.translate(getPaddingLeft(), getHeight() - getPaddingBottom() - Math.max(0, freeLength / 2));
        canvas.rotate(-90);
        canvas.drawText(text, 0, -textPaint.ascent(), textPaint);
        canvas.restore();
    }
}
