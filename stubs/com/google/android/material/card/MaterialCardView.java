// Stand-in for Material Components MaterialCardView: a clickable FrameLayout with a plain rounded card background.
package com.google.android.material.card;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

public class MaterialCardView extends FrameLayout {

    public MaterialCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setFocusable(true);
        if (getBackground() == null) {
            float density = context.getResources().getDisplayMetrics().density;
            // A flat outlined background with no elevation shadow stands in for Material's card
            // surface.
            GradientDrawable card = new GradientDrawable();
            // The theme's window colour, so that the theme's text colours stay readable on the card.
            TypedValue value = new TypedValue();
            boolean found = context.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true)
                    && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
            card.setColor(found ? value.data : 0x00000000);
            card.setStroke(Math.max(1, Math.round(density)), 0xFFBDBDBD);
            card.setCornerRadius(8 * density);
            setBackground(card);
        }
    }
}
