/*
 * Shows a read-only preview of a resource the user is about to publish, then sends it to the
 * server. onCreate copies category, title, tags, detail text and pictures from the intent into
 * releaseRequest. Detail and tag ids go into the need fields when projectType is TYPE_NEED and
 * into the provide fields otherwise. Submitting first uploads any pictures, joins their returned
 * paths with commas into the images field, then publishes. Success schedules a delayed greeting
 * job and opens the success screen; a refused publish shows a dialog that may offer buying a
 * release card.
 */
package com.telriro.android.xiangmubangbang.activity;

import dialog.DialogHelper;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;

import app.adapter.LocalMediaAdapter;
import app.binding.MineFragmentBinding5;
import app.imchat.ResourceReleaseRepository;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.luck.picture.lib.entity.LocalMedia;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.ProjectIdsModel;
import com.telriro.android.xiangmubangbang.model.ProjectTagModel;
import com.telriro.android.xiangmubangbang.model.requestdto.DoReleaseRequest;
import com.telriro.android.xiangmubangbang.model.responsedto.DoReleaseResponse;
import com.telriro.android.xiangmubangbang.worker.SendGreetingWorker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import adapter.BaseRecyclerAdapter;

import model.ActivityCloseEvent;
import model.EventBus2;


import io.reactivex.rxjava3.functions.Function;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import upload.MediaUploader;
import upload.UploadCallback;

import picture.PictureSelectorHelper;

import androidx.work.Constraints;
import androidx.work.WorkManager;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;

import app.util.Logger;
import app.util.PrefsHelper;
import app.util.ToastUtils;

import app.util.Analytics;

public class ReleaseProjectPreviewActivity extends BaseActivity<MineFragmentBinding5, ResourceReleaseRepository> {
    public static final String TAG = "ReleaseProjectPreviewActivity";
    public static final String EXTRA_CATEGORY_ID = "category_id";
    public static final String EXTRA_CATEGORY_NAME = "category_name";
    public static final String EXTRA_USE_PUBLIC_CARD = "use_public_card";
    public static final String EXTRA_PROJECT_TITLE = "project_title";
    public static final String EXTRA_PROJECT_TAG_LIST = "project_tag_list";
    public static final String EXTRA_PROJECT_DETAIL = "project_detail";
    public static final String EXTRA_PROJECT_PICTURES = "project_pictures";
    public static final String EXTRA_PROJECT_TYPE = "project_type";

    // 1 是需求项目，2 是提供项目
    public static final int TYPE_NEED = 1;
    public static final int TYPE_PROVIDE = 2;

    public LocalMediaAdapter pictureAdapter;
    /**
     * Filled across onCreate, loadTags and submitRelease. The tag ids are written asynchronously
     * by loadTags, while the images value is set only at submit time.
     */
    public final DoReleaseRequest releaseRequest = new DoReleaseRequest();
    /**
     * Read from EXTRA_PROJECT_TYPE with -1 meaning missing. TYPE_NEED selects the need_* request
     * fields, and any other value selects the provide_* fields.
     */
    public int projectType;
    public String categoryName;
    /**
     * Holds the tag-formatting subscription from loadTags so cancelTagRequest can dispose it.
     */
    public io.reactivex.rxjava3.disposables.Disposable tagDisposable;

    @Override
    public ResourceReleaseRepository createViewModel() {
        return new ResourceReleaseRepository();
    }

