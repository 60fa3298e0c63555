/*
 * Builds a tabbed pager with a fixed first tab for all resources, followed by one tab per category
 * loaded from the repository, and handles the header's search and publish actions. doRequest
 * rebuilds the fragment and title lists, and initFragment attaches them to the pager whatever the
 * load returns. An empty or failed response therefore still shows the first tab. The fragment
 * stays registered on the event bus from onCreate to onDestroy and reloads categories on a kind-2
 * event while only the default tab exists. The app bar's collapse offset drives the opacity of a
 * header container.
 */
package com.telriro.android.xiangmubangbang.fragment;

import dialog.RealNameAuthDialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import model.EventBus2;
import model.TypedItem;

import app.imchat.CategoryRepository;

import com.google.android.material.appbar.AppBarLayout;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.activity.RealNameAuthTipActivity;
import com.telriro.android.xiangmubangbang.activity.ReleaseProjectActivity;
import com.telriro.android.xiangmubangbang.activity.SearchActivity;
import com.telriro.android.xiangmubangbang.base.BaseFragment;
import com.telriro.android.xiangmubangbang.model.responsedto.CategoryListResponse;

import app.helper.LoginStatusHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.adapter.TabPagerAdapter;

import app.util.Logger;
import app.util.PrefsHelper;

import app.binding.TabsLayoutBinding;

import app.util.Analytics;

public class MainFragment extends BaseFragment<TabsLayoutBinding, CategoryRepository> {
    private static final String TAG = "MainFragment";

    /**
     * Parallel lists: fragment i is shown under title i.
     */
    final ArrayList<Fragment> mFragments = new ArrayList<>();
    final List<String> mListTitle = new ArrayList<>();

    @Override
    public CategoryRepository createViewModel() {
        return new CategoryRepository();
    }

    @Override
    public TabsLayoutBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return TabsLayoutBinding.inflate(inflater);
    }

    private void doPublish() {
        // Publishing needs login and a profile first. It then checks the stored real-name flag,
        // and without that flag it shows a dialog that leads to the real-name tip page.
        if (!LoginStatusHelper.getInstance().checkLoginAndProfile()) {
            return;
        }

        boolean isRealNameAuthenticated = PrefsHelper.getInstance(mContext).getBoolean("bangbang_is_real_name_auth", false);
        if (isRealNameAuthenticated) {
            startActivity(new Intent(mContext, ReleaseProjectActivity.class));
            if (getActivity() != null) {
                // 外部动画效果
                getActivity().overridePendingTransition(R.anim.m, R.anim.f);
            }
        } else {
            RealNameAuthDialog dialog = new RealNameAuthDialog(mContext);
            dialog.show();
            dialog.setCallback(new RealNameAuthDialog.RealNameCallback() {
                @Override
                public void onConfirm() {
                    startActivity(new Intent(mContext, RealNameAuthTipActivity.class));
                }
            });
        }
    }

    private void doRequest() {
        final boolean isReviewDevice = PrefsHelper.getInstance(mContext).getBoolean("bangbang_is_review_device", false);

        // Both lists are cleared so that a repeated call does not add tabs twice.
        mFragments.clear();
        mListTitle.clear();

        // An empty category id makes the child use its local tag list and tag-driven sort options.
        mFragments.add(MainChildFragment.getInstance("", isReviewDevice));
        mListTitle.add("精选");

        mViewModel.loadCategories(response -> {
            if (mViewModel.isSuccess(response)) {
                List<CategoryListResponse.Data> data = response.getData();
                if (data == null || data.isEmpty()) {
                    initFragment();
                    return;
                }

                for (CategoryListResponse.Data dto : data) {
                    // The numeric category id is turned into a string to become the child's
                    // category id.
                    mFragments.add(MainChildFragment.getInstance(String.valueOf(dto.getId()), isReviewDevice));
                    mListTitle.add(dto.getName());
                }
            }
            // Reached after both a successful and an unsuccessful response, so the pager is always
            // attached.
            initFragment();
        }, throwable -> initFragment());
    }

    private void initClickListeners() {
        binding.subHeaderLayout.setOnClickListener(view -> {
            startActivity(new Intent(mContext, SearchActivity.class));
        });

        binding.tabTitle.setOnClickListener(view -> {
            startActivity(new Intent(mContext, SearchActivity.class));
        });

        binding.titleText.setOnClickListener(view -> doPublish());
        binding.imageTwo.setOnClickListener(view -> startActivity(new Intent(mContext, SearchActivity.class)));
        binding.imageOne.setOnClickListener(view -> doPublish());
    }

    private void initFragment() {
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), mFragments, mListTitle);
        binding.viewPager.setAdapter(pagerAdapter);
        // Keeps up to ten pages on each side alive, so child lists and their page state survive
        // tab switches.
        binding.viewPager.setOffscreenPageLimit(10);
        binding.slidingTabs.setViewPager(binding.viewPager);

        binding.viewPager.setCurrentItem(0);
        binding.slidingTabs.setCurrentTab(0);
    }

    private void setupAppBarBehavior() {
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBar, int i) {
                int range = appBar.getTotalScrollRange();
                // A range of 0 returns early to avoid dividing by zero.
                if (range == 0) {
                    return;
                }

                // The offset is 0 when expanded and grows negative while collapsing. For example,
                // an offset of -150 with a range of 300 gives alpha 0.5, and a full collapse gives
                // 1.
                float alpha = Math.abs((float) i) / range;
                binding.linearContainer.setAlpha(alpha);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus2.register(this);
        Analytics.trackEvent("page_list", "view_resource");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus2.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TypedItem eventType) {
        Logger.info(TAG, "eventType= " + eventType.getKind());

        if (eventType.getKind() == 2) {
            Logger.info(TAG, "onMessageEvent " + eventType.getText());

            // Only the default tab present means the category load gave nothing earlier, so a
            // child's refresh retries it.
            if (mFragments != null && mFragments.size() == 1) {
                doRequest();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initClickListeners();
        setupAppBarBehavior();

        doRequest();
    }
}
