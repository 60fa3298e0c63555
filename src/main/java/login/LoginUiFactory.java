/*
 * Builds the ShanYan login screen configuration in one static call. It loads the logo, button and
 * checkbox drawables and wraps an inflated loading view in a full-screen overlay. It creates two
 * bold TextViews positioned by RelativeLayout rules and passes everything to
 * ShanYanUIConfig.Builder with offsets, sizes and agreement settings. Taps on the two custom views
 * become integer codes for the caller's Consumer, so the screen holds no login logic itself.
 */
package login;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.ScreenUtils;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.telriro.android.xiangmubangbang.R;

import java.util.function.Consumer;

import listener.NoOpTouchListener;

//构造一字登录页面的UI的类
public class LoginUiFactory {
    /**
     * Builds new views on every call, tied to the given context. onSelected may be null, and then
     * taps on the two custom views are ignored.
     */
    public static ShanYanUIConfig createUiConfig(Context context, Consumer<Integer> onSelected) {
        Drawable loginBtnImg = ContextCompat.getDrawable(context, R.drawable.t1);
        Drawable img_logo = ContextCompat.getDrawable(context, R.drawable.d);
        Drawable img_checked = ContextCompat.getDrawable(context, R.drawable.t4);
        Drawable img_unchecked = ContextCompat.getDrawable(context, R.drawable.u4);
        // Colour for the agreement link text, paired with grey for the plain text in
        // setAppPrivacyColor.
        int privacy_color = ContextCompat.getColor(context, R.color.H);
        // Fills the whole parent with colour J behind the centred loading view and is handed to
        // the builder through setLoadingView.
        FrameLayout loadingLayout = new FrameLayout(context);
        loadingLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.J));
        loadingLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 加载动画视图，居中显示
        View loadingView = LayoutInflater.from(context).inflate(R.layout.q0, null);
        // The view was inflated without a parent, so it gets its params here, and Gravity.CENTER
        // centres it in the overlay.
        loadingLayout.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        //反馈问题按钮
        TextView feedback_question = new TextView(context);
        feedback_question.setText("反馈问题");
        feedback_question.setOnTouchListener(new NoOpTouchListener());
        feedback_question.setTypeface(null, Typeface.BOLD);
        feedback_question.setGravity(Gravity.CENTER);
        feedback_question.setTextColor(Color.parseColor("#5E638E"));
        feedback_question.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.I4);
        // 15 dp converted to pixels by ScreenUtils, used for both the icon's width and height.
        int icon_size = ScreenUtils.dp2px(context,15);
        //设置图像绘制的边界
        if(drawable != null) {
            // setCompoundDrawables draws with the drawable's current bounds, so without this the
            // icon would have no size; a null drawable just leaves the left slot empty.
            drawable.setBounds(0, 0, icon_size, icon_size);
        }
        //将给定的可绘制对象设置在 TextView 控件的四个位置
        feedback_question.setCompoundDrawables(drawable,null,null,null);
        //设置 TextView 的复合图标与文本之间的间距
        feedback_question.setCompoundDrawablePadding(ScreenUtils.dp2px(context,3));

        // 创建一个RelativeLayout.LayoutParams实例，这个实例用于设置View的布局参数
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置布局参数的边距
        layoutParams.setMargins
                (
                        0,
                        ScreenUtils.dp2px(context,15),
                        ScreenUtils.dp2px(context,25),
                        0
                );
        //设置View对齐父布局的末端
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        //将布局参数应用到View上
        feedback_question.setLayoutParams(layoutParams);

        // Second custom view, pinned to the bottom centre of the screen.
        TextView other_way_logion = new TextView(context);

        other_way_logion.setText("选择其他方式登录");
        other_way_logion.setOnTouchListener(new NoOpTouchListener());
        other_way_logion.setTypeface(null, Typeface.BOLD);
        other_way_logion.setTextColor(Color.parseColor("#5E638E"));
        other_way_logion.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        // 创建一个RelativeLayout.LayoutParams实例，这个实例用于设置View的布局参数
        RelativeLayout.LayoutParams layoutParams_other_way = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置布局参数的边距
        layoutParams_other_way.setMargins
                (
                        0,
                        0,
                        0,
                        ScreenUtils.dp2px(context,150)
                );
        //设置View的位置为父布局的水平居中
        layoutParams_other_way.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Together with the 150 dp bottom margin, this places the text 150 dp above the bottom
        // edge.
        layoutParams_other_way.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        //将布局参数应用到View上
        other_way_logion.setLayoutParams(layoutParams_other_way);

        //判断控件的宽度
        int EXPANDABLE_SHANYAN_LOGIN_BUTTON_WIDTH_DP = ScreenUtils.getScreenWidth(context, true) - 64;
        // The vertical offsets grow 150, 190, 250 and 310, which stacks the number, slogan, login
        // button and agreement text down the page in that order. The login button width is the
        // ScreenUtils screen width less 64. setPrivacyState(false) leaves the agreement checkbox
        // unticked at first.
        return new ShanYanUIConfig.Builder()
                .setNavText("")
                .setLogoImgPath(img_logo)
                .setNumFieldOffsetY(150)
                .setNumberBold(true)//字体加粗
                .setNumberSize(25)
                .setSloganOffsetY(190)
                .setLogBtnOffsetY(250)
                .setLogBtnWidth(EXPANDABLE_SHANYAN_LOGIN_BUTTON_WIDTH_DP)
                .setLogBtnTextBold(true)
                .setLogBtnImgPath(loginBtnImg)
                .setCheckedImgPath(img_checked)
                .setUncheckedImgPath(img_unchecked)
                .setLoadingView(loadingLayout)
                .setSloganTextSize(12)
                .setSloganTextColor(Color.parseColor("#999999"))
                .addCustomView(feedback_question, false, true, new ShanYanCustomInterface() {
                    // A feedback tap reports code 1 to the caller.
                    @Override
                    public void onClick(Context context, View view) {
                        if (onSelected != null) {
                            onSelected.accept(1);
                        }
                    }
                })
                .addCustomView(other_way_logion, true, false, new ShanYanCustomInterface() {
                    // An other-login tap reports code 2, so one Consumer can tell the two views
                    // apart.
                    @Override
                    public void onClick(Context context, View view) {
                        if (onSelected != null) {
                            onSelected.accept(2);
                        }

                    }
                })
                .setCheckBoxWH(20, 20)
                .setcheckBoxOffsetXY(0,5)
                .setPrivacyOffsetY(310)
                .setPrivacyTextSize(13)
                .setPrivacyState(false)
                .setPrivacyOffsetX(32)
                .setPrivacyOffsetGravityLeft(true)
                .setCheckBoxMargin(5,5,5,5)
                .setPrivacyCustomToastText("请同意并勾选协议")
                .setAppPrivacyColor(Color.parseColor("#666666"),privacy_color)
                .setAppPrivacyOne("示例应用服务协议","https://h5.app.example/agreement/index?type=1")
                .setAppPrivacyTwo("隐私政策","https://h5.app.example/agreement/index?type=2")
                .setPrivacyText("阅读并同意","和","、","","")
                .setPrivacySmhHidden(false)
                .build();
    }
}
