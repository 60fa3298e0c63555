/*
 * Shows a read-only preview of a resource draft passed in through Intent extras and submits it as
 * an edit. onCreate copies the ids, title, detail and public-card flag into editRequest, choosing
 * the need or provide fields by projectType. It turns the tag list into display text and
 * comma-joined ids on an io thread and fills a horizontal picture list. The submit button joins
 * the picture paths and sends editRequest. On success ReleaseSuccessActivity opens and posts
 * ActivityCloseEvent 3, which this screen receives through EventBus2, where it is registered from
 * onCreate until onDestroy, and then finishes.
 */
package com.telriro.android.xiangmubangbang.activity;

import app.adapter.LocalMediaAdapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.luck.picture.lib.entity.LocalMedia;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.ProjectIdsModel;
import com.telriro.android.xiangmubangbang.model.ProjectTagModel;
import com.telriro.android.xiangmubangbang.model.requestdto.EditResourceRequest;
import com.telriro.android.xiangmubangbang.model.responsedto.DoReleaseResponse;

import app.binding.MineFragmentBinding5;

import dialog.DialogHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import model.ActivityCloseEvent;
import model.EventBus2;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter4.BaseQuickAdapter;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import picture.PictureSelectorHelper;

import app.imchat.ResourceEditRepository;

import app.util.Logger;
import app.util.ToastUtils;

/**
 * 需求预览
 */
public class ResourcePreviewActivity extends BaseActivity<MineFragmentBinding5, ResourceEditRepository> {

    public static final String TAG = "ResourcePreviewActivity";

    public static final String RESOURCE_ID_KEY = "resource_id";
    public static final String CATEGORY_ID_KEY = "category_id";
    public static final String CATEGORY_NAME_KEY = "category_name";
    public static final String USE_PUBLIC_CARD_KEY = "use_public_card";

    /// 项目标题
    public static final String PROJECT_TITLE_KEY = "project_title";
    /// 项目标签
    public static final String PROJECT_TAG_LIST_KEY = "project_tag_list";
    /// 详细需求/服务
    public static final String PROJECT_DETAIL_KEY = "project_detail";
    /**
     * Key for an ArrayList of LocalMedia parcelables. Each entry's path is later joined into the
     * images field of the request.
     */
    public static final String PROJECT_PICTURES_KEY = "project_pictures";

    //需求/服务
    public static final String PROJECT_TYPE_KEY = "project_type";
    /// 需求
    public static final int TYPE_NEED = 1;
    /// 服务
    public static final int TYPE_PROVIDE = 2;

    public LocalMediaAdapter pictureAdapter;
    /**
     * projectType holds TYPE_NEED, TYPE_PROVIDE, or -1 when the extra is missing. Every value
     * other than TYPE_NEED is written to the provide fields.
     */
    public int projectType;

    /**
     * Holds the tag-mapping subscription so that cancelTagRequest can dispose it once a result or
     * an error arrives.
     */
    public io.reactivex.rxjava3.disposables.Disposable tagDisposable;
    public String categoryName;

    @Override
    public ResourceEditRepository createViewModel() {
        return new ResourceEditRepository();
    }

    /**
     * Disposes tagDisposable only while it is still live and then clears it. A null or already
     * disposed reference is left as it is.
     */
    public void cancelTagRequest() {
        if(tagDisposable != null && !tagDisposable.isDisposed()) {
            tagDisposable.dispose();
            tagDisposable = null;
        }
    }
    @Override
    public MineFragmentBinding5 createBinding() {
        return MineFragmentBinding5.inflate(getLayoutInflater());
    }

    /// 保存需求信息
    public final EditResourceRequest editRequest = new EditResourceRequest();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar(this, binding.divider);
        EventBus2.register(this);
        binding.toolbar.setOnCloseClickListener(this::finish);
        binding.secondButton.setOnClickListener(this::onBackClick);
        if (getIntent() == null) {
            finish();
        }
        Intent intent = getIntent();
        projectType = intent.getIntExtra(PROJECT_TYPE_KEY, -1);
        // -1 means the type extra was absent, so the screen shows a data error toast and finishes.
        if (projectType == -1) {
            ToastUtils.showToast("数据异常");
            finish();
        }
        int resourceId = intent.getIntExtra(RESOURCE_ID_KEY, -1);
        editRequest.setResource_id(resourceId);

