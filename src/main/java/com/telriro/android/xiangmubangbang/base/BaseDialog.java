/*
 * Base dialog that builds its content from a ViewBinding and styles its window in one of two ways
 * chosen by the subclass. In onCreate it creates the binding, sets it as content, then applies the
 * window style. When isFullScreen returns true it becomes a bottom sheet as wide as the screen,
 * with its own background and animation; otherwise it is a centered dialog whose width comes from
 * getDialogWidth.
 */
package com.telriro.android.xiangmubangbang.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.telriro.android.xiangmubangbang.R;

import listener.NoOpTouchListener;

import androidx.viewbinding.ViewBinding;

import app.util.ScreenUtils;

/**
 * 基础弹窗
 * 支持两种显示模式：
 * 1. 居中模式：弹窗居中显示，宽度可自定义（子类重写 getDialogWidth()）
 * 2. 底部弹出模式：弹窗从底部弹出，占满屏幕宽度
 *
 * @param <VB> ViewBinding 类型
 */
public abstract class BaseDialog<VB extends ViewBinding> extends Dialog {
    public Context context;
    public VB binding;
    public NoOpTouchListener pressListener = new NoOpTouchListener();

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        // Can be dismissed with back and by touching outside unless a subclass changes this after
        // calling super.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding();
        setContentView(binding.getRoot());
        // Runs inside onCreate after the content is set, so the style is in place the first time
        // the dialog is shown.
        applyWindowStyle();
    }

    /**
     * 创建 ViewBinding
     */
    public abstract VB createBinding();

    /**
     * 是否全屏模式（底部弹出）
     * @return true 全屏底部弹出，false 居中显示
     */
    public abstract boolean isFullScreen();

    /**
     * 获取弹窗宽度（仅用于 isFullScreen() = false 时）
     * 子类可重写此方法来自定义宽度，默认使用 WRAP_CONTENT
     * @return 宽度值，可以是 WRAP_CONTENT、MATCH_PARENT 或具体像素值
     */
    public int getDialogWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 获取居中模式的背景 Drawable 资源 ID
     */
    public int getBackgroundRes() {
        return R.drawable.bg_dialog_center;
    }

    /**
     * 获取全屏模式的背景 Drawable 资源 ID
     */
    public int getFullscreenBackgroundRes() {
        return R.drawable.bg_dialog_bottom;
    }

    /**
     * 应用窗口样式
     * 根据 isFullScreen() 的返回值决定使用全屏模式还是居中模式
     */
    public final void applyWindowStyle() {
        // Returns without styling when the dialog has no window.
        if (getWindow() == null) {
            return;
        }
        
        boolean fullScreen = isFullScreen();
        
        if (fullScreen) {
            // 全屏模式：底部弹出，占满屏幕宽度
            getWindow().setBackgroundDrawable(
                    ContextCompat.getDrawable(context, getFullscreenBackgroundRes()));
            getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
        } else {
            // 居中模式：根据 getDialogWidth() 的值设置宽度
            getWindow().setBackgroundDrawable(
                    ContextCompat.getDrawable(context, getBackgroundRes()));
        }
        
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Bottom mode uses the screen width in pixels, for example 1080 on a 1080-pixel-wide
        // screen, and ignores getDialogWidth; height always wraps content.
        params.width = fullScreen ? ScreenUtils.getScreenWidth(context) : getDialogWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = fullScreen ? Gravity.BOTTOM : Gravity.CENTER;
        getWindow().setAttributes(params);
    }
}
