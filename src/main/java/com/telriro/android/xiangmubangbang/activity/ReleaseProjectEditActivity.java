/*
 * Lets a user fill in and validate a resource listing for one category, and also lets them buy a
 * service card that toggles a switch on the form. On create, it reads the category from the intent
 * and loads that category's tag groups, which choose the project type and prefill the title and
 * detail fields. The submit button checks the title, the tag picks, the detail text and the
 * publisher's contact data, then hands everything to ReleaseProjectPreviewActivity. The card
 * purchase runs as a chain: goods lookup, two dialogs, order creation, then payment. Either
 * payment path ends by checking the switch and posting an update event that this activity also
 * receives.
 */
package com.telriro.android.xiangmubangbang.activity;

import dialog.PayDialog;
import dialog.SortOutServiceDialog;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.ActivityCloseEvent;
import model.EventBus2;
import model.SafeText;
import model.TypedItem;

import app.imchat.CardGoodsRepository2;

import app.binding.SettingsBinding;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.luck.picture.lib.entity.LocalMedia;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.PayResult;
import com.telriro.android.xiangmubangbang.model.ProjectTagModel;
import com.telriro.android.xiangmubangbang.model.responsedto.CreateOrderResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.PayResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.PublishCardGoodsResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.TagListByCategoryIdResponse;

import app.helper.PermissionDialogs;
import app.helper.PublisherContactCard;

import app.adapter.CategoryTagAdapter;
import app.adapter.MediaGridAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.functions.Consumer;

import picture.PictureSelectorHelper;

import app.util.Logger;
import app.util.PrefsHelper;
import app.util.ToastUtils;

import app.util.Analytics;

/**
 * The screen binds SettingsBinding and uses CardGoodsRepository2 as its view model. It registers
 * on EventBus2 for its whole life, so the subscriber methods below can react to close, user-info
 * and payment events posted from elsewhere.
 */
public class ReleaseProjectEditActivity extends BaseActivity<SettingsBinding, CardGoodsRepository2> {
    public static final String CATEGORY_ID_KEY = "category_id";
    public static final String CATEGORY_NAME_KEY = "category_name";
    public static final int REQUEST_CODE_CONTENT = 17;
    public static final String TAG = "ReleaseProjectEditActivity";
    /**
     * Read from CATEGORY_ID_KEY in onCreate, and -1 when the extra is absent. It is passed
     * unchanged to the tag request and the preview intent.
     */
    public int categoryId;
    /**
     * Also used as the toolbar title when it is non-empty.
     */
    public String categoryName;
    /**
     * Created in onCreate and disposed in onDestroy. The submit flow asks it whether user data is
     * loaded and whether contact info exists before it allows a preview.
     */
    public PublisherContactCard publishHelper;
    /**
     * Set only by bindTagData, to 2 when provided tags or titles win and to 1 for need tags or
     * titles. It stays 0 if neither applies, and is forwarded as project_type.
     */
    public int projectType;
    /**
     * Used as an inverted abort flag during submit. The click handler clears it, and
     * collectProjectTags sets it back to true when a tag group has no selection, which stops the
     * submit.
     */
    public boolean submitAllowed = true;
    /**
     * Holds the tag groups shown in list2; bindTagData fills it and collectProjectTags reads
     * selections back from list2's adapter.
     */
    public CategoryTagAdapter tagAdapter;

    @Override // com.telriro.android.xiangmubangbang.base.BaseActivity
    public CardGoodsRepository2 createViewModel() {
        return new CardGoodsRepository2();
    }

    @Override // com.telriro.android.xiangmubangbang.base.BaseActivity
    public SettingsBinding createBinding() {
        return SettingsBinding.inflate(getLayoutInflater());
    }

