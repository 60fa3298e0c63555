/*
 * Shows one release-card product and runs its purchase. onCreate wires the views and loads the
 * product, and applyPublishedGoods caches its id, quantity and price in fields. Tapping pay opens
 * a PayDialog. The chosen pay type goes to createOrder, which gets an order number, and then to
 * requestPayment, which sends the server's payment string to WeChat or Alipay. A WeChat result
 * comes back as an event-bus value of "1" and an Alipay result as message 1 on paymentHandler.
 * Either success posts a TypedItem and records an analytics event.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import com.telriro.android.xiangmubangbang.model.PayResult;
import com.telriro.android.xiangmubangbang.model.responsedto.CreateOrderResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.PublishCardGoodsResponse;

import dialog.PayDialog;

import app.adapter.RankNumberAdapter;
import app.helper.AgreementLinkHelper;
import app.imchat.CardGoodsRepository;

import app.binding.ProfileScrollBinding;
import app.binding.TwoTextBinding2;

import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;

import model.EventBus2;
import model.SafeText;
import model.TypedItem;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.Logger;
import app.util.ToastUtils;

import app.util.Analytics;

import java.util.Map;

public class BuyReleaseCardActivity extends BaseActivity<ProfileScrollBinding, CardGoodsRepository> {
    public static final String TAG = "BuyReleaseCardActivity";
    //商品Id
    public int goodsId;
    //商品数量
    public int goodsNum = 1;
    //商品价格
    public String goodsPrice = "";


    @Override
    public ProfileScrollBinding createBinding() {
        return ProfileScrollBinding.inflate(getLayoutInflater());
    }

    @Override
    public CardGoodsRepository createViewModel() {
        return new CardGoodsRepository();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar(this, binding.statusbar);
        // Registration lets onWeChatPayResp receive events; onDestroy undoes it, so the two calls
        // must stay paired.
        EventBus2.register(this);
        Analytics.trackEvent("page_postcard", "view_convert");
        // 返回按钮
        binding.header.setOnCloseClickListener(this::finish);

        //富文本处理
        binding.descrip.setText(AgreementLinkHelper.buildPurchaseAgreementSpan(context));
        //列表
        initList();
        //按钮点击
        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                Analytics.trackEvent("tap_postcard_purchase", "click_convert");
                //弹出支付方式选择Dialog
                showPaymentDialog(goodsId, goodsNum, goodsPrice);
            }
        });

        // Runs last, after the list and pay button are set up; the fields keep their defaults
        // until the response arrives.
        fetchPublishCardGoods();
    }

    public final void fetchPublishCardGoods() {
        showLoading();
        // Both callbacks close the loading view; an unsuccessful response or an error leaves the
        // fields and labels unchanged.
        viewModel.publishCardGoods(  response -> {
            closeLoading();
            if (viewModel.isSuccess(response)) {
                applyPublishedGoods(response);
            }
        }, error -> {
            closeLoading();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus2.unregister(this);
    }

    /**
     * 处理微信支付结果EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatPayResp(SafeText valueText) {
        // getValueOrEmpty keeps null off equals. Only "1", the tag this screen passes to
        // launchWechatPay, is handled, so other values such as the top-up screen's "2" are
        // ignored.
        if (valueText.getValueOrEmpty().equals("1")) {
            //通知我的页面刷新
            EventBus2.post(new TypedItem<String>(1, "buy release card success and update mine."));
            //购买成功，选中的商品
            Analytics.trackEvent("success_postcard_purchase", "state_convert");
        }
    }

    public final void initList() {
        binding.listView.setNestedScrollingEnabled(false);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds only these five fixed step descriptions; the list is not loaded from
        // the server.
        BaseQuickAdapter<String, BaseViewHolder<TwoTextBinding2>> adapter = new RankNumberAdapter(context);
        binding.listView.setAdapter(adapter);
        adapter.add("购买道具");
        adapter.add("发布项目信息并勾选专业梳理服务");
        adapter.add("项目信息梳理官回为您梳理、编辑项目信息");
        adapter.add("项目信息审核通过");
        adapter.add("未通过审核全额退款");
    }

    /**
     * 选择支付方式弹窗
     */
    public final void showPaymentDialog(int id, int num, String price) {
        // The title is display text only, e.g. num 1 gives "发布卡 x 1"; only the id is passed on to
        // ordering.
        String str = "发布卡 x " + num;
        PayDialog payDialog = new PayDialog(context, str, price);
        payDialog.show();
        // The callback receives the pay type picked in the dialog and starts ordering with the
        // captured product id.
        payDialog.setListener(new PayDialog.PayCallback() {
            @Override
            public void onPayTypeSelected(int payType) {
                createOrder(id, payType);
            }
        });
    }

    /**
     * 支付宝/微信支付
     */
    public final void requestPayment(String orderSn, int payType) {
        // A successful response must carry a non-empty payment string. Pay type 2 goes to WeChat
        // and any other value to Alipay. Empty data, an unsuccessful response and a request error
        // each show a toast.
        viewModel.payOrder(orderSn, payType, it -> {
            if (viewModel.isSuccess(it)) {
                String data = it.getData();
                if (TextUtils.isEmpty(data)) {
                    ToastUtils.showToast("系统异常，请稍后重试");
                    return;
                }

                // 2: 微信支付
                if (payType == 2) {
                    // The "1" tag returns through the event bus to onWeChatPayResp and marks the
                    // result as this screen's.
                    launchWechatPay(context, data, "1");
                } else {
                    //打开支付宝支付
                    payAlipay(paymentHandler, data);
                }
            } else {
                ToastUtils.showToast("系统异常，请稍后重试");
            }
        }, th -> {
            ToastUtils.showToast("支付失败");
        });
    }

    /**
     * 下单
     */
    public final void createOrder(int id, int payType) {
        showLoading();
        // On success, the order number from the response goes straight to requestPayment with the
        // same pay type.
        viewModel.createOrder(id,  response -> {

            if (viewModel.isSuccess(response)) {
                CreateOrderResponse.Data data = response.getData();
                if (data == null) {
                    ToastUtils.showToast("服务器异常，请重试");
                    return;
                }

                requestPayment(data.getOrder_sn(), payType);
            }
            closeLoading();
        }, th -> {
            ToastUtils.showToast("下单失败，请重试");
            closeLoading();
        });
    }

    /**
     * 设置商品信息
     */
    public final void applyPublishedGoods(PublishCardGoodsResponse it) {
        PublishCardGoodsResponse.Data data = it.getData();
        if (data == null) {
            return;
        }

        // These values are read later by the pay button's click listener.
        goodsId = data.getId();
        goodsNum = data.getNum();
        goodsPrice=data.getAndroid_price();

        binding.tvGoodsName.setText(data.getTitle());
        binding.tvGoodsPrice.setText(data.getAndroid_price());
    }


    /**
     * 接受支付宝支付结果
     */
    public Handler paymentHandler = new Handler(Looper.getMainLooper()) {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // Message 1 must carry a Map of String to String in obj, or this cast fails.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Logger.silent( TAG, "resultStatus: " + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();

                        //支付成功，通知我的页面刷新
                        EventBus2.post(new TypedItem<String>(1, "buy release card success and update mine."));
                        Analytics.trackEvent("success_postcard_purchase", "state_convert");
                    } else {
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };
}