        categoryName = intent.getStringExtra(CATEGORY_NAME_KEY);
        int categoryId = intent.getIntExtra(CATEGORY_ID_KEY, -1);
        editRequest.setCategory_id(categoryId);

        //使用公开名片
        int publicCard = intent.getIntExtra(USE_PUBLIC_CARD_KEY, 0);
        // The public-card flag defaults to 0 when the extra is absent and is stored unchanged in
        // the request.
        editRequest.setIs_combing(publicCard);

        String projectTitle = intent.getStringExtra(PROJECT_TITLE_KEY);
        binding.countText.setText(projectTitle);
        editRequest.setTitle(projectTitle);

        // The tags arrive as a Serializable ArrayList. A null result is handled by
        // loadProjectTags, which then shows 无.
        List<ProjectTagModel> tagList = (ArrayList<ProjectTagModel>) intent.getSerializableExtra(PROJECT_TAG_LIST_KEY);
        loadProjectTags(tagList);

        String detail = intent.getStringExtra(PROJECT_DETAIL_KEY);
        binding.titleText.setText(detail);
        // The same detail text goes to need_describe for TYPE_NEED and to provide_describe for any
        // other type.
        if (projectType == TYPE_NEED) {
            editRequest.setNeed_describe(detail);
        } else {
            editRequest.setProvide_describe(detail);
        }

        ArrayList<LocalMedia> pictureList = intent.getParcelableArrayListExtra(PROJECT_PICTURES_KEY);
        setupPictureList(pictureList);
        
