/*
 * Text view that takes its line height from its textAppearance style whenever the theme's
 * textAppearanceLineHeightEnabled attribute is true or absent. At construction, initLineHeight
 * checks that flag and steps aside if a line height is already set through attrs or the default
 * style. Otherwise it looks up the textAppearance resource and applies its line height through
 * applyLineHeight. setTextAppearance repeats the apply step when the appearance changes later, and
 * each helper that obtains a TypedArray recycles it before returning.
 */
package widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/**
 * 行高特性启用时，会从样式引用的 textAppearance 中读取并应用行高的 {@link AppCompatTextView}。
 */
public class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(@NonNull Context context) {
        this(context, null);
    }

    public LineHeightTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // defStyleAttr defaults to android.R.attr.textViewStyle.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LineHeightTextView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        // The context is wrapped with MaterialThemeOverlay before reaching super, so getContext
        // later returns the wrapped context that initLineHeight reads.
        super(
                MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, 0),
                attrs,
                defStyleAttr);
        // This runs after super because it needs getContext and setLineHeight on the constructed
        // view.
        initLineHeight(attrs, defStyleAttr, 0);
    }

    @Deprecated
    public LineHeightTextView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        // defStyleRes goes only to the overlay wrap and to initLineHeight; super receives three
        // arguments.
        super(
                MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes),
                attrs,
                defStyleAttr);
        initLineHeight(attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 检查当前 context 是否启用行高特性；主题未定义该属性时默认启用。
     */
    public static boolean isFeatureEnabled(Context context) {
        // Resolves to true when the theme does not define the attribute.
        return MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true);
    }

    /** 读取样式中引用的 textAppearance 资源，找不到返回 {@code -1}。 */
    public static int getLineHeightStyle(
            @NonNull Resources.Theme theme,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        TypedArray a = theme.obtainStyledAttributes(
                attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        // -1 means no textAppearance was found, and initLineHeight tests for exactly that value.
        int lineHeightStyle = a.getResourceId(
                R.styleable.MaterialTextView_android_textAppearance, -1);
        a.recycle();
        return lineHeightStyle;
    }

    /**
     * 依次读取 {@code indices} 对应的尺寸值，返回第一个非负值；都没有定义时返回 {@code -1}。
     */
    public static int getFirstResourceId(
            @NonNull Context context,
            @NonNull TypedArray a,
            @StyleableRes @NonNull int... indices) {
        // Returns a pixel size despite the name, with -1 as the not-found value.
        int resId = -1;
        // The loop stops at the first non-negative size. For example, if the first index is
        // undefined (-1) and the second gives 24, it returns 24; a size of 0 also counts as found.
        for (int index = 0; index < indices.length && resId < 0; index++) {
            resId = MaterialResources.getDimensionPixelSize(
                    context, a, indices[index], -1);
        }
        return resId;
    }

    /**
     * 检查行高是否已在 {@code attrs} 或默认样式中直接设置。
     */
    public static boolean hasLineHeightAttr(
            @NonNull Context context,
            @NonNull Resources.Theme theme,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        TypedArray a = theme.obtainStyledAttributes(
                attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        // android:lineHeight is checked before the library's own lineHeight attribute.
        int value = getFirstResourceId(context, a,
                R.styleable.MaterialTextView_android_lineHeight,
                R.styleable.MaterialTextView_lineHeight);
        a.recycle();
        // Any non-negative size, including 0, counts as set.
        return value != -1;
    }

    /**
     * 从给定的 textAppearance 样式中读取行高，读到时调用 {@link #setLineHeight(int)}。
     */
    public final void applyLineHeight(@NonNull Resources.Theme theme, int lineHeightStyle) {
        // Reads from the style resource itself, with no AttributeSet involved.
        TypedArray a = theme.obtainStyledAttributes(
                lineHeightStyle, R.styleable.MaterialTextAppearance);

        int lineHeight = getFirstResourceId(
                getContext(), a, R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight);
        a.recycle();
        // A negative value means the style defines neither attribute, so the current line height
        // is kept.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    /**
     * 特性启用且行高未直接设置时，从样式引用的 textAppearance 中应用行高。
     */
    public final void initLineHeight(@Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = getContext();
        // With the feature off, the view keeps whatever line height it already has.
        if (!isFeatureEnabled(context))
            return;
        Resources.Theme theme = context.getTheme();
        // A line height set directly on the view takes priority over one from the appearance.
        if (hasLineHeightAttr(context, theme, attrs, defStyleAttr, defStyleRes))
            return;
        int lineHeightStyle = getLineHeightStyle(theme, attrs, defStyleAttr, defStyleRes);
        // Only a found textAppearance resource is read.
        if (lineHeightStyle != -1)
            applyLineHeight(theme, lineHeightStyle);
    }

    /**
     * 设置 textAppearance 后，特性启用时再从该样式中应用行高。
     */
    @Override
    public void setTextAppearance(@NonNull Context context, int resId) {
        // super runs first so the appearance applies, then its line height is applied on top.
        // Unlike at construction, no check for a directly set line height is made here, so a line
        // height in resId replaces one set on the view.
        super.setTextAppearance(context, resId);
        if (isFeatureEnabled(context)) {
            applyLineHeight(context.getTheme(), resId);
        }
    }
}
