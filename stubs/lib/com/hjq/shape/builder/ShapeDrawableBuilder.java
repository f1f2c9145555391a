// Stand-in for ShapeView (com.hjq.shape): builds a view's background as a GradientDrawable from the
// app:shape_solidColor / shape_radius / shape_strokeColor / shape_strokeWidth attributes; setSolidColor + intoBackground
// recolour it.
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.braravia.game.R;

public class ShapeDrawableBuilder {
    private final View view;
    private int solidColor = Color.TRANSPARENT;
    private float radius;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidth;

    /** Reads the shape attributes; a view that sets none keeps its own background. */
    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeView);
        boolean styled = a.getIndexCount() > 0;
        solidColor = a.getColor(R.styleable.ShapeView_shape_solidColor, solidColor);
        radius = a.getDimension(R.styleable.ShapeView_shape_radius, 0f);
        strokeColor = a.getColor(R.styleable.ShapeView_shape_strokeColor, strokeColor);
        strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0);
        a.recycle();
        if (styled) {
            intoBackground();
        }
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        drawable.setCornerRadius(radius);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        view.setBackground(drawable);
    }
}
