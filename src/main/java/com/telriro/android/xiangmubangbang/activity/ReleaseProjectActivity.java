/*
 * Shows the categories a user picks from before publishing a resource, and forwards the chosen one
 * to ReleaseProjectEditActivity. onCreate wires the back icon, builds the list, then asks the
 * repository for categories; the result fills the adapter only when the response succeeds and is
 * non-empty. The page registers with the event bus in onCreate and unregisters in onDestroy, so a
 * close event of type 3 can finish it from elsewhere. Every finish plays a custom exit animation.
 */
package com.telriro.android.xiangmubangbang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.CategoryAdapter;
import app.binding.ScrollImageBinding;
import app.imchat.CategoryRepository;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.responsedto.CategoryListResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import adapter.BaseRecyclerAdapter;

import model.ActivityCloseEvent;
import model.EventBus2;

import io.reactivex.rxjava3.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.Logger;

import app.util.Analytics;

public class ReleaseProjectActivity extends BaseActivity<ScrollImageBinding, CategoryRepository> {
    public static final String TAG = "ReleaseProjectActivity";
    /**
     * Created in setupRecyclerView. loadCategories' callback fills it, so the list must be set up
     * before categories are requested, which is the order onCreate uses.
     */
    public CategoryAdapter adapter;

    @Override
    public CategoryRepository createViewModel() {
        return new CategoryRepository();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar(this, binding.divider);
        EventBus2.register(this);
        // Touch and click are handled by separate listeners; the click records the view and then
        // closes the page.
        binding.icon.setOnTouchListener(pressListener);
        binding.icon.setOnClickListener(v -> {
            TrackInstrument.trackViewOnClick(v);
            finish();
        });
        setupRecyclerView();
        loadCategories();
        // 页面埋点：进入资源发布页面
        Analytics.trackEvent("page_add", "view_resource");
    }

    @Override
    public ScrollImageBinding createBinding() {
        return ScrollImageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus2.unregister(this);
    }

    /**
     * Runs on the main thread because it may finish the activity. Only events whose type is 3
     * close this page; any other type is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActivityCloseEvent event) {
        Logger.info(TAG, "onMessageEvent " + event.getType());
        if (event.getType() == 3) {
            finish();
        }
    }

    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Turned off so the list does not handle nested scrolling by itself.
        binding.recyclerView.setNestedScrollingEnabled(false);
        adapter = new CategoryAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener<CategoryListResponse.Data>() {
            @Override
            public void onItemClick(@NonNull BaseRecyclerAdapter<CategoryListResponse.Data, ?> adapter, @NonNull View view, int position) {
                // getItem may yield null for the position, and such clicks are ignored. Otherwise
                // the id and name travel as the category_id and category_name extras.
                CategoryListResponse.Data data = adapter.getItem(position);
                if (data == null) {
                    return;
                }
                startActivity(new Intent(context, ReleaseProjectEditActivity.class)
                        .putExtra("category_id", data.getId())
                        .putExtra("category_name", data.getName())
                );
            }
        });
    }

    private void loadCategories() {
        viewModel.loadCategories(new Consumer<CategoryListResponse>() {
            @Override
            public void accept(CategoryListResponse response) throws Throwable {
                // A failed status, a null list or an empty list all leave the adapter as it was,
                // and no message is shown.
                if (!viewModel.isSuccess(response)) {
                    return;
                }
                List<CategoryListResponse.Data> categories = response.getData();
                if (categories == null || categories.isEmpty()) {
                    return;
                }
                adapter.submitList(categories);
            }
        }, new Consumer<Throwable>() {
            // Request errors are dropped here, so the list keeps whatever it already showed.
            @Override
            public void accept(Throwable throwable) throws Throwable {

            }
        });
    }

    @Override
    public void finish() {
        // Overridden so that every way of closing plays the finish_enter/finish_exit animation
        // after super.finish(). That includes the back icon and the close event.
        super.finish();
        overridePendingTransition(R.anim.finish_enter, R.anim.finish_exit);
    }
}
