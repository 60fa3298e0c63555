/*
 * Runs a membership purchase screen: it loads the user's profile and two lists of membership goods
 * through the VipRepository, and keeps exactly one goods item checked across both grids. Buying
 * follows the primary button to showPurchaseDialog, then createOrder, then startPay, which
 * branches to WeChat Pay or Alipay by the channel picked in the dialog. A finished payment comes
 * back either as an EventBus event (WeChat) or as a message on handler3 (Alipay). Both paths
 * reload the user info so the card and footer show the new membership. onCreate wires every view
 * and adapter before calling loadData, because the load callbacks write into those adapters.
 */
package com.telriro.android.xiangmubangbang.activity;

import dialog.PayDialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.imchat.VipRepository;

import app.util.Analytics;

import app.adapter.VipGoodsAdapter;
import app.binding.DetailLayoutBinding;
import callback.CustomerServiceCallback;
import app.helper.AgreementLinkHelper;
import app.helper.ThemeColorHelper;
import app.helper.WeChatHelper;
import adapter.BaseRecyclerAdapter;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.ScreenUtils;
import app.util.StringUtils;
import app.util.TextViewUtils;
import app.util.TimeUtils;
import app.util.ToastUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import model.EventBus2;
import model.SafeText;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.PayResult;
import com.telriro.android.xiangmubangbang.model.responsedto.CreateOrderResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.PayResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.UserInfoResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.VipEquityGoodsResponse;
import com.telriro.android.xiangmubangbang.view.springback.SpringBackLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VIPCenterUserActivity extends BaseActivity<DetailLayoutBinding,VipRepository> {
    public static final String TAG = "VIPCenterUserActivity";
    /**
     * vipAdapter feeds listTwo and svipAdapter feeds listOne; both stay null until
     * initRecyclerViews runs.
     */
    public VipGoodsAdapter vipAdapter;
    public VipGoodsAdapter svipAdapter;

    @Override
    public VipRepository createViewModel() {
        return new VipRepository();
    }

    @Override
    public DetailLayoutBinding createBinding() {
        return DetailLayoutBinding.inflate(getLayoutInflater());
    }

    /**
     * An unsuccessful response or null data leaves both grids as they were. When VIP goods arrive,
     * the first VIP item is preselected, which also fills the header gift text; the SVIP list
     * never gets a default selection.
     */
    public final void loadVipGoods(){
        viewModel.loadVipGoods(vipList -> {
            closeLoading();
            if(!viewModel.isSuccess(vipList))
                return;

            if(vipList.getData() == null){
                return;
            }

            List<VipEquityGoodsResponse.Data.VipInfo> vip = vipList.getData().getVip();
            if(vip == null || vip.isEmpty()){
                binding.listTwo.setVisibility(View.GONE);
                binding.imageThree.setVisibility(View.GONE);
            }else {
                vipAdapter.submitList(vip);
                binding.imageThree.setVisibility(View.VISIBLE);
                binding.listTwo.setVisibility(View.VISIBLE);
                // selectGoods reads adapter items by index, so errors are logged here rather than
                // thrown, and the SVIP list below still gets filled.
                try {
                    selectGoods(0,0,-1);
                } catch (Exception e) {
                    Logger.error(TAG, "vip onClick error: "+e);
                }
            }
            List<VipEquityGoodsResponse.Data.VipInfo> svip = vipList.getData().getSvip();
            if(svip != null && !svip.isEmpty()){
                svipAdapter.submitList(svip);
                binding.imageTwo.setVisibility(View.VISIBLE);
                binding.listOne.setVisibility(View.VISIBLE);
            }else {
                binding.imageTwo.setVisibility(View.GONE);
                binding.listOne.setVisibility(View.GONE);
            }
        },throwable -> {
            closeLoading();
        });
    }

    /**
     * 打开VIP购买对话框
     */
    public final void showPurchaseDialog(int goodsId,int payType,int monthCount, String price){
        // The goods type picks the label: type 2 with 12 months gives "SVIP会员12个月", and any other
        // type gives a "VIP" label.
        String message = (payType == 2?"SVIP":"VIP")+"会员"+monthCount+"个月";
        PayDialog dialog = new PayDialog(context, message,price);
        dialog.show();
        // The type received here is the payment channel chosen in the dialog, not the goods type;
        // startPay later treats channel 2 as WeChat Pay.
        dialog.setListener(new PayDialog.PayCallback() {
            @Override
            public void onPayTypeSelected(int type) {
                createOrder(goodsId,type);
            }
        });
    }

    /**
     * Creates a server order for the goods, then passes its order number and the chosen channel to
     * startPay.
     */
    private void createOrder(int goodsId,int payType){
        showLoading();
        viewModel.createOrder(goodsId,data -> {
            if(viewModel.isSuccess(data)){
                CreateOrderResponse.Data subData = data.getData();
                if(subData == null){
                    ToastUtils.showToast("服务器异常，请重试");
                    return;
                }
                String orderNum = subData.getOrder_sn();
                startPay(orderNum, payType);
            }
            closeLoading();
        },throwable -> {
            ToastUtils.showToast("下单失败，请重试");
            closeLoading();
        });
    }

    /**
     * true shows the footer profile card and raises the card to white with 3dp elevation and a
     * 16dp radius, labelling the button for renewal; false hides the footer and flattens the card
     * to transparent with no elevation or radius, labelling it for purchase.
     */
    public final void updateVipState(boolean isPurchase){
        if(isPurchase){
            //已购VIP
            binding.footerBinding.getRoot().setVisibility(View.VISIBLE);
            binding.previewImage.setImageResource(R.drawable.x0);
            binding.card.setBackgroundColor(Color.WHITE);
            binding.card.setCardElevation(ScreenUtils.dp2px(context,3));
            binding.card.setRadius(ScreenUtils.dp2px(context,16));
            binding.primaryButton.setText("立即续费");
        }else {
            //未购VIP
            binding.footerBinding.getRoot().setVisibility(View.GONE);
            binding.previewImage.setImageResource(R.drawable.M0);
            binding.card.setBackgroundColor(0);
            binding.card.setCardElevation(0);
            binding.card.setRadius(0);
            binding.primaryButton.setText("立即购买");
        }
    }

    /**
     * One loading indicator covers two separate requests, and each of their callbacks calls
     * closeLoading.
     */
    private void loadData(){
        showLoading();
        loadUserInfo();
        loadVipGoods();
    }

    /**
     * Fills the footer avatar and nickname, then colours the nickname and picks the badge, expiry
     * date and layout from the equity flags.
     */
    private void loadUserInfo(){
        viewModel.loadUserInfo(data -> {
            if(viewModel.isSuccess(data)){
                UserInfoResponse.Data subData = data.getData();
                if(subData != null) {
                    ImageLoader.loadWithPlaceholder(subData.getHead_pic(), binding.footerBinding.avatar);
                    binding.footerBinding.nicknameText.setText(StringUtils.nullToEmpty(subData.getNickname()));

                    UserInfoResponse.Data.UserEquity equity = data.getData().getUser_equity();
                    // When equity is null, updateVipState is not called, so the card keeps
                    // whatever look it already has.
                    if(equity != null) {
                        binding.footerBinding.nicknameText.setTextColor(ThemeColorHelper.getThemeColor(context,equity.getIs_svip(),equity.getIs_vip()));
                        // SVIP is checked first, so a user flagged as both SVIP and VIP shows the
                        // SVIP end time and badge.
                        if (equity.getIs_svip() == 1){//SVIP
                            String expiryDate = TimeUtils.toDateOnly(equity.getSvip_end_time());
                            binding.footerBinding.expiryText.setText(expiryDate);
                            binding.footerBinding.badgeImage.setImageResource(R.drawable.D5);
                            updateVipState(true);
                        }else if (equity.getIs_vip() == 1){//非SVIP&&VIP
                            String expiryDate = TimeUtils.toDateOnly(equity.getVip_end_time());
                            binding.footerBinding.expiryText.setText(expiryDate);
                            binding.footerBinding.badgeImage.setImageResource(R.drawable.L5);
                            updateVipState(true);
                        }else{
                            updateVipState(false);
                        }
                    }
                }
            }

            // Reached for both successful and unsuccessful responses, so the indicator closes
            // either way.
            closeLoading();
        },throwable -> {
            closeLoading();
        });
    }

    /**
     * Both grids use three columns, and nested scrolling is turned off so the outer scrollView
     * alone drives scrolling and the title-bar fade.
     */
    private void initRecyclerViews(){
        binding.listTwo.setNestedScrollingEnabled(false);
        binding.listTwo.setLayoutManager(new GridLayoutManager(context,3));
        binding.listOne.setNestedScrollingEnabled(false);
        binding.listOne.setLayoutManager(new GridLayoutManager(context,3));
        // VIP列表
        vipAdapter = new VipGoodsAdapter();
        vipAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener<VipEquityGoodsResponse.Data.VipInfo>() {
            @Override
            public void onItemClick(@NonNull BaseRecyclerAdapter<VipEquityGoodsResponse.Data.VipInfo, ?> adapter, @NonNull View view, int position) {
                try {
                    // A VIP tap passes category 0 with the tapped index as positionOne; the -1 for
                    // positionTwo is never read in that branch.
                    selectGoods(0, position,-1);
                } catch (Exception e) {
                    Logger.error(TAG, "vip onClick error: "+e);
                }
            }
        });
        binding.listTwo.setAdapter(vipAdapter);
        // SVIP列表
        svipAdapter = new VipGoodsAdapter();
        svipAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener<VipEquityGoodsResponse.Data.VipInfo>() {
            @Override
            public void onItemClick(@NonNull BaseRecyclerAdapter<VipEquityGoodsResponse.Data.VipInfo, ?> adapter, @NonNull View view, int position) {
                try {
                    // An SVIP tap on the third item becomes selectGoods(1, -1, 2).
                    selectGoods(1,-1, position);
                } catch (Exception e) {
                    Logger.error(TAG, "svip onClick error: "+e);
                }
            }
        });
        binding.listOne.setAdapter(svipAdapter);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupStatusBar(this,binding.dividerOne);

        // wxApi has to exist before the customer-service button is tapped, because that click
        // passes it to WeChatHelper.
        wxApi = WXAPIFactory.createWXAPI(context, "your_wechat_app_id");
        // Registration is needed for onWeChatPayResp to receive events, and it is paired with the
        // unregister in onDestroy.
        EventBus2.register(this);

        Analytics.trackEvent("page_vip","view_convert");

        // 计算标题栏高度
        int titleBarHeight = TextViewUtils.getViewHeight(binding.titleBar);
        // Gives dividerTwo the same height as the title bar, as measured by
        // TextViewUtils.getViewHeight.
        ViewGroup.LayoutParams layoutParams = binding.dividerTwo.getLayoutParams();
        layoutParams.height = titleBarHeight;
        binding.dividerTwo.setLayoutParams(layoutParams);

        binding.imageOne.setOnTouchListener(pressListener);
        binding.imageOne.setOnClickListener(this::onBackClick);

        // banner启动
        binding.headerBinding.banner.post(new Runnable() {
            @Override
            public void run() {
                binding.headerBinding.banner.start();
            }
        });

        // 透明度
        binding.titleBar.setBackgroundColor(Color.WHITE);
        // The title bar starts fully transparent; the two scroll listeners below raise its alpha.
        binding.titleBar.getBackground().setAlpha(0);

        //滚动监听
        int maxOffset = ScreenUtils.dp2px(context, 100);

        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int offset = scrollY;
                // Multiplying before dividing keeps integer precision: with maxOffset 300px,
                // scrollY 150 gives 127, and scrollY 600 gives 510, which is clamped to 255.
                int alpha = offset * 255 / maxOffset;
                int clamped = Math.min(alpha, 255);
                binding.titleBar.getBackground().setAlpha(clamped);
            }
        });
        // 父级滚动监听（SpringBackLayout）

        binding.springBackLayout.setOnScrollListener(new SpringBackLayout.OnScrollListener() {
            @Override
            public void onScrolled(SpringBackLayout sl, int dx, int dy) {
                // The spring layout's own scrollY is its overscroll offset, negative while pulled
                // down.
                final int scrollY = sl.getScrollY();
                // 往下拉：scrollY < 0
                if (scrollY < 0) {
                    // 背景透明
                    binding.titleBar.getBackground().setAlpha(0);
                    return;
                }

                // 松手回弹：scrollY == 0
                if (scrollY == 0 && binding.scrollView.getScrollY() > 0) {
                    // 背景不透明
                    binding.titleBar.getBackground().setAlpha(255);
                }

                // 往上滑：scrollY > 0
                if (scrollY > 0) {
                    binding.titleBar.getBackground().setAlpha(255);
                }
            }

            @Override
            public void onSpringBack(int output, int old, boolean isSpringBack) {

            }
        });

        int topCardHeight = TextViewUtils.getViewHeight(binding.topCard);
        // dividerThree is sized to the measured height of topCard.
        ViewGroup.LayoutParams layoutParams1 = binding.dividerThree.getLayoutParams();
        layoutParams1.height = topCardHeight;
        binding.dividerThree.setLayoutParams(layoutParams1);

        //初始化RecyclerView
        initRecyclerViews();

        //描述
        binding.descriptionText.setText(AgreementLinkHelper.buildMemberAgreementSpan(context));
        // The callback's WeChat raw id and service path are passed on to WeChatHelper together
        // with the wxApi created above.
        binding.secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                fetchCustomerService(viewModel, new CustomerServiceCallback() {
                    @Override
                    public void onResult(String wxRawId, String servicePath) {
                        WeChatHelper.openCustomerService(VIPCenterUserActivity.this, wxApi, wxRawId, servicePath);
                    }
                });
            }
        });
        //立即购买
        binding.primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                Analytics.trackEvent("tap_vip_purchase","click_convert");
                // The VIP items come first, and the loop takes the first checked item. Because
                // selectGoods keeps at most one item checked, the order only matters if that rule
                // is broken. An empty list or no checked item ends in the prompt toast.
                List<VipEquityGoodsResponse.Data.VipInfo> list = new ArrayList<>();
                list.addAll(vipAdapter.getData());
                list.addAll(svipAdapter.getData());

                VipEquityGoodsResponse.Data.VipInfo selectedVipInfo = null;
                for (VipEquityGoodsResponse.Data.VipInfo item : list) {
                    if(item.isChecked()){
                        selectedVipInfo = item;
                        break;
                    }
                }
                if(selectedVipInfo == null){
                    ToastUtils.showToast("请选择会员商品");
                    return;
                }
                // The goods type is passed in as showPurchaseDialog's payType, which only chooses
                // the label text.
                showPurchaseDialog(selectedVipInfo.getId(),selectedVipInfo.getType(),selectedVipInfo.getMonth(),selectedVipInfo.getAndroid_price());
            }
        });

        // Loading runs last so that both adapters and all views are set up before any callback
        // fills them.
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the bus would keep a reference to a destroyed activity and still deliver
        // payment events to it.
        EventBus2.unregister(this);
    }

    // 选中商品
    public final void selectGoods(int categoryType,int positionOne,int positionTwo){
        if(categoryType == 0){
            for (VipEquityGoodsResponse.Data.VipInfo item : vipAdapter.getData()) {
                item.setChecked(false);
            }
            for (VipEquityGoodsResponse.Data.VipInfo item : svipAdapter.getData()) {
                item.setChecked(false);
            }
            vipAdapter.getItem(positionOne).setChecked(true);
        }else {
            for (VipEquityGoodsResponse.Data.VipInfo item : vipAdapter.getData()) {
                item.setChecked(false);
            }
            for (VipEquityGoodsResponse.Data.VipInfo item : svipAdapter.getData()) {
                item.setChecked(false);
            }
            svipAdapter.getItem(positionTwo).setChecked(true);
        }

        // Both grids are refreshed because the item that lost its check may sit in the other grid.
        vipAdapter.notifyDataSetChanged();
        svipAdapter.notifyDataSetChanged();

        // The header shows the selected item's num as the gift count, so num 5 reads "开通即送 5
        // 张联系卡".
        String moneyText = String.valueOf((categoryType == 0 ? vipAdapter.getItem(positionOne) : svipAdapter.getItem(positionTwo)).getNum());
        binding.headerBinding.infoView.setHighlightedText("开通即送",moneyText,"张联系卡");
    }


    //返回
    private void onBackClick(View view){
        finish();
    }

    /******************************支付************************/
    public IWXAPI wxApi;

    /**
     * Asks the server for payment data for the order. Channel 2 goes to WeChat Pay and any other
     * value goes to Alipay, whose result arrives on handler3. An empty data string or an
     * unsuccessful response only shows a toast.
     */
    private void startPay(String orderNumber,int payType){
        viewModel.payOrder(orderNumber,payType, data -> {
            if(viewModel.isSuccess(data)){
                String result = data.getData();
                if(TextUtils.isEmpty(result)){
                    ToastUtils.showToast("系统异常，请稍后重试");
                    return;
                }
                if(payType == 2){
                    // "5" is the same string that onWeChatPayResp compares against to recognise
                    // the result of this payment.
                    launchWechatPay(context,result,"5");
                }else {
                    payAlipay(handler3,result);
                }
            }else {
                ToastUtils.showToast("系统异常，请稍后重试");
            }
        },throwable -> {
            ToastUtils.showToast("支付失败");
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatPayResp(SafeText data) {
        // getValueOrEmpty turns a missing value into "", so any tag other than "5" is ignored.
        if(data.getValueOrEmpty().equals("5")){
            loadUserInfo();
            Analytics.trackEvent("success_vip_purchase","state_convert");
        }
    }

    /**
     * Bound to the main looper, so its toasts and loadUserInfo run on the UI thread whichever
     * thread sends the message. what 1 expects msg.obj to be a Map of strings; other codes are
     * ignored.
     */
    public final Handler handler3 = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Logger.silent(TAG,"resultStatus: "+resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                        // Reloading the user info refreshes the badge, expiry date and card
                        // layout, and the same analytics event as the WeChat path is sent.
                        loadUserInfo();
                        Analytics.trackEvent("success_vip_purchase","state_convert");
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