    /**
     * Accepts only a result for REQUEST_CODE_CONTENT that comes back with result code 18. The
     * content_text extra then replaces the detail text in text6, and any other pair of codes is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != REQUEST_CODE_CONTENT || resultCode != 18) {
            return;
        }
        if (intent == null) {
            Logger.error(TAG, "onActivityResult data is null.");
        } else {
            this.binding.text6.setText(intent.getStringExtra("content_text"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. initTagList must run before loadTagList, because the response
        // callback calls bindTagData, which uses tagAdapter. publishHelper must exist before any
        // click or event handler dereferences it.
        super.onCreate(savedInstanceState);
        setupStatusBar(this, this.binding.divider1);
        // Paired with the unregister in onDestroy; without it the three subscriber methods never
        // fire.
        EventBus2.register(this);
        Intent intent = getIntent();
        this.binding.toolbar.setOnCloseClickListener(this::finish);
        // A missing extra leaves -1, which is still sent to fetchTagsByCategory.
        this.categoryId = intent.getIntExtra(CATEGORY_ID_KEY, -1);
        String stringExtra = intent.getStringExtra(CATEGORY_NAME_KEY);
        this.categoryName = stringExtra;
        // A null or empty name falls back to the fixed default title.
        if (!TextUtils.isEmpty(stringExtra)) {
            this.binding.toolbar.setTitle(this.categoryName);
        } else {
            this.binding.toolbar.setTitle("发布资源");
        }
        initTagList();
        initPictureList();
        bindClickListeners();
        PublisherContactCard publisherContactCard = new PublisherContactCard(this.context, this.binding);
        this.publishHelper = publisherContactCard;
        // Starts the helper's own setup, including whatever user info it loads, so that
        // isDataLoaded can later become true.
        publisherContactCard.init();
        loadTagList();
        Analytics.trackEvent("page_add", "view_resource");
    }

    @Override
    public void onDestroy() {
        // Unregistering here keeps the bus from holding and calling a destroyed activity. The null
        // check covers the helper not having been created.
        super.onDestroy();
        EventBus2.unregister(this);
        PublisherContactCard publisherContactCard = this.publishHelper;
        if (publisherContactCard != null) {
            publisherContactCard.dispose();
        }
    }

    /**
     * Only type 3 closes this screen; every other type is just logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActivityCloseEvent activityCloseEvent) {
        Logger.info(TAG, "onMessageEvent " + activityCloseEvent.getType());
        if (activityCloseEvent.getType() == 3) {
            finish();
        }
    }

    /**
     * Kind 1 is the same TypedItem kind this activity posts after a card purchase. A successful
     * purchase therefore also triggers a reload of the publisher info here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdate(TypedItem acSetting) {
        if (acSetting.getKind() != 1) {
            return;
        }
        PublisherContactCard publisherContactCard = this.publishHelper;
        if (publisherContactCard != null) {
            publisherContactCard.loadUserInfo();
        }
    }

    /**
     * Matches the "3" tag that requestPayment passes to launchWechatPay. When that tag comes back,
     * the purchase counts as done, so the switch is checked and the same success event and
     * analytics as the payHandler success path are posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatPayResp(SafeText orderValue) {
        if (orderValue.getValueOrEmpty().equals("3")) {
            try {
                // Any exception from setChecked is only logged, so the event post and tracking
                // below still run.
                this.binding.switchButton.setChecked(true);
            } catch (Exception unused) {
                Logger.warn(TAG, "setChecked error.");
            }
            EventBus2.post(new TypedItem(1, "buy service card success and update mine."));
            Analytics.trackEvent("success_postcard_purchase", "state_convert");
        }
    }

    private void bindClickListeners() {
        // Tapping the detail text opens the full editor. The text7 heading and the current detail
        // text go along as the editor's title and hint extras.
        this.binding.text6.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                
                String title = ReleaseProjectEditActivity.this.binding.text7.getText().toString();
                String hint = ReleaseProjectEditActivity.this.binding.text6.getText().toString();
                Intent intent = new Intent(ReleaseProjectEditActivity.this.context, ReleaseProjectEditContentActivity.class);
                intent.putExtra(ReleaseProjectEditContentActivity.EXTRA_CONTENT_TITLE, title);
                intent.putExtra(ReleaseProjectEditContentActivity.EXTRA_CONTENT_HINT, hint);
                // The request code must match the check in onActivityResult, or the edited text is
                // dropped.
                ReleaseProjectEditActivity.this.startActivityForResult(intent, REQUEST_CODE_CONTENT);
            }
        });
        // The switch does not toggle from its own touch. All state changes go through the layout2
        // click below, so checking it can be tied to owning a card.
        this.binding.switchButton.setButtonEnable(false);
        // Checked goes to unchecked at once. Unchecked becomes checked only when the stored card
        // count is above 0. With a count of 0 or less (and 0 is the default when unset), the
        // purchase flow starts instead, and only a successful payment checks the switch.
        this.binding.layout2.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                
                if (ReleaseProjectEditActivity.this.binding.switchButton.isChecked()) {
                    ReleaseProjectEditActivity.this.binding.switchButton.setChecked(false);
                    return;
                }
                int serviceCardCnt = PrefsHelper.getInstance(ReleaseProjectEditActivity.this.context).getInt("bangbang_public_card_count", 0);
                if (serviceCardCnt <= 0) {
                    ReleaseProjectEditActivity.this.publishCardGoods();
                    return;
                }
                ReleaseProjectEditActivity.this.binding.switchButton.setChecked(true);
            }
        });
        this.binding.text5.setOnTouchListener(pressListener);
        this.binding.text5.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                
                ReleaseProjectEditActivity.this.startActivity(new Intent(ReleaseProjectEditActivity.this.context, H5AgreementActivity.class).putExtra("protocol_type", 6));
            }
        });
        // Validation runs in a fixed order and stops at the first failure: title, tag selections,
        // detail text, loaded user data, then contact info. Each failure shows a toast and returns
        // without opening the preview.
        this.binding.button.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                
                String title = ReleaseProjectEditActivity.this.binding.editText.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showToast("请输入标题");
                    return;
                }
                // Cleared before collecting tags; collectProjectTags sets it to true when a group
                // lacks a choice, and has already shown that toast, so the check below just
                // returns.
                ReleaseProjectEditActivity.this.submitAllowed = false;
                List<ProjectTagModel> params = ReleaseProjectEditActivity.this.collectProjectTags();
                if (ReleaseProjectEditActivity.this.submitAllowed) {
                    return;
                }
                String projectDetail = ReleaseProjectEditActivity.this.binding.text6.getText().toString();
                if (TextUtils.isEmpty(projectDetail)) {
                    ToastUtils.showToast("请输入产品详情");
                    return;
                }
                // If user data is still loading, a reload is triggered and the user must tap
                // again; this click does not wait for the result.
                if (!ReleaseProjectEditActivity.this.publishHelper.isDataLoaded()) {
                    ToastUtils.showToast("资料加载中，请稍后重试");
                    ReleaseProjectEditActivity.this.publishHelper.loadUserInfo();
                    return;
                }
                if (!ReleaseProjectEditActivity.this.publishHelper.hasContactInfo()) {
                    ToastUtils.showToast("请先完善发布者微信联系方式");
                    return;
                }
                // An example: a checked switch sends use_public_card 1, and an unchecked one sends
                // 0.
                int usePublicCard = ReleaseProjectEditActivity.this.binding.switchButton.isChecked() ? 1 : 0;
                Intent intent = new Intent(ReleaseProjectEditActivity.this.context, ReleaseProjectPreviewActivity.class);
                intent.putExtra("category_id", ReleaseProjectEditActivity.this.categoryId);
                intent.putExtra("category_name", ReleaseProjectEditActivity.this.categoryName);
                intent.putExtra("project_title", title);
                intent.putExtra("project_detail", projectDetail);
                intent.putExtra("project_type", ReleaseProjectEditActivity.this.projectType);
                intent.putExtra("use_public_card", usePublicCard);
                // The tag list is copied into an ArrayList so it can be put as a serializable
                // extra.
                intent.putExtra("project_tag_list", new ArrayList(params));
                // Pictures are attached only when list1 has its MediaGridAdapter; otherwise
                // project_pictures is absent from the intent.
                MediaGridAdapter adapter = (MediaGridAdapter)ReleaseProjectEditActivity.this.binding.list1.getAdapter();
                if (adapter != null) {
                    ArrayList<LocalMedia> mediaList = adapter.getMedia();
                    intent.putParcelableArrayListExtra("project_pictures", mediaList);
                }
                ReleaseProjectEditActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Nested scrolling is turned off so list2 scrolls with the surrounding page and not on its
     * own.
     */
    public final void initTagList() {
        this.binding.list2.setNestedScrollingEnabled(false);
        this.binding.list2.setLayoutManager(new LinearLayoutManager(this.context));
        CategoryTagAdapter adapter = new CategoryTagAdapter();
        this.tagAdapter = adapter;
        this.binding.list2.setAdapter(adapter);
    }

