/*
 * Base fragment that inflates its view through a subclass ViewBinding and creates a BaseRepository
 * view model alongside it. It adds helpers for list empty views, a loading dialog, stored
 * credentials and opening project details. The binding lives from onCreateView to onDestroyView,
 * while the view model is cancelled only in onDestroy. Two context fields are kept: mContext holds
 * the host activity, assigned in onCreateView and again in onActivityCreated, and context holds
 * the attached context, set in onAttach and cleared in onDetach.
 */
package com.telriro.android.xiangmubangbang.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telriro.android.xiangmubangbang.activity.ReleaseProjectDetailActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import adapter.BaseRecyclerAdapter;

import listener.NoOpTouchListener;

import androidx.viewbinding.ViewBinding;

import app.binding.ImageLabelBinding;
import app.binding.ImageTextBinding3;
import app.imchat.BaseRepository;
import app.util.PrefsHelper;
import dialog.WrapContentDialog;

public abstract class BaseFragment<T extends ViewBinding, VM extends BaseRepository> extends Fragment {
    public T binding;
    protected VM mViewModel;
    protected Context mContext;
    protected Context context;
    protected NoOpTouchListener pressListener = new NoOpTouchListener();
    /**
     * Created in onActivityCreated, so showLoading and closeLoading do nothing before then.
     */
    protected WrapContentDialog loadingDialog = null;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        loadingDialog = new WrapContentDialog(mContext);

    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // createViewModel runs each time a view is created; the instance is cancelled and cleared
        // only in onDestroy.
        binding = getBinding(inflater, container);
        mViewModel = createViewModel();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no views after they are destroyed; binding stays null
        // until the next onCreateView.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mViewModel != null) {
            mViewModel.cancel();
            mViewModel = null;
        }
    }

    public abstract T getBinding(LayoutInflater inflater, ViewGroup container);

    public abstract VM createViewModel();

    /**
     * Reads through mContext, which is assigned once onCreateView has run.
     */
    public String getAccessToken() {
        PrefsHelper prefsHelper = PrefsHelper.getInstance(mContext);
        return prefsHelper.getString("bangbang_access_token", "");
    }

    public String getUserId() {
        PrefsHelper prefsHelper = PrefsHelper.getInstance(mContext);
        return prefsHelper.getString("bangbang_user_id", "");
    }

    public <Obj> void checkShowEmptyView(int isListEmpty, List<Obj> list,
                                   BaseRecyclerAdapter adapter) {
        // Shows the empty view only for flag 1 with a null or empty list, the same value as
        // BaseActivity.EMPTY_LIST_STATE; any other case leaves the adapter unchanged.
        if (isListEmpty == 1 && (list == null || list.isEmpty())) {
            showEmptyView(mContext, adapter);
        }
    }

    private void showEmptyView(Context context,
                               BaseRecyclerAdapter adapter) {
        adapter.setEmptyVisible(true);
        ImageTextBinding3 binding = ImageTextBinding3.inflate(LayoutInflater.from(context),null,false);
        View view = binding.getRoot();
        adapter.setEmptyView(view);
    }
    public void showNoNetView(Context context,
                              BaseRecyclerAdapter adapter) {
        adapter.setEmptyVisible(true);
        ImageLabelBinding binding = ImageLabelBinding.inflate(LayoutInflater.from(context),null,false);
        View view = binding.getRoot();
        adapter.setEmptyView(view);
    }
    public void clearEmptyView(
                                BaseRecyclerAdapter adapter) {
        adapter.setEmptyVisible(false);
        adapter.setEmptyView(null);
    }

    public void showLoading(){
        if(loadingDialog!=null){
            loadingDialog.show();
        }
    }

    public void closeLoading() {
        if(loadingDialog!=null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    public void openResourceDetail(int projectId) {
        // Uses mContext, so it needs the view to have been created first.
        Intent intent = new Intent(mContext, ReleaseProjectDetailActivity.class);
        intent.putExtra("resource_id", projectId);
        startActivity(intent);
    }
}
