/*
 * Lists top-card packages, lets the user pick one and pays for it. onCreate builds the adapter in
 * initList before fetchTopCardGoods fills it, and the pay button reads whichever item selectGoods
 * has marked checked. The chosen item's id goes through the PayDialog to createOrder, and the
 * order number it returns goes to requestPayment, which sends the server's payment string to
 * WeChat (tag "2") or Alipay. Success arrives as an event-bus value of "2" in onWeChatPayResp or
 * as message 1 on paymentHandler; each posts a TypedItem and records an analytics event. A contact
 * button fetches customer-service details and opens them through WeChatHelper with wxApi.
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
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.PayResult;
import com.telriro.android.xiangmubangbang.model.responsedto.CreateOrderResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.TopCardGoodsResponse;

import dialog.PayDialog;

import app.adapter.GoodsCardAdapter;
import app.helper.AgreementLinkHelper;
import app.helper.WeChatHelper;
import app.imchat.CardGoodsRepository;
import app.imchat.CustomerServiceViewModel;

import app.binding.MineFragmentBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;

import callback.CustomerServiceCallback;

import model.EventBus2;
import model.SafeText;
import model.TypedItem;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.Logger;
import app.util.ToastUtils;

import app.util.Analytics;

import java.util.List;
import java.util.Map;

public class BuyTopUpCardActivity extends BaseActivity<MineFragmentBinding, CardGoodsRepository> {
    public static final String TAG = "BuyTopUpCardActivity";

    @Override
    public MineFragmentBinding createBinding() {
        return MineFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public CardGoodsRepository createViewModel() {
        return new CardGoodsRepository();
    }

    /**
     * Created in onCreate before any click listener is set, and used only by the contact button.
     */
    public IWXAPI wxApi;
    /**
     * Null until initList runs; the pay button checks for null before reading items.
     */
    public GoodsCardAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar(this, binding.statusbar);
        Analytics.trackEvent("page_topcard", "view_convert");

        //创建微信Api
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        EventBus2.register(this);

        // 返回按钮
        binding.header.setOnCloseClickListener(this::finish);
        //富文本处理
        binding.descrip.setText(AgreementLinkHelper.buildPurchaseAgreementSpan(context));

        //列表
        initList();

        //联系我们按钮
        binding.statusContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // The callback receives corpId and kefuUrl and passes them, with wxApi, to
                // WeChatHelper to open the customer-service chat.
                fetchCustomerService((CustomerServiceViewModel)viewModel, new CustomerServiceCallback() {
                    @Override
                    public void onResult(String corpId, String kefuUrl) {
                        WeChatHelper.openCustomerService(BuyTopUpCardActivity.this, wxApi, corpId, kefuUrl);
                    }
                });
            }
        });
        //按钮点击
        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                //购买卡按钮点击
                Analytics.trackEvent("tap_topcard_purchase", "click_convert");

                if (adapter == null) {
                    return;
                }

                // Takes the first checked item. selectGoods unchecks every other row, so after a
                // tap this is the tapped package.
                TopCardGoodsResponse.Data checkedItem = null;
                for (TopCardGoodsResponse.Data item : adapter.getItems()) {
                    if (item.isChecked()) {
                        checkedItem = item;
                        break;
                    }
                }


                // No item is checked, for example before any tap, so a prompt is shown and no
                // dialog opens.
                if (checkedItem == null) {
                    ToastUtils.showToast("请选择置顶卡套餐");
                    return;
                }
                //弹出支付方式选择Dialog
                showPaymentDialog(checkedItem.getId(), checkedItem.getNum(), checkedItem.getAndroid_price());
            }
        });

        // Must come after initList, because fetchTopCardGoods dereferences adapter.
        fetchTopCardGoods();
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
        // Only "2", the tag this screen passes to launchWechatPay, is handled; the release-card
        // screen's "1" is ignored here.
        if (valueText.getValueOrEmpty().equals("2")) {
            //通知我的页面刷新
            EventBus2.post(new TypedItem<String>(1, "buy top card success and update mine."));
            //购买成功，选中的商品
            Analytics.trackEvent("success_topcard_purchase", "state_convert");
        }
    }

    private void fetchTopCardGoods() {
        showLoading();

        // Clears the old rows first, so a reload does not append to them. On an unsuccessful
        // response or an error the list stays empty.
        adapter.submitList(null);
        viewModel.loadTopCardGoods(  response -> {
            closeLoading();
            if (viewModel.isSuccess(response)) {
                adapter.addAll(response.getData());
            }
        }, error -> {
            closeLoading();
        });
    }

    private void initList() {
       binding.recyclerView.setNestedScrollingEnabled(false);
       binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
       adapter = new GoodsCardAdapter();
       binding.recyclerView.setAdapter(adapter);
       // The listener hands its adapter and the tapped position to selectGoods.
       adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<TopCardGoodsResponse.Data>() {
           @Override
           public void onClick(@NonNull BaseQuickAdapter<TopCardGoodsResponse.Data, ?> adapter, @NonNull View v, int position) {
               selectGoods(adapter, position);
           }
       });
    }

    /**
     * Checks only the row at position and unchecks the rest. For example, with three items and
     * position 1, items 0 and 2 become unchecked and item 1 checked. notifyDataSetChanged redraws
     * every row so the old check mark disappears. A position outside the list leaves all rows
     * unchecked.
     */
    public void selectGoods(BaseQuickAdapter<TopCardGoodsResponse.Data, ?> adapter, int position) {
        List<TopCardGoodsResponse.Data> list = adapter.getItems();
        for (int itemLocation = 0; itemLocation < list.size(); itemLocation++) {
            list.get(itemLocation).setChecked(itemLocation == position); // Check only if same
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 选择支付方式弹窗
     */
    private void showPaymentDialog(int id, int num, String price) {
        // For example, num 3 gives "置顶卡 x 3".
        String str = "置顶卡 x " + num;
        PayDialog payDialog = new PayDialog(context, str, price);
        payDialog.show();
        payDialog.setListener(new PayDialog.PayCallback() {
            @Override
            public void onPayTypeSelected(int payType) {
                //选中的商品弹窗确认
                createOrder(id, payType);
            }
        });
    }

    /**
     * 支付宝/微信支付
     */
    private void requestPayment(String orderSn, int payType) {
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
                    // The "2" tag comes back through the event bus and marks the result as this
                    // screen's in onWeChatPayResp.
                    launchWechatPay(context, data, "2");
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
    private void createOrder(int id, int payType) {
        showLoading();
        // On success, the order number is passed to requestPayment together with the pay type
        // chosen in the dialog.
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
     * 接受支付宝支付结果
     */
    public Handler paymentHandler = new Handler(Looper.getMainLooper()) {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // Message 1 must carry a Map of String to String in obj for this cast to
                    // succeed.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Logger.silent(TAG, "resultStatus: " + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();

                        //支付成功，通知我的页面刷新
                        EventBus2.post(new TypedItem<String>(1, "buy top card success and update mine."));
                        //购买成功，选中的商品
                        Analytics.trackEvent("success_topcard_purchase", "state_convert");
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