    /**
     * closeLoading runs on both the success and error callbacks, so the spinner from showLoading
     * never stays up. bindTagData runs only for a successful response with non-null data.
     */
    public final void loadTagList() {
        showLoading();
        this.viewModel.fetchTagsByCategory(this.categoryId, new Consumer<TagListByCategoryIdResponse>() {
            @Override // rx.Consumer2
            public void accept(TagListByCategoryIdResponse response) throws Throwable {
                ReleaseProjectEditActivity.this.closeLoading();
                if (ReleaseProjectEditActivity.this.viewModel.isSuccess(response)) {
                    TagListByCategoryIdResponse.Data data = response.getData();
                    if (data == null) {
                        return;
                    }
                    ReleaseProjectEditActivity.this.bindTagData(data);
                }
            }
        }, new Consumer<Throwable>() {
            @Override // rx.Consumer2
            public void accept(Throwable throwable) throws Throwable {
                ReleaseProjectEditActivity.this.closeLoading();
            }
        });
    }

    /**
     * Provided tags take priority over need tags. When both lists are null or empty, the
     * description titles decide instead, again provided first. For example, with an empty provided
     * list and two need groups, projectType becomes 1 and the two need groups are shown. When
     * neither list nor title is present, the adapter is left cleared and projectType keeps its
     * previous value.
     */
    public final void bindTagData(TagListByCategoryIdResponse.Data data) {
        List<TagListByCategoryIdResponse.Data.Category> providedTagList = data.getProvide_category();
        List<TagListByCategoryIdResponse.Data.Category> actualTagList = data.getNeed_category();
        // Clears the adapter first so a repeated load does not add to old groups.
        this.tagAdapter.submitList(null);
        if (providedTagList == null || providedTagList.isEmpty()) {
            if (actualTagList == null || actualTagList.isEmpty()) {
                String providedTitle = data.getProvide_description_title();
                String needTitle = data.getNeed_description_title();
                if (!TextUtils.isEmpty(providedTitle)) {
                    this.projectType = 2;
                    String hint = data.getProvide_description();
                    this.binding.text7.setText(providedTitle);
                    // The description is set as both the hint and the starting text, so the detail
                    // field starts prefilled and passes the empty check on submit unless it is
                    // cleared.
                    this.binding.text6.setHint(hint);
                    this.binding.text6.setText(hint);
                    return;
                }
                if (!TextUtils.isEmpty(needTitle)) {
                    this.projectType = 1;
                    String hint2 = data.getNeed_description();
                    this.binding.text7.setText(needTitle);
                    this.binding.text6.setHint(hint2);
                    this.binding.text6.setText(hint2);
                    return;
                }
                return;
            }
            this.projectType = 1;
            this.tagAdapter.addData(actualTagList);
            String title = data.getNeed_description_title();
            String hint3 = data.getNeed_description();
            this.binding.text7.setText(title);
            this.binding.text6.setHint(hint3);
            this.binding.text6.setText(hint3);
            return;
        }
        this.projectType = 2;
        this.tagAdapter.addData(providedTagList);
        String title2 = data.getProvide_description_title();
        String hint4 = data.getProvide_description();
        this.binding.text7.setText(title2);
        this.binding.text6.setHint(hint4);
        this.binding.text6.setText(hint4);
    }

