/*
 * Lets the user file a complaint against a resource whose id comes in the intent. On start it
 * loads the complaint types. The user then picks one type, can attach up to TYPE_COUNT images and
 * types a note. The submit button stays disabled until a type is picked. On submit, the id of the
 * checked type is read. If images were picked they are uploaded first, and their remote URLs
 * joined by commas become the voucher; otherwise the voucher is empty. submitComplaint then sends
 * type id, resource id, trimmed note and voucher, and closes the page on success.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ComplaintListAdapter;
import app.adapter.MediaGridAdapter;
import app.binding.PublishPageBinding;
import app.helper.PermissionDialogs;
import app.util.Logger;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.imchat.ComplaintViewModel;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.luck.picture.lib.entity.LocalMedia;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.BaseResponse;
import com.telriro.android.xiangmubangbang.model.responsedto.ComplaintListResponse;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter4.BaseQuickAdapter;

import picture.PictureSelectorHelper;

import upload.MediaUploader;
import upload.UploadCallback;

/**
 * 投诉页面
 */
public class ComplaintActivity extends BaseActivity<PublishPageBinding, ComplaintViewModel> {

    public static final String TAG = "ComplaintActivity";
    public static final String RESOURCE_ID_KEY = "resource_id";
    /**
     * Cap on attached images, given both to the media grid adapter and to the picture selector.
     */
    public static final int TYPE_COUNT = 3;

    public ComplaintListAdapter adapter;
    /**
     * Id of the resource being complained about, read once in onCreate; null if the intent lacks
     * the extra.
     */
    public String resourceId;

    @Override
    public ComplaintViewModel createViewModel() {
        return new ComplaintViewModel();
    }

    @Override
    public PublishPageBinding createBinding() {
        return PublishPageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar(this, binding.divider);

        binding.toolbar.setOnCloseClickListener(this::finish);

        resourceId = getIntent().getStringExtra(RESOURCE_ID_KEY);

        setupSubmitButton();
        setupTypeList();
        setupImageList();
        loadComplaintTypes();
    }