    /**
     * Disposes only a live subscription and then clears the field. Both of loadTags' callbacks
     * call it, so the subscription ends as soon as a result or an error arrives.
     */
    public void cancelTagRequest() {
        if (tagDisposable != null && !tagDisposable.isDisposed()) {
            tagDisposable.dispose();
            tagDisposable = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar(this, binding.divider);
        EventBus2.register(this);
        // The toolbar close action and the second button both just finish the page without
        // publishing.
        binding.toolbar.setOnCloseClickListener(this::finish);

        binding.secondButton.setOnClickListener(this::onCloseClick);

        if (getIntent() == null) {
            finish();
        }
        Intent intent = getIntent();
        // -1 marks a missing project type, which triggers the 数据异常 toast and a finish.
        this.projectType = intent.getIntExtra(EXTRA_PROJECT_TYPE, -1);
        if (this.projectType == -1) {
            ToastUtils.showToast("数据异常");
            finish();
        }
        this.categoryName = intent.getStringExtra(EXTRA_CATEGORY_NAME);

        // Missing extras fall back to -1 for the category id and 0 for the public-card flag, and
        // these values are sent as they are.
        int categoryId = intent.getIntExtra(EXTRA_CATEGORY_ID, -1);
        releaseRequest.setCategory_id(categoryId);

        int useCard = intent.getIntExtra(EXTRA_USE_PUBLIC_CARD, 0);
        releaseRequest.setIs_combing(useCard);

        String title = intent.getStringExtra(EXTRA_PROJECT_TITLE);
        binding.countText.setText(title);
        releaseRequest.setTitle(title);

        // Tags arrive as a Serializable extra and are formatted off the main thread by loadTags;
        // pictures follow as Parcelable LocalMedia items.
        ArrayList<ProjectTagModel> tags = (ArrayList<ProjectTagModel>) intent.getSerializableExtra(EXTRA_PROJECT_TAG_LIST);
        loadTags(tags);

        String detail = intent.getStringExtra(EXTRA_PROJECT_DETAIL);
        binding.titleText.setText(detail);

        if (projectType == TYPE_NEED) {
            releaseRequest.setNeed_describe(detail);
        } else {
            releaseRequest.setProvide_describe(detail);
        }

        ArrayList<LocalMedia> pictures = intent.getParcelableArrayListExtra(EXTRA_PROJECT_PICTURES);
        setupPictureList(pictures);

        binding.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // 点击事件埋点：资源发布页面 - 提交按钮
                Analytics.trackEvent("submit_new", "click_resource");
                uploadAndRelease();
            }
        });
    }

    /**
     * With at least one picture, the loading view shows during the upload and stays up until
     * submitRelease's callbacks close it. An upload failure closes it and shows a retry toast.
     * With no pictures the request is published right away with an empty images string.
     */
    public final void uploadAndRelease() {
        boolean hasPicture = pictureAdapter.getItems() != null && !pictureAdapter.getItems().isEmpty();
        if (hasPicture) {
            showLoading();
            uploadPictures(new UploadCallback() {
                @Override
                public void onSuccess(String path) {
                    submitRelease(path);
                }

                @Override
                public void onFailure(String msg) {
                    closeLoading();
                    ToastUtils.showToast("文件上传失败，请重试");
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            submitRelease("");
        }
    }

    /**
     * Publishes releaseRequest with the given comma-joined picture paths. On a failed status the
     * server message goes to showPurchasePrompt. On success with data it records the event,
     * schedules the greeting and opens ReleaseSuccessActivity with the new resource id, category
     * id and category name. A success without data is only logged, and a request error just closes
     * the loading view.
     */
    public final void submitRelease(String picturesPath) {
        showLoading();
        releaseRequest.setImages(picturesPath);
        Logger.silent(TAG, "request= " + this.releaseRequest);
        viewModel.publishResource(this.releaseRequest, new io.reactivex.rxjava3.functions.Consumer<DoReleaseResponse>() {
            @Override
            public void accept(DoReleaseResponse response) throws Throwable {
                closeLoading();
                if (!viewModel.isSuccess(response)) {
                    showPurchasePrompt(response.getMsg());
                    return;
                }

                DoReleaseResponse.Data data = response.getData();
                if (data == null) {
                    Logger.error(TAG, "doRelease data is null.");
                    return;
                }

                // 成功埋点：资源发布成功
                Analytics.trackEvent("success_new", "state_resource");

                // 发布成功后，在后台延迟发送招呼消息
                scheduleGreeting();

                startActivity(new Intent(context, ReleaseSuccessActivity.class)
                        .putExtra("resource_id", data.getResources_id())
                        .putExtra("category_id", releaseRequest.getCategory_id())
                        .putExtra("category_name", categoryName)
                );

            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
            }
        });
    }

    /**
     * Enqueues a one-time SendGreetingWorker job carrying two user ids read from preferences. The
     * job is delayed by 3 minutes and waits until a network connection exists. If either id is
     * stored as empty or absent, nothing is scheduled. WorkManager runs the job independently of
     * this activity's lifetime.
     */
    public final void scheduleGreeting() {
        PrefsHelper prefs = PrefsHelper.getInstance(context);
        String adminUserId = prefs.getString("bangbang_im_service_admin_id", "");
        String targetUserId = prefs.getString("bangbang_im_user_id", "");
        if (adminUserId.isEmpty() || targetUserId.isEmpty()) {
            Logger.error(TAG, "scheduleGreeting aborted: missing user ids");
            return;
        }
        Data input = new Data.Builder()
                .putString("admin_user_id", adminUserId)
                .putString("target_user_id", targetUserId)
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SendGreetingWorker.class)
                .setInitialDelay(3, java.util.concurrent.TimeUnit.MINUTES)
                .setConstraints(new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build())
                .setInputData(input)
                .build();
        WorkManager.getInstance(context).enqueue(request);
        Logger.silent(TAG, "scheduleGreeting enqueued, adminUserId=" + adminUserId);
    }

    private void onCloseClick(View v) {
        finish();
    }

    /**
     * Uploads every item in the picture list through MediaUploader, appending each reported path
     * plus a comma. On completion the trailing comma is removed, e.g. "a.jpg,b.jpg," becomes
     * "a.jpg,b.jpg", and the result goes to callback.onSuccess. If no path was reported, onFailure
     * is called with an empty message instead. callback.onComplete follows in both cases.
     */
    public final void uploadPictures(UploadCallback callback) {
        List<LocalMedia> medias = pictureAdapter.getItems();
        StringBuilder paths = new StringBuilder();
        MediaUploader.getInstance().upload(medias, new UploadCallback() {
            @Override
            public void onSuccess(String path) {
                paths.append(path).append(",");
            }

            @Override
            public void onFailure(String msg) {
                Logger.error(TAG, "uploadFailed : " + msg);
                callback.onFailure("upload files error");
            }

            @Override
            public void onComplete() {
                if (callback != null) {
                    if (paths.length() > 0) {
                        callback.onSuccess(paths.deleteCharAt(paths.length() - 1).toString());
                    } else {
                        callback.onFailure("");
                    }
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * Builds the tag display text and the comma-separated id list, then writes both into the view
     * and the request. A null or empty list sets "无" at once, without a subscription, and leaves
     * the attr fields untouched.
     */
    public final void loadTags(List<ProjectTagModel> tags) {
        if (tags == null || tags.isEmpty()) {
            binding.subtitleText.setText("无");
            return;
        }
        // The formatting runs on an io thread and the result is observed on the main thread,
        // because the subscriber updates the subtitle view.
        tagDisposable = io.reactivex.rxjava3.core.Observable.just(tags)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .map(new Function<List<ProjectTagModel>, ProjectIdsModel>() {
                    @Override
                    public ProjectIdsModel apply(List<ProjectTagModel> projectTagModels) throws Throwable {
                        // Each non-null tag adds its type name and "：", then its tag names joined
                        // by " | ", with a line break between tags; every tag id gets a trailing
                        // comma. E.g. tag A with tabs x(1), y(2) and tag B with tab z(5) give "A：x
                        // | y\nB：z" and ids "1,2,5".
                        StringBuilder name = new StringBuilder();
                        StringBuilder ids = new StringBuilder();
                        for (int i = 0; i < tags.size(); i++) {
                            ProjectTagModel model = tags.get(i);
                            if (model == null) {
                                continue;
                            }
                            name.append(model.getTypeName()).append("：");
                            List<ProjectTagModel.TabModel> tabs = model.getTabList();
                            if (tabs != null && !tabs.isEmpty()) {
                                for (int j = 0; j < tabs.size(); j++) {
                                    ProjectTagModel.TabModel tabModel = tabs.get(j);
                                    if (tabModel == null) {
                                        continue;
                                    }
                                    // The last tab gets no separator, so the line ends with a tag
                                    // name.
                                    if (j == tabs.size() - 1) {
                                        name.append(tabModel.getTagName());
                                    } else {
                                        name.append(tabModel.getTagName()).append(" | ");
                                    }
                                    ids.append(tabModel.getTagId()).append(",");
                                }
                            }
                            if (i < tags.size() - 1) {
                                name.append("\n");
                            }
                        }
                        // If no id was collected, the result is an empty id string with "无" as
                        // text, even when type names were appended; otherwise the trailing comma
                        // is dropped first.
                        if (ids.length() > 0) {
                            ids.deleteCharAt(ids.length() - 1);
                            return new ProjectIdsModel(ids.toString(), name.toString());
                        } else {
                            return new ProjectIdsModel("", "无");
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.functions.Consumer<ProjectIdsModel>() {
                    @Override
                    public void accept(ProjectIdsModel projectIdsModel) throws Throwable {
                        cancelTagRequest();
                        binding.subtitleText.setText(projectIdsModel.getName());
                        // The ids go to need_attr or provide_attr by projectType, the same choice
                        // onCreate makes for the detail text.
                        if (projectType == TYPE_NEED) {
                            releaseRequest.setNeed_attr(projectIdsModel.getIds());
                        } else {
                            releaseRequest.setProvide_attr(projectIdsModel.getIds());
                        }
                    }
                }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // On error the subtitle shows "无" and the matching attr field is set to
                        // empty.
                        cancelTagRequest();
                        binding.subtitleText.setText("无");
                        if (projectType == TYPE_NEED) {
                            releaseRequest.setNeed_attr("");
                        } else {
                            releaseRequest.setProvide_attr("");
                        }
                    }
                });
    }

    public final void setupPictureList(ArrayList<LocalMedia> medias) {
        binding.list.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.list.setLayoutManager(layoutManager);
        // Dividers use picture_divider when that drawable resolves; otherwise the decoration keeps
        // its default divider.
        DividerItemDecoration decoration = new DividerItemDecoration(this, RecyclerView.HORIZONTAL);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_divider);
        if (drawable != null) {
            decoration.setDrawable(drawable);
        }
        binding.list.addItemDecoration(decoration);
        pictureAdapter = new LocalMediaAdapter(1);
        binding.list.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener<LocalMedia>() {
            @Override
            public void onItemClick(@NonNull BaseRecyclerAdapter<LocalMedia, ?> adapter, @NonNull View view, int position) {
                // The preview opens at the tapped position over a new list copied from the
                // adapter's items.
                PictureSelectorHelper.previewImages(context, position,
                        new ArrayList<LocalMedia>(adapter.getItems()));
            }
        });
        pictureAdapter.submitList(medias);
    }

    @Override
    public MineFragmentBinding5 createBinding() {
        return MineFragmentBinding5.inflate(getLayoutInflater());
    }


    /**
     * Removes the first pair of ** markers and colors the text between them with
     * R.color.highlight. Literal backslash-n sequences are first turned into real line breaks.
     * E.g. "Need **card** now" becomes "Need card now", with the span over indices 5 to 9. Without
     * both an opening and a closing marker, the text is returned as a plain String after the
     * line-break step. Markers after the first pair stay in the text.
     */
    public final CharSequence highlightText(String text) {
        text = text.replaceAll("\\\\n", "\n");
        int firstIndex = text.indexOf("**");
        if (firstIndex == -1) {
            return text;
        }

        int secondIndex = text.indexOf("**", firstIndex + 2);
        if (secondIndex == -1) {
            return text;
        }

        String highlightText = text.substring(firstIndex + 2, secondIndex);
        String preText = text.substring(0, firstIndex);
        String suffixText = text.substring(secondIndex + 2);
        String resultText = preText + highlightText + suffixText;

        SpannableString spannableString = new SpannableString(resultText);

        // 设置 ** 之间高亮部分的颜色
        ForegroundColorSpan finalColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.highlight));
        spannableString.setSpan(finalColorSpan, preText.length(), preText.length() + highlightText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }


    /**
     * True only for non-empty text that contains **, which is the case highlightText can color.
     */
    public final boolean hasHighlightMarker(String text) {
        return !TextUtils.isEmpty(text) && text.contains("**");
    }

    /**
     * Picks the dialog for a refused publish. Text with ** markers gets a confirm dialog with the
     * highlighted message and a 前往购买 button, and its callback opens BuyReleaseCardActivity. Plain
     * text gets an info dialog titled 温馨提示.
     */
    public final void showPurchasePrompt(String text) {

        if (hasHighlightMarker(text)) {
            CharSequence spannableString = highlightText(text);
            Logger.silent(TAG, "spannableString is: " + spannableString);
            DialogHelper.showConfirmDialog(context,
                    "",
                    spannableString,
                    "前往购买",
                    new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean done) {
                            startActivity(new Intent(context, BuyReleaseCardActivity.class));
                        }
                    });
        } else {
            DialogHelper.showInfoDialog(context,
                    "温馨提示",
                    text);
        }
    }

    /**
     * Unregisters the bus subscription made in onCreate, so close events stop reaching this page.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus2.unregister(this);
    }

    /**
     * Finishes only for close events with type 3; events of any other type are logged and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActivityCloseEvent event) {
        Logger.info(TAG, "onMessageEvent " + event.getType());
        if (event.getType() == 3) {
            finish();
        }
    }
}
