/*
 * Builds a shareable poster for a resource from a GenerateModel passed in the launching Intent.
 * bindModel fills the profile and resource views, loadQrCode renders the share URL as a QR bitmap
 * off the main thread, and updateTabSelection swaps the poster's three background images. The
 * share and save buttons capture scrollArea as a bitmap and pass it to WeChat sharing or to the
 * gallery. onCreate wires these up in order and then sizes leftColumn from the screen width, while
 * the disposable field holds the QR load until its result arrives.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.helper.ThemeColorHelper;
import app.imchat.BaseRepository;
import app.binding.OrderDetailBinding;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.ScreenUtils;
import app.util.ShareUtils;
import app.util.ToastUtils;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.GenerateModel;

import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import encoder.BitmapEncoder;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Touch listeners are set on the tab icons, so the accessibility lint check about clickable views
 * is silenced for the whole class.
 */
@SuppressLint("ClickableViewAccessibility")
public class GeneratePictureActivity extends BaseActivity<OrderDetailBinding, BaseRepository> {

    public static final String TAG = "GeneratePictureActivity";
    /**
     * Intent extra key whose value must be a Serializable GenerateModel; a missing value reaches
     * bindModel as null, which finishes the activity.
     */
    public static final String EXTRA_MODEL_DATA = "generate_model_data";
    /**
     * Fraction of the screen width given to leftColumn in onCreate.
     */
    public static final float SCREEN_WIDTH_RATIO = 0.829f;

    /**
     * Subscription of the QR bitmap load; both of its callbacks clear it through disposeRequest,
     * so it is non-null only while that load is pending.
     */
    public Disposable disposable;
    /**
     * WeChat API handle created in onCreate and passed to both share buttons.
     */
    public IWXAPI wxApi;

    // ==================== 生命周期 ====================

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar(this, null);
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");

        // Yields null when the extra is absent, and the cast requires the stored object to be a
        // GenerateModel.
        GenerateModel model = (GenerateModel) getIntent().getSerializableExtra(EXTRA_MODEL_DATA);
        // bindModel may call finish() on a null model, but onCreate still goes on to bind
        // listeners and size the layout, which touch only views.
        bindModel(model);
        bindListeners();
        // Starts on the first poster style so the icons and images agree from the first frame.
        updateTabSelection(0);

        // For a 1080-pixel-wide screen: width = (int)(1080 * 0.829) = 895, bottom margin =
        // (int)(720 * 0.344) = 247, top margin = (int)(720 * 0.352) = 253.
        int screenWidth = (int) (ScreenUtils.getScreenWidth(context) * SCREEN_WIDTH_RATIO);
        int bottomMargin = (int) (ScreenUtils.getScreenWidth(context) / 1.5f * 0.344f);
        int topMargin = (int) (ScreenUtils.getScreenWidth(context) / 1.5f * 0.352f);