    private void setupSubmitButton() {
        // Stays disabled until the type list's click handler checks a type.
        binding.submitButton.setEnabled(false);
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackInstrument.trackViewOnClick(view);
                if (adapter != null) {
                    List<ComplaintListResponse.Data> data = adapter.getItems();
                    ComplaintListResponse.Data checkedData = null;
                    // Takes the first checked item; the click handler unchecks the previously
                    // checked row before checking a new one.
                    for (ComplaintListResponse.Data datum : data) {
                        if (datum.isChecked()) {
                            checkedData = datum;
                            break;
                        }
                    }
                    // With no type checked, a toast asks the user to pick one and nothing is sent.
                    if (checkedData == null) {
                        ToastUtils.showToast("请选择投诉类型");
                        return;
                    }
                    // The numeric type id is sent as a string.
                    final String complaintId = String.valueOf(checkedData.getId());
                    Logger.silent(TAG, "complaint id is " + complaintId);
                    uploadImagesAndSubmit(complaintId);
                }
            }
        });
    }

    private void setupTypeList() {
        binding.list.setNestedScrollingEnabled(false);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ComplaintListAdapter();
        binding.list.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ComplaintListResponse.Data>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<ComplaintListResponse.Data, ?> adapter, @NonNull View view, int position) {
                ComplaintListResponse.Data data = adapter.getItem(position);
                if (data == null) {
                    return;
                }
                // 已经是选中状态
                if (data.isChecked()) {
                    // Tapping the row that is already checked does nothing, so a choice can be
                    // changed but not cleared.
                    return;
                }
                // Position of the previously checked row so it can be redrawn; stays 0 when none
                // was checked, in which case row 0 is simply redrawn.
                int index = 0;
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    ComplaintListResponse.Data checkedData = adapter.getItem(i);
                    if (checkedData == null) {
                        continue;
                    }
                    if (checkedData.isChecked()) {
                        checkedData.setChecked(false);
                        index = i;
                        break;
                    }
                }
                data.setChecked(true);
                // Both rows are notified so each redraws its checked state; moving the choice from
                // row 2 to row 4 refreshes rows 2 and 4.
                adapter.notifyItemChanged(index);
                adapter.notifyItemChanged(position);
                binding.submitButton.setEnabled(true);
            }
        });
    }

    public final void setupImageList() {
        binding.secondList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.secondList.setLayoutManager(layoutManager);

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        Drawable divider = ContextCompat.getDrawable(context, R.drawable.k1);
        if (divider != null) {
            decoration.setDrawable(divider);
        }
        binding.secondList.addItemDecoration(decoration);

        // The grid gets TYPE_COUNT as its image limit, matching the limit passed to the selector.
        MediaGridAdapter mediaAdapter = new MediaGridAdapter(context, 1, TYPE_COUNT);
        mediaAdapter.setListener(new MediaGridAdapter.ActionListener() {
            @Override
            public void onAddClick() {
                // The picker opens from the permission dialog's callback and is given the grid's
                // current media.
                PermissionDialogs.checkStoragePermissionByType(context, 3, granted -> openPicker(mediaAdapter, granted));
            }

            public final void openPicker(MediaGridAdapter adapter, Boolean granted) {
                openPictureSelector(adapter.getMedia());
            }
        });
        binding.secondList.setAdapter(mediaAdapter);
    }

    public final void openPictureSelector(ArrayList<LocalMedia> localMediaList) {
        // The selector is capped at TYPE_COUNT and starts from the current media list. The result
        // comes back later, so the grid adapter is fetched again from the RecyclerView.
        PictureSelectorHelper.openSelector(context, TYPE_COUNT, localMediaList, new PictureSelectorHelper.PictureResultCallback() {
            @Override
            public void onResult(ArrayList<LocalMedia> media) {
                MediaGridAdapter adapter = (MediaGridAdapter) binding.secondList.getAdapter();
                if (adapter != null) {
                    adapter.setMedia(media);
                    // Scrolls to the last grid item so the newest entry is in view.
                    binding.secondList.scrollToPosition(adapter.getItemCount() - 1);
                }
            }
        });
    }

    public final void loadComplaintTypes() {
        showLoading();
        // Clears old types so that the loaded list is not appended after stale rows.
        adapter.submitList(null);
        viewModel.getComplaintList(new Consumer<ComplaintListResponse>() {
            @Override
            public void accept(ComplaintListResponse response) throws Throwable {
                closeLoading();
                if (viewModel.isSuccess(response)) {
                    // No loaded type is checked by this code, so the submit button stays disabled
                    // until the user taps a type.
                    adapter.addAll(response.getData());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
            }
        });
    }

    public final void uploadImagesAndSubmit(final String complaintId) {
        MediaGridAdapter adapter = (MediaGridAdapter) binding.secondList.getAdapter();
        if (adapter != null) {
            ArrayList<LocalMedia> media = adapter.getMedia();
            // With no images, the complaint is sent at once with an empty voucher, and no upload
            // runs.
            if (media == null || media.isEmpty()) {
                submitComplaint(complaintId, "");
            } else {
                // This loading dialog covers the upload. It is closed in onFailure, or by
                // submitComplaint's response handlers on success.
                showLoading();
                uploadImages(media, new UploadCallback() {
                    @Override
                    public void onSuccess(String remoteUrl) {
                        // remoteUrl here is the comma-joined string built by uploadImages, for
                        // example "u1,u2".
                        submitComplaint(complaintId, remoteUrl);
                    }

                    @Override
                    public void onFailure(String originalPath) {
                        closeLoading();
                        ToastUtils.showToast("文件上传失败，请重试");
                    }

                    // Nothing to do here; onSuccess or onFailure has already handled the outcome.
                    @Override
                    public void onComplete() {
                    }
                });
            }
        }
    }

    public final void uploadImages(ArrayList<LocalMedia> imageMedia, UploadCallback callback) {
        // Collects each uploaded URL followed by a comma; the callbacks below share it.
        StringBuilder urlStringBuilder = new StringBuilder();
        MediaUploader.getInstance().upload(imageMedia, new UploadCallback() {
            @Override
            public void onSuccess(String remoteUrl) {
                urlStringBuilder.append(remoteUrl).append(",");
            }

            @Override
            public void onFailure(String originalPath) {
                Logger.error(TAG, "uploadFailed : " + originalPath);
                // Each failed file is logged with its local path and reported to the caller as a
                // generic failure.
                callback.onFailure("upload files error");
            }

            @Override
            public void onComplete() {
                // After all files, the trailing comma is dropped: "a,b," becomes "a,b" and is
                // passed to onSuccess. If no URL was collected, the caller gets onFailure with an
                // empty message. onComplete is forwarded either way.
                if (callback != null) {
                    if (urlStringBuilder.length() > 0) {
                        urlStringBuilder.deleteCharAt(urlStringBuilder.length() - 1);
                        callback.onSuccess(urlStringBuilder.toString());
                    } else {
                        callback.onFailure("");
                    }
                    callback.onComplete();
                }
            }

        });
    }

    public final void submitComplaint(String complaintId, String voucher) {
        showLoading();
        // The note is trimmed, and null is turned into an empty string before sending.
        String selfNote = binding.input.getText().toString().trim();
        viewModel.submitComplaint(complaintId, resourceId, StringUtils.nullToEmpty(selfNote), voucher, new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) throws Throwable {
                closeLoading();
                if (viewModel.isSuccess(response)) {
                    ToastUtils.showToast("已提交投诉信息");
                    // The page closes only on success; on failure or error the loading dialog is
                    // closed and the user stays on the page.
                    finish();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                closeLoading();
            }
        });
    }
}
