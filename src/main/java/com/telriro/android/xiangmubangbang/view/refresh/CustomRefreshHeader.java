/*
 * Pull-to-refresh header that shows a frame-by-frame pull animation, then a refresh animation,
 * above a status label. The constructor inflates the layout, and loadFrames() loads the 34 pull
 * frames. While the user drags, onMoving() picks the frame that matches the pull percent. When the
 * refresh starts, onStartAnimator() replaces the frame with an animation drawable and starts it.
 * onStateChanged() sets the label for the pull, release and refreshing states, and onFinish()
 * shows the finished text and stops the animation.
 */
package com.telriro.android.xiangmubangbang.view.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telriro.android.xiangmubangbang.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

@SuppressLint("RestrictedApi")
public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {


    public final TextView statusText;
    public final ImageView imageView;
    public final Context context;
    /**
     * Pull frames in pull order, filled once by loadFrames() in the constructor and indexed by
     * onMoving().
     */
    public Drawable[] frames;
    /**
     * Set by onStartAnimator(), so it is null before the first refresh.
     */
    public AnimationDrawable animationDrawable;

    public CustomRefreshHeader(Context context) {
        this(context, null, 0);
    }

    public CustomRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be stored before loadFrames() runs at the end of the constructor,
        // because it resolves every drawable through this field.
        this.context = context;

        // Children sit at the bottom centre whenever the header is taller than its content.
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The layout is inflated with no parent and then added with addView(), so its layout
        // params come from this LinearLayout and not from the root of the layout file.
        View view = LayoutInflater.from(context).inflate(R.layout.Y1, null, false);
        imageView = view.findViewById(R.id.s1);
        statusText = view.findViewById(R.id.O4);

        addView(view);

        loadFrames();
    }

    /**
     * 将 dp 转换为 px
     *
     * @param context 用于获取屏幕密度
     * @param dp 设备无关的像素（dip）
     * @return 转换后的 px 值
     */
    public static int dp2px(Context context, float dp) {
        // 获取当前设备的屏幕密度（一个 dp 的基准像素单位）
        // 屏幕密度（dpi）→ 密度比例（density scale）
        // DisplayMetrics：屏幕的物理尺寸、像素密度、density 倍数等信息
        float density = context.getResources().getDisplayMetrics().density;

        // 实际转换：每个 dp 乘以对应的像素数量，四舍五入处理
        return (int) (dp * density + 0.5f);
    }

    /**
     * The array order is the pull sequence: frames[0] is shown at the start of a pull and the last
     * frame near full pull. The 34 entries are indexed by onMoving() in proportion to the pull percent.
     */
    public final void loadFrames() {
        // 手动加载所有帧（图标）
        frames = new Drawable[]{
                ContextCompat.getDrawable(context, R.drawable.i3),
                ContextCompat.getDrawable(context, R.drawable.j3),
                ContextCompat.getDrawable(context, R.drawable.k3),
                ContextCompat.getDrawable(context, R.drawable.l3),
                ContextCompat.getDrawable(context, R.drawable.m3),
                ContextCompat.getDrawable(context, R.drawable.n3),
                ContextCompat.getDrawable(context, R.drawable.o3),
                ContextCompat.getDrawable(context, R.drawable.p3),
                ContextCompat.getDrawable(context, R.drawable.q3),
                ContextCompat.getDrawable(context, R.drawable.r3),
                ContextCompat.getDrawable(context, R.drawable.s3),
                ContextCompat.getDrawable(context, R.drawable.t3),
                ContextCompat.getDrawable(context, R.drawable.u3),
                ContextCompat.getDrawable(context, R.drawable.v3),
                ContextCompat.getDrawable(context, R.drawable.w3),
                ContextCompat.getDrawable(context, R.drawable.x3),
                ContextCompat.getDrawable(context, R.drawable.y3),
                ContextCompat.getDrawable(context, R.drawable.z3),
                ContextCompat.getDrawable(context, R.drawable.A3),
                ContextCompat.getDrawable(context, R.drawable.B3),
                ContextCompat.getDrawable(context, R.drawable.C3),
                ContextCompat.getDrawable(context, R.drawable.D3),
                ContextCompat.getDrawable(context, R.drawable.E3),
                ContextCompat.getDrawable(context, R.drawable.F3),
                ContextCompat.getDrawable(context, R.drawable.G3),
                ContextCompat.getDrawable(context, R.drawable.H3),
                ContextCompat.getDrawable(context, R.drawable.I3),
                ContextCompat.getDrawable(context, R.drawable.J3),
                ContextCompat.getDrawable(context, R.drawable.K3),
                ContextCompat.getDrawable(context, R.drawable.L3),
                ContextCompat.getDrawable(context, R.drawable.M3),
                ContextCompat.getDrawable(context, R.drawable.N3),
                ContextCompat.getDrawable(context, R.drawable.O3),
                ContextCompat.getDrawable(context, R.drawable.P3)
        };
    }


    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // SpinnerStyle.Translate is the only style reported, and setPrimaryColors() below ignores
        // theme colours.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    /**
     * No setup, release or horizontal-drag handling is needed here: the frames follow onMoving()
     * alone, and the refresh animation follows onStartAnimator().
     */
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int extendHeight) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Reporting false keeps horizontal drags from reaching onHorizontalDrag().
        return false;
    }

    @Override
    public boolean autoOpen(int velocity, float percent, boolean toTrigger) {
        return false;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int offsetMax, int offsetBottom) {
        // At a percent of 1 or more the last frame shown stays, since percent × 34 would index
        // past the end; for example, 0.5 shows frames[17] and 0.99 shows frames[33].
        if (percent < 1f) {
            // 根据拉动百分比显示不同图标
            int index = (int) (percent * frames.length);
            imageView.setImageDrawable(frames[index]);
        }
    }


    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

        imageView.setImageDrawable(null);
        imageView.setImageResource(R.drawable.b);
        // R.drawable.b must be an animation list, or this cast throws. The drawable is kept so onFinish()
        // can stop it.
        animationDrawable = (AnimationDrawable) imageView.getDrawable();
        // The animation keeps playing until onFinish() stops it, or it ends by itself if the
        // drawable is not set to loop.
        animationDrawable.start();
    }


    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

        switch (newState) {
            case PullDownToRefresh:
                // The three label texts are fixed strings here rather than string resources.
                statusText.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                statusText.setText("释放刷新");
                break;
            case Refreshing:
                statusText.setText("正在刷新…");
                break;
            // Other states leave the text unchanged, so "刷新完成" from onFinish() stays until the next pull.
            default:

        }

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // 刷新结束时
        statusText.setText("刷新完成");

        // animationDrawable is null until the first onStartAnimator() call, hence the guard. The last animation
        // frame stays visible until the next onMoving() replaces it.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }

        // The return value is the delay in milliseconds that the refresh layout waits before
        // closing the header, so 10 leaves the finished text visible only briefly.
        return 10;
    }


}