    /**
     * Starts the purchase chain: fetch the card goods, then showBuyCardDialog,
     * showProfessionalCardDialog, createOrder and requestPayment. An empty android_price stops the
     * chain with a log entry and shows no dialog.
     */
    public final void publishCardGoods() {
        showLoading();
        this.viewModel.fetchPublishCardGoods(new Consumer<PublishCardGoodsResponse>() {
            @Override // rx.Consumer2
            public void accept(PublishCardGoodsResponse response) throws Throwable {

                ReleaseProjectEditActivity.this.closeLoading();
                if (ReleaseProjectEditActivity.this.viewModel.isSuccess(response)) {
                    PublishCardGoodsResponse.Data data = response.getData();
                    if (data != null) {
                        int cardId = data.getId();
                        int cardNumber = data.getNum();
                        String price = data.getAndroid_price();
                        if (TextUtils.isEmpty(price)) {
                            Logger.error(ReleaseProjectEditActivity.TAG, "get android_price is null.");
                        } else {
                            ReleaseProjectEditActivity.this.showBuyCardDialog(cardId, cardNumber, price);
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override // rx.Consumer2
            public void accept(Throwable throwable) throws Throwable {
                ReleaseProjectEditActivity.this.closeLoading();
            }
        });
    }

    /**
     * The first dialog shows the price; its commit callback opens the payment-type dialog with the
     * same card data.
     */
    public final void showBuyCardDialog(final int cardId, final int cardNumber, final String price) {
        SortOutServiceDialog dialog = new SortOutServiceDialog(this.context, price);
        dialog.show();
        dialog.setCommitListener(new SortOutServiceDialog.CommitListener() {
            @Override
            public void commit() {
                ReleaseProjectEditActivity.this.showProfessionalCardDialog(cardId, cardNumber, price);
            }
        });
    }

    /**
     * cardNumber and price are passed in, but only price is shown, together with the fixed goods
     * name. The selected payType is forwarded with cardId to createOrder.
     */
    private void showProfessionalCardDialog(final int cardId, int cardNumber, String price) {
        String goodsName = "专业梳理卡";
        final PayDialog dialog = new PayDialog(this.context, goodsName, price);
        dialog.show();
        dialog.setListener(new PayDialog.PayCallback() {
            @Override
            public void onPayTypeSelected(int payType) {
                ReleaseProjectEditActivity.this.createOrder(cardId, payType);
            }
        });
    }

    /**
     * The loading spinner shown here stays up across the order request. On success the order_sn
     * from the response goes to requestPayment, which picks the payment path by payType.
     */
    private void createOrder(int cardId, final int payType) {
        showLoading();
        this.viewModel.createOrder(cardId, new Consumer<CreateOrderResponse>() {
            @Override
            public void accept(CreateOrderResponse response) throws Throwable {
                if (ReleaseProjectEditActivity.this.viewModel.isSuccess(response)) {
                    CreateOrderResponse.Data data = response.getData();
                    if (data == null) {
                        ToastUtils.showToast("服务器异常，请重试");
                        return;
                    } else {
                        ReleaseProjectEditActivity.this.requestPayment(data.getOrder_sn(), payType);
                    }
                }
                ReleaseProjectEditActivity.this.closeLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                ToastUtils.showToast("下单失败，请重试");
                ReleaseProjectEditActivity.this.closeLoading();
            }
        });
    }

    /**
     * A pay type of 2 uses launchWechatPay with the tag "3", which onWeChatPayResp checks later.
     * Every other type goes to payAlipay, which reports back through payHandler. A failed response
     * or empty payment data only shows a toast.
     */
    private void requestPayment(String orderSn, final int payType) {
        this.viewModel.payOrder(orderSn, payType, new Consumer<PayResponse>() {
            @Override // rx.Consumer2
            public void accept(PayResponse response) throws Throwable {
                if (!ReleaseProjectEditActivity.this.viewModel.isSuccess(response)) {
                    ToastUtils.showToast("系统异常，请稍后重试");
                    return;
                }
                String data = response.getData();
                if (TextUtils.isEmpty(data)) {
                    ToastUtils.showToast("系统异常，请稍后重试");
                } else if (payType == 2) {
                    ReleaseProjectEditActivity activity = ReleaseProjectEditActivity.this;
                    activity.launchWechatPay(activity.context, data, "3");
                } else {
                    ReleaseProjectEditActivity activity = ReleaseProjectEditActivity.this;
                    activity.payAlipay(activity.payHandler, data);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                ToastUtils.showToast("支付失败");
            }
        });
    }

    /**
     * Both the layout manager and the divider use orientation 0, the horizontal value in those
     * RecyclerView classes, so pictures scroll in a row with R.drawable.k1 between items when that
     * drawable exists.
     */
    private void initPictureList() {
        this.binding.list1.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(0);
        this.binding.list1.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(this, 0);
        Drawable drawable = ContextCompat.getDrawable(this.context, R.drawable.k1);
        if (drawable != null) {
            divider.setDrawable(drawable);
        }
        this.binding.list1.addItemDecoration(divider);
        final MediaGridAdapter pictureAdapter = new MediaGridAdapter(this.context, 1);
        pictureAdapter.setListener(new MediaGridAdapter.ActionListener() {
            @Override
            public void onAddClick() {
                // The storage permission check runs before the picker is opened, and its callback
                // opens the selector with the adapter's current media.
                PermissionDialogs.checkStoragePermissionByType(ReleaseProjectEditActivity.this.context, 2, granted -> openPictureSelector(pictureAdapter, granted));
            }

            private void openPictureSelector(MediaGridAdapter adapter, Boolean granted) {
                ArrayList<LocalMedia> mediaList = adapter.getMedia();
                ReleaseProjectEditActivity.this.showPictureSelector(mediaList);
            }
        });
        this.binding.list1.setAdapter(pictureAdapter);
    }

    /**
     * The selection already held by the adapter goes to the picker, along with the value 9. The
     * returned list replaces the adapter's media, and the list scrolls to the last item so the end
     * of the row is visible.
     */
    private void showPictureSelector(ArrayList<LocalMedia> selectedList) {
        PictureSelectorHelper.openSelector(this.context, 9, selectedList, new PictureSelectorHelper.PictureResultCallback() {
            @Override
            public void onResult(ArrayList<LocalMedia> selectResultList) {
                MediaGridAdapter adapter = (MediaGridAdapter)ReleaseProjectEditActivity.this.binding.list1.getAdapter();
                if (adapter != null) {
                    adapter.setMedia(selectResultList);
                    ReleaseProjectEditActivity.this.binding.list1.scrollToPosition(adapter.getItemCount() - 1);
                }
            }
        });
    }

    /**
     * One ProjectTagModel is built per row whose tab list is non-null, and each row's selected
     * positions index into that row's tabs. For example, positions {0, 2} on tabs [A, B, C] give
     * TabModels for A and C. A row with no selection sets submitAllowed to true, shows a toast
     * naming that group and returns the models built so far.
     */
    public final List<ProjectTagModel> collectProjectTags() {
        CategoryTagAdapter adapter;
        List<ProjectTagModel> paramList = new ArrayList<>();
        RecyclerView recyclerView = this.binding.list2;
        adapter = (CategoryTagAdapter)recyclerView.getAdapter();
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                List<TagListByCategoryIdResponse.Data.Category.Tab> tabs = adapter.getTabList(i);
                if (tabs != null) {
                    TagListByCategoryIdResponse.Data.Category category = adapter.getItem(i);
                    if (category == null) {
                        return paramList;
                    }
                    if (category.getPosition() == null || category.getPosition().isEmpty()) {
                        this.submitAllowed = true;
                        ToastUtils.showToast("请选择" + category.getTitle());
                        return paramList;
                    }
                    Set<Integer> positionSet = category.getPosition();
                    List<ProjectTagModel.TabModel> covertTabList = new ArrayList<>();
                    for (Integer position : positionSet) {
                        TagListByCategoryIdResponse.Data.Category.Tab tab = tabs.get(position);
                        ProjectTagModel.TabModel tabModel = new ProjectTagModel.TabModel(tab.getId(), tab.getTitle());
                        covertTabList.add(tabModel);
                    }
                    ProjectTagModel paramModel = new ProjectTagModel(category.getCategory_id(), category.getTitle(), covertTabList);
                    paramList.add(paramModel);
                }
            }
            return paramList;
        }
        return paramList;
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread and can touch views and
     * show toasts. Only messages with what equal to 1, carrying a Map in obj, are read.
     */
    public Handler payHandler = new Handler(Looper.getMainLooper()) {
        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            if (msg.what != 1) {
                return;
            }
            PayResult payResult = new PayResult((Map) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            Logger.silent(ReleaseProjectEditActivity.TAG, "resultStatus: " + resultStatus);
            // Only the status "9000" takes the success path. It mirrors onWeChatPayResp by
            // checking the switch, posting the kind-1 update and tracking the conversion. Any
            // other status, including null, shows the failure toast.
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(ReleaseProjectEditActivity.this.context, "支付成功", 0).show();
                ReleaseProjectEditActivity.this.binding.switchButton.setChecked(true);
                EventBus2.post(new TypedItem(1, "buy service card success and update mine."));
                Analytics.trackEvent("success_postcard_purchase", "state_convert");
                return;
            }
            Toast.makeText(ReleaseProjectEditActivity.this.context, "支付失败", 0).show();
        }
    };
}
