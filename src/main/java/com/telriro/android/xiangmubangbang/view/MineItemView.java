/*
 * Hosts an inflated layout holding an icon, a type name text and a label, and exposes setters that
 * restyle or fill those three children. The constructor inflates once and keeps the inflated root
 * and the three children in fields. Every setter checks its field for null first. If the layout
 * lacks one of the looked-up ids, findViewById leaves that field null and the setter does nothing
 * instead of throwing. All sizes and text sizes passed in are raw pixels.
 */
package com.telriro.android.xiangmubangbang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telriro.android.xiangmubangbang.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MineItemView extends FrameLayout {
    public final Context context;
    public ImageView iconView;
    public TextView typeNameView;
    public TextView labelView;
    public View rootView;

    public MineItemView(@NonNull Context context) {
        this(context, null);
    }

    public MineItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without a parent, so the root has no layout params of its own until addView
        // below supplies the FrameLayout defaults.
        rootView = layoutInflater.inflate(R.layout.D1, null);

        iconView = rootView.findViewById(R.id.D1);
        typeNameView = rootView.findViewById(R.id.o8);
        labelView = rootView.findViewById(R.id.k6);

        // Clears any existing children first so that the inflated root is the only child.
        removeAllViews();
        addView(rootView);
    }

    public void setIconSize(int width, int height) {
        if (iconView != null) {
            // Reuses the params the icon received from its parent in the inflated layout; width
            // and height are pixels or the MATCH_PARENT and WRAP_CONTENT constants.
            ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            iconView.setLayoutParams(layoutParams);
        }
    }

    public void setLabelSize(int width, int height) {
        if (labelView != null) {
            ViewGroup.LayoutParams layoutParams = labelView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            labelView.setLayoutParams(layoutParams);
        }
    }

    public void setHorizontalPadding(int left, int right) {
        if (rootView != null) {
            // Only left and right change; the current top and bottom padding are read back and
            // kept.
            rootView.setPadding(left
                    , rootView.getPaddingTop()
                    , right
                    , rootView.getPaddingBottom());
        }
    }


    public void setLabelStyle(int labelTextColor, int labelTextSize) {
        if (labelView != null) {
            labelView.setTextColor(labelTextColor);
            // COMPLEX_UNIT_PX takes the size as pixels, so 42 means 42 px, not 42 sp.
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        }
    }

    public void setLabelPadding(int padding, int top) {
        // The first value pads both left and right, and top pads both top and bottom: (12, 4)
        // gives 12 px on each side and 4 px above and below.
        if (labelView != null)
            labelView.setPadding(padding, top, padding, top);
    }

    public void setClickListener(View.OnClickListener onClickListener) {
        if (rootView == null) return;
        // Click and long-click listeners go on the inflated root, not on this FrameLayout.
        rootView.setOnClickListener(onClickListener);
    }

    public void setImageResource(int id) {
        if (iconView != null) iconView.setImageResource(id);
    }

    public void setLabelBackground(int drawableRes) {
        if (labelView != null) labelView.setBackgroundResource(drawableRes);
    }

    public void setLabelText(String content) {
        if (labelView != null) labelView.setText(content);
    }

    public void setLabelTextColor(int color) {
        if (labelView != null) labelView.setTextColor(color);
    }

    public void setLabelTextSize(int size) {
        if (labelView != null) labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * Colour and size (in pixels) of the type name text.
     */
    public void setTintAndTextSize(int color, int textSize) {
        if (typeNameView != null) {
            typeNameView.setTextColor(color);
            typeNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    public void setLongClickListener(View.OnLongClickListener longClickListener) {
        if (rootView == null) return;
        rootView.setOnLongClickListener(longClickListener);
    }

    public void setTypeName(String typeName) {
        if (typeNameView != null) {
            typeNameView.setText(typeName);
        }
    }
}
