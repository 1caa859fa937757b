// Stand-in for the RollingTextView library (com.yy.mobile.rollingtextview), written for this
// project: a View that draws its text centred and, when the text changes, rolls every character
// position from the old character to the new one (through the strategy's path) over
// animationDuration, using the interpolator. Honours android:textSize and android:textColor
// from XML.
package com.yy.mobile.rollingtextview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.yy.mobile.rollingtextview.strategy.CharOrderStrategy;
import com.yy.mobile.rollingtextview.strategy.Direction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RollingTextView extends View {
    // Must stay in ascending order for obtainStyledAttributes.
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor};
    private static final char EMPTY = 0;

    /** Without a strategy set, each position jumps straight from the old to the new char. */
    private static final CharOrderStrategy DIRECT = new CharOrderStrategy() {
        @Override
        public Direction getDirection() {
            return Direction.SCROLL_DOWN;
        }

        @Override
        public List<Character> findPath(char from, char to, List<CharSequence> charOrders) {
            return from == to ? Arrays.asList(from) : Arrays.asList(from, to);
        }
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<CharSequence> charOrders = new ArrayList<>();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private CharOrderStrategy charStrategy = DIRECT;
    private String oldText = "";
    private String text = "";
    private float progress = 1f;

    public RollingTextView(Context context) {
        this(context, null);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        paint.setTextSize(a.getDimension(0, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics())));
        paint.setColor(a.getColor(1, Color.BLACK));
        a.recycle();
        animator.setDuration(750);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progress = 1f;
                oldText = text;
                requestLayout();
                invalidate();
            }
        });
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence newText) {
        String next = newText == null ? "" : newText.toString();
        if (next.equals(text)) return;
        animator.cancel();
        oldText = text;
        text = next;
        progress = 0f;
        requestLayout();
        invalidate();
        animator.start();
    }

    public long getAnimationDuration() {
        return animator.getDuration();
    }

    public void setAnimationDuration(long duration) {
        animator.setDuration(duration);
    }

    public Interpolator getAnimationInterpolator() {
        return (Interpolator) animator.getInterpolator();
    }

    public void setAnimationInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    public CharOrderStrategy getCharStrategy() {
        return charStrategy;
    }

    public void setCharStrategy(CharOrderStrategy strategy) {
        charStrategy = strategy == null ? DIRECT : strategy;
    }

    public void addCharOrder(CharSequence order) {
        charOrders.add(order);
    }

    /** Character at column i when the strings are right-aligned over n columns. */
    private static char charAt(String s, int i, int n) {
        int k = i - (n - s.length());
        return k < 0 ? EMPTY : s.charAt(k);
    }

    private float charWidth(char c) {
        return c == EMPTY ? 0f : paint.measureText(String.valueOf(c));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textWidth = Math.max(paint.measureText(oldText), paint.measureText(text));
        int w = (int) Math.ceil(textWidth) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = Math.max(oldText.length(), text.length());
        float[] widths = new float[n];
        float total = 0f;
        for (int i = 0; i < n; i++) {
            float from = charWidth(charAt(oldText, i, n));
            widths[i] = from + (charWidth(charAt(text, i, n)) - from) * progress;
            total += widths[i];
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        int contentW = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentH = getHeight() - getPaddingTop() - getPaddingBottom();
        float top = getPaddingTop() + (contentH - lineHeight) / 2f;
        float baseline = top - fm.ascent;
        float x = getPaddingLeft() + (contentW - total) / 2f;
        int sign = charStrategy.getDirection() == Direction.SCROLL_DOWN ? 1 : -1;

        for (int i = 0; i < n; i++) {
            List<Character> path = charStrategy.findPath(charAt(oldText, i, n), charAt(text, i, n), charOrders);
            float pos = progress * (path.size() - 1);
            int index = Math.min((int) pos, path.size() - 1);
            float shift = (pos - index) * lineHeight * sign;
            canvas.save();
            canvas.clipRect(x, top, x + widths[i], top + lineHeight);
            drawChar(canvas, path.get(index), x, widths[i], baseline + shift);
            if (index + 1 < path.size()) {
                drawChar(canvas, path.get(index + 1), x, widths[i], baseline + shift - lineHeight * sign);
            }
            canvas.restore();
            x += widths[i];
        }
    }

    private void drawChar(Canvas canvas, char c, float left, float width, float baseline) {
        if (c == EMPTY) return;
        String s = String.valueOf(c);
        canvas.drawText(s, left + (width - paint.measureText(s)) / 2f, baseline, paint);
    }
}