        binding.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                collectPicturePaths();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus2.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActivityCloseEvent event) {
        Logger.info(TAG, "onMessageEvent " + event.getCode());
        if (event.getCode() == 3) {
            finish();
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void collectPicturePaths() {
        List<LocalMedia> pictures = pictureAdapter.getItems();
        // Pictures are read from the adapter, so the submission matches what the list shows. A
        // null or empty list submits an empty images string instead.
        if(pictures != null && !pictures.isEmpty()) {
            showLoading();
            StringBuilder builder = new StringBuilder();
            for (LocalMedia picture: pictures) {
                builder.append(picture.getPath());
                builder.append(",");
            }
            // Each path is followed by a comma, so the last character is dropped. Paths a and b
            // build "a,b," and then become "a,b".
            builder.deleteCharAt(builder.length() - 1);
            String picPath = builder.toString();
            submitRelease(picPath);
            return;
        }
        submitRelease("");
    }

    private void submitRelease(String picList) {
        showLoading();
        editRequest.setImages(picList);
        Logger.silent(TAG, "request= " + editRequest);
        // On success the next screen gets the resource id, category id and category name, and this
        // screen stays open until that screen's close event arrives. On a failed response the
        // server message is shown in an info dialog, and a thrown error only hides the loading.
        viewModel.editResource(editRequest, new Consumer<DoReleaseResponse>() {
            @Override
            public void accept(DoReleaseResponse listBaseResponse) throws Throwable {
                closeLoading();
                if (viewModel.isSuccess(listBaseResponse)) {
                    startActivity(new Intent(ResourcePreviewActivity.this.context, ReleaseSuccessActivity.class)
                            .putExtra(ReleaseSuccessActivity.RESOURCE_ID_KEY, editRequest.getResource_id())
                            .putExtra(ReleaseSuccessActivity.CATEGORY_ID_KEY, editRequest.getCategory_id())
                            .putExtra(ReleaseSuccessActivity.CATEGORY_NAME_KEY, categoryName));
                } else {
                    DialogHelper.showInfoDialog(ResourcePreviewActivity.this.context, "温馨提示",
                            listBaseResponse.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
            }
        });
    }

    // ========== picture start ==========
    private void setupPictureList(ArrayList<LocalMedia> pictureList) {
        binding.list.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.list.setLayoutManager(layoutManager);
        DividerItemDecoration tagDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        Drawable divider = ContextCompat.getDrawable(this.context, R.drawable.k1);
        // The divider drawable replaces the decoration's default only when the resource resolves
        // to a non-null drawable.
        if (divider != null) {
            tagDecoration.setDrawable(divider);
        }
        binding.list.addItemDecoration(tagDecoration);
        pictureAdapter = new LocalMediaAdapter(2);
        binding.list.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<LocalMedia>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<LocalMedia, ?> adapter, @NonNull View view, int position) {
                // The preview gets a copy of the adapter's items, with the tapped position as the
                // starting index.
                PictureSelectorHelper.previewImages(ResourcePreviewActivity.this.context, position, new ArrayList<>(adapter.getItems()));
            }
        });
        pictureAdapter.addAll(pictureList);
    }
    // ========== picture end ==========

    // ========== load tag start ===========

    private void loadProjectTags(List<ProjectTagModel> tagList) {
        // A null or empty list shows 无, skips the async mapping and leaves the attribute ids in
        // editRequest unset.
        if (tagList == null || tagList.isEmpty()) {
            binding.subtitleText.setText("无");
            return;
        }
        // The flattening runs on the io scheduler and the result is observed on the main thread,
        // where the text view and editRequest are updated.
        tagDisposable = Observable.just(tagList).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).map(new Function<List<ProjectTagModel>, ProjectIdsModel>() {
            @Override
            public ProjectIdsModel apply(List<ProjectTagModel> projectTagModels) throws Throwable {
                StringBuilder name = new StringBuilder();
                StringBuilder ids = new StringBuilder();
                // Each non-null type becomes "type：tag | tag", and null entries are skipped. Every
                // non-null tag id is followed by a comma. For example, type A with tags x (id 1)
                // and y (id 2), then type B with tag z (id 3), gives the text "A：x | y\nB：z" and
                // the ids "1,2,3," before trimming.
                for (int i = 0; i < projectTagModels.size(); ++i) {
                    ProjectTagModel type = projectTagModels.get(i);
                    if (type != null) {
                        name.append(type.getTypeName());
                        name.append("：");
                        List<ProjectTagModel.TabModel> tabList = type.getTabList();
                        if (tabList != null && !tabList.isEmpty()) {
                            for (int j = 0; j < tabList.size(); ++j) {
                                ProjectTagModel.TabModel tag = tabList.get(j);
                                if (tag != null) {
                                    if (j == tabList.size() - 1) {
                                        name.append(tag.getTagName());
                                    } else {
                                        name.append(tag.getTagName());
                                        name.append(" | ");
                                    }
                                    ids.append(tag.getTagId());
                                    ids.append(",");
                                }
                            }
                        }
                        // The newline depends on the index, so it is written after every type
                        // except the last one in the list.
                        if (i < projectTagModels.size() - 1) {
                            name.append("\n");
                        }
                    }
                }
                // When any text was built, the trailing comma is removed from ids. Otherwise the
                // model carries empty ids and the text 无.
                if (name.length() > 0) {
                    ids.deleteCharAt(ids.length() - 1);
                    String idList = ids.toString();
                    String tagName = name.toString();
                    return new ProjectIdsModel(idList, tagName);
                }
                return new ProjectIdsModel("", "无");
            }
        }).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<ProjectIdsModel>() {
            @Override
            public void accept(ProjectIdsModel projectIdsModel) throws Throwable {
                // The subscription has delivered its result, so it is disposed and cleared before
                // the tag text and the need or provide attribute ids are applied.
                ResourcePreviewActivity.this.cancelTagRequest();
                binding.subtitleText.setText(projectIdsModel.getName());
                if(projectType == TYPE_NEED) {
                    editRequest.setNeed_attr(projectIdsModel.getIds());
                } else {
                    editRequest.setProvide_attr(projectIdsModel.getIds());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Any exception thrown in the mapping lands here. The tags then show 无 and the
                // attribute ids are set to an empty string.
                ResourcePreviewActivity.this.cancelTagRequest();
                binding.subtitleText.setText("无");
                if(projectType == TYPE_NEED) {
                    editRequest.setNeed_attr("");
                } else {
                    editRequest.setProvide_attr("");
                }
            }
        });
    }
}