        // The cast requires leftColumn to sit directly inside a ConstraintLayout.
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) binding.leftColumn.getLayoutParams();
        params.width = screenWidth;
        params.topMargin = topMargin;
        params.bottomMargin = bottomMargin;
        binding.leftColumn.setLayoutParams(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the Umeng share SDK receives results from screens it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public BaseRepository createViewModel() {
        // No repository is created; nothing in this class reads viewModel.
        return null;
    }

    @Override
    public OrderDetailBinding createBinding() {
        return OrderDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Disposes the pending QR load if one is still active and drops the reference; calling it
     * again, or with nothing pending, does nothing.
     */
    public void disposeRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    // ==================== 初始化 ====================

    public final void bindModel(GenerateModel model) {
        // A missing model closes the screen before any view is filled.
        if (model == null) {
            Logger.error(TAG, "model is null.");
            finish();
            return;
        }

        // 占位视图隐藏
        binding.includedInfo.editButton.setVisibility(View.INVISIBLE);

        // 二维码
        loadQrCode(model.getShare_url());

        // 用户信息
        ImageLoader.loadWithPlaceholder(model.getHead_pic(), binding.includedInfo.avatarImage);
        // The nickname colour comes from the VIP and SVIP flags, the same flags that choose the
        // badge icon below.
        binding.includedInfo.nicknameText.setText(model.getUser_name());
        binding.includedInfo.nicknameText.setTextColor(
                ThemeColorHelper.getThemeColor(context, model.getIs_svip(), model.getIs_vip()));
        binding.includedInfo.companyText.setText(model.getCompany());
        binding.includedInfo.positionText.setText("·" + model.getPosition());
        // INVISIBLE rather than GONE keeps the icon's space, so neighbouring views do not shift
        // between authenticated and unauthenticated users.
        binding.includedInfo.authIcon.setVisibility(model.isCloud_auth() ? View.VISIBLE : View.INVISIBLE);

        // VIP标签
        if (model.getIs_svip() == 1) {
            // SVIP is tested first, so a user flagged as both SVIP and VIP gets the D5 icon.
            binding.includedInfo.vipIcon.setImageResource(R.drawable.D5);
        } else if (model.getIs_vip() == 1) {
            binding.includedInfo.vipIcon.setImageResource(R.drawable.L5);
        } else {
            // Resource id 0 clears any icon left on the view.
            binding.includedInfo.vipIcon.setImageResource(0);
        }

        // 资源信息
        binding.addressView.setText(model.getResource_title());
        // Views are filled by position in the layout, not by matching names: the attribute text
        // goes to phoneView and the description to nameView.
        binding.phoneView.setText(model.getResource_attribute());
        binding.nameView.setText(model.getResource_describe());
    }

    /**
     * Encodes on the io scheduler and delivers on the main thread, so only the badge update
     * touches views; the resulting subscription is kept in disposable.
     */
    public final void loadQrCode(String url) {
        disposable = Observable.just(url)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String url) throws Throwable {
                        return createQrBitmap(url);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Throwable {
                        // Clears the field first, so the finished one-shot load is not disposed
                        // again later.
                        disposeRequest();
                        // createQrBitmap yields null for empty content or an encoding failure; the
                        // badge then keeps whatever it showed.
                        if (bitmap != null) {
                            binding.badgeView.setImageBitmap(bitmap);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Any failure only releases the subscription, leaving the badge unchanged
                        // and showing no message.
                        disposeRequest();
                    }
                });
    }

    // ==================== Tab切换 ====================

    public final void updateTabSelection(int index) {
        // Each index selects a matching set of cover, divider and banner drawables.
        switch (index) {
            case 0:
                binding.coverImage.setImageResource(R.drawable.d1);
                binding.topDivider.setBackgroundResource(R.drawable.c1);
                binding.bannerImage.setImageResource(R.drawable.b1);
                break;
            case 1:
                binding.coverImage.setImageResource(R.drawable.g1);
                binding.topDivider.setBackgroundResource(R.drawable.f1);
                binding.bannerImage.setImageResource(R.drawable.e1);
                break;
            case 2:
                binding.coverImage.setImageResource(R.drawable.j1);
                binding.topDivider.setBackgroundResource(R.drawable.i1);
                binding.bannerImage.setImageResource(R.drawable.h1);
                break;
        }
        // Runs for every index, so an index outside 0 to 2 leaves the images unchanged and
        // deselects all three icons.
        binding.icon1.setSelected(index == 0);
        binding.icon2.setSelected(index == 1);
        binding.icon3.setSelected(index == 2);
    }

    // ==================== 二维码 ====================

    public final Bitmap createQrBitmap(String content) {
        // Null or empty content produces no bitmap and skips the encoder.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        QRCodeWriter writer = new QRCodeWriter();
        try {
            // Encodes into a 512 by 512 module matrix; passing null hints leaves the writer's
            // defaults for error correction and margin.
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, 512, 512, null);
            // BitmapEncoder turns the matrix into the bitmap shown in badgeView.
            return new BitmapEncoder().createBitmap(matrix);
        } catch (WriterException e) {
            // The exception itself is not logged, only this fixed message.
            Logger.error(TAG, "encodeAsBitmap error.");
            return null;
        }
    }

    // ==================== 事件绑定 ====================

    private void bindListeners() {
        // 返回按钮
        binding.avatarView.setOnClickListener(this::onBackClick);

        // 按压效果
        binding.icon1.setOnTouchListener(pressListener);
        // Each tab records the click for tracking and then switches the poster style to its own
        // index.
        binding.icon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                updateTabSelection(0);
            }
        });
        binding.icon2.setOnTouchListener(pressListener);
        binding.icon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                updateTabSelection(1);
            }
        });
        binding.icon3.setOnTouchListener(pressListener);
        binding.icon3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                updateTabSelection(2);
            }
        });

        // 分享按钮
        binding.statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // Captures the whole scroll area, not just the visible part, as the image to
                // share.
                Bitmap bitmap = ScreenUtils.captureView(binding.scrollArea);
                if (bitmap == null) {
                    ToastUtils.showToast("分享失败");
                    return;
                }
                // The two share buttons are identical apart from this last argument, 1 here and 2
                // in the next listener.
                ShareUtils.shareImageToWeChat(context, wxApi, bitmap, 1);
            }
        });
        binding.remarkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                Bitmap bitmap = ScreenUtils.captureView(binding.scrollArea);
                if (bitmap == null) {
                    ToastUtils.showToast("分享失败");
                    return;
                }
                ShareUtils.shareImageToWeChat(context, wxApi, bitmap, 2);
            }
        });
        // 保存到相册
        binding.priceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                Bitmap bitmap = ScreenUtils.captureView(binding.scrollArea);
                if (bitmap == null) {
                    ToastUtils.showToast("保存失败");
                    return;
                }
                // saveToGallery reports success as a boolean, which picks the success or failure
                // toast.
                if (ScreenUtils.saveToGallery(bitmap, context)) {
                    ToastUtils.showToast("保存成功");
                } else {
                    ToastUtils.showToast("保存失败");
                }
            }
        });
    }

    /**
     * Bound to avatarView, which acts as the back button; it only closes this screen.
     */
    private void onBackClick(View view) {
        finish();
    }
}
