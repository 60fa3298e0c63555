/*
 * Search entry screen: it shows the stored search history and the server's hot-search terms as two
 * tag grids. It starts SearchListActivity for a term typed into the box, tapped in history, or
 * tapped among the hot terms. History is kept in preferences under one key as a single string of
 * terms joined by "@", oldest first. saveSearchHistory writes that string, and loadHistory reads
 * it back newest first for showHistory. Both the search method and a history-tag tap save the
 * term, and showHistory runs on every resume, so coming back from the result screen redraws
 * history with the latest term first.
 */
package com.telriro.android.xiangmubangbang.activity;

import dialog.DialogHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.telriro.android.xiangmubangbang.view.flowlayout.FlowLayout;

import app.binding.SingleTextBinding2;
import app.binding.TagSearchBinding;
import app.imchat.HotSearchRepository;
import app.util.Logger;
import app.util.PrefsHelper;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.base.BaseActivity;
import com.telriro.android.xiangmubangbang.model.responsedto.HotSearchResponse;
import com.telriro.android.xiangmubangbang.view.flowlayout.TagAdapter;
import com.telriro.android.xiangmubangbang.view.flowlayout.TagFlowLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.StringJoiner;
import java.util.function.Consumer;



import app.util.Analytics;

/**
 * 搜索页面。
 */
public class SearchActivity extends BaseActivity<TagSearchBinding, HotSearchRepository> {

    public static final String TAG = "SearchActivity";

    // 搜索历史的数据分隔符
    public static final String HISTORY_SEPARATOR = "@";
    // 搜索历史最大数量
    public static final int MAX_HISTORY_SIZE = 20;

    /**
     * Fetched once in onCreate; showSoftInput checks it for null before each use.
     */
    public InputMethodManager imm;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupStatusBar(this, binding.view);

        // 获取输入法管理者
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // 设置监听器
        bindListeners();

        // The hot-search request runs once per creation, while history is redrawn in onResume, so
        // hot tags are not refetched when the user returns to this screen.
        loadHotSearch();

        Analytics.trackEvent("page_search", "view_resource");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground, including when a search
        // opens the result screen.
        showSoftInput(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Redrawn on every resume so that terms saved while leaving, by a search or a history tap,
        // appear in their new order on return.
        showHistory();

        // 设置输入框获取焦点
        binding.editText.requestFocus();

        // Posted on the edit text with a 300 ms delay, so the keyboard is requested after resume
        // has finished and focus has already been requested.
        binding.editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 打开键盘
                showSoftInput(true);
            }
        }, 300);
    }

    /**
     * 设置监听器
     */
    private void bindListeners() {
        binding.imageView2.setOnTouchListener(pressListener);
        binding.imageView2.setOnClickListener(this::onBackClick);

        binding.imageView3.setOnTouchListener(pressListener);
        binding.imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // The callback does not look at the Boolean it receives, so history is cleared
                // whenever the dialog invokes it. Storing an empty string makes loadHistory return
                // null, so showHistory then hides the history panel.
                DialogHelper.showClearHistoryDialog(context, new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        // 清空历史记录的数据
                        PrefsHelper.getInstance(context)
                                .putString("bangbang_search_history", "");
                        // 刷新历史标签
                        showHistory();
                    }
                });
            }
        });

        // 设置键盘回车监听器
        binding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 输入法动作为搜索时才处理
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = v.getText().toString().trim();
                    // Blank or whitespace-only input is rejected here, so search never receives an
                    // empty term; returning false leaves the action unconsumed.
                    if (TextUtils.isEmpty(text)) {
                        Logger.warn(TAG, "input text is empty.");
                        return false;
                    }
                    // 搜索的内容
                    search(text);
                    return true;
                }
                return false;
            }
        });
    }

    private void onBackClick(View view) {
        // 返回上一页
        finish();
    }

    /**
     * 设置键盘的显示状态
     *
     * @param visible 如果为true，那么弹出键盘，否则关闭键盘
     */
    private void showSoftInput(boolean visible) {
        // Both branches do nothing when imm is null.
        if (visible) {
            if (null != imm) {
                imm.showSoftInput(binding.editText, 0);
            }
        } else {
            if (null != imm) {
                imm.hideSoftInputFromWindow(binding.editText.getWindowToken(), 0);
            }
        }
    }

    @Override
    public HotSearchRepository createViewModel() {
        return new HotSearchRepository();
    }

    @Override
    public TagSearchBinding createBinding() {
        return TagSearchBinding.inflate(getLayoutInflater());
    }

    /**
     * 显示历史界面
     */
    public final void showHistory() {
        // 获取历史的搜索数据列表
        List<String> history = loadHistory();
        // Null covers the case where nothing is stored; the isEmpty check covers a split that
        // yields no entries.
        if (null == history || history.isEmpty()) {
            // 默认不显示
            binding.constraintLayout.setVisibility(View.GONE);
            return;
        }

        // 显示历史搜索内容
        binding.constraintLayout.setVisibility(View.VISIBLE);

        // 过滤空字符串
        List<String> filtered = new ArrayList<>();
        // Empty entries come from the stored format. Re-saving "b" when it is the only stored term
        // produces "@b", which splits to ["", "b"].
        for (String text : history) {
            if (!TextUtils.isEmpty(text)) {
                filtered.add(text);
            }
        }
        // Tag views are inflated per position from the filtered list, and the click listener
        // indexes that same list, so positions match what is shown.
        TagAdapter<String> tagAdapter = new TagAdapter<String>(filtered) {

            @Override
            public View getView(FlowLayout parent, int position, String text) {
                SingleTextBinding2 singleTextBinding = SingleTextBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                singleTextBinding.text2.setText(text);
                return singleTextBinding.getRoot();
            }
        };

        binding.tagFlowLayout1.setAdapter(tagAdapter);

        binding.tagFlowLayout1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Unlike search, this path does not call showHistory; the moved term appears first
                // after the onResume redraw.
                String text = filtered.get(position);
                startActivity(new Intent(context, SearchListActivity.class)
                        .putExtra("search_text", text));
                saveSearchHistory(text);
                return false;
            }
        });

    }

    /**
     * 获取历史的搜索数据列表
     */
    public final List<String> loadHistory() {
        String history = PrefsHelper.getInstance(context).getString(
                "bangbang_search_history", "");
        if (TextUtils.isEmpty(history)) {
            return null;
        }

        // Arrays.asList gives a fixed-size list, and reversing it in place works because reverse
        // only sets elements. Stored "a@b@c" comes back as [c, b, a], newest first.
        List<String> list = Arrays.asList(history.split(HISTORY_SEPARATOR));

        // 将list逆序，这样最新的排在前面
        Collections.reverse(list);
        return list;
    }

    /**
     * 获取热点搜索的内容
     */
    public final void loadHotSearch() {
        viewModel.fetchHotSearch(new io.reactivex.rxjava3.functions.Consumer<HotSearchResponse>() {
            @Override
            public void accept(HotSearchResponse response) throws Throwable {
                // Only a successful response updates the hot tags. A delivered but unsuccessful
                // response leaves the section as it is, while a request error hides it.
                if (viewModel.isSuccess(response)) {
                    // 请求成功，获取到数据，更新热点标签数据
                    List<String> data = response.getData();
                    showHotSearchTags(data);
                }
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // 请求失败
                showHotSearchTags(null);
            }
        });
    }

    /**
     * 显示热点的搜索标签
     *
     * @param data 热点的内容
     */
    public final void showHotSearchTags(List<String> data) {
        // Null, as passed after a request error, or an empty list hides both the hot-search title
        // and its tag grid.
        if (null == data || data.isEmpty()) {
            // 隐藏热点搜索内容
            binding.textView2.setVisibility(View.GONE);
            binding.tagFlowLayout2.setVisibility(View.GONE);
            return;
        }


        // 显示热点搜索内容
        binding.textView2.setVisibility(View.VISIBLE);
        binding.tagFlowLayout2.setVisibility(View.VISIBLE);

        TagAdapter<String> tagAdapter = new TagAdapter<String>(data) {

            @Override
            public View getView(FlowLayout parent, int position, String text) {
                SingleTextBinding2 singleTextBinding = SingleTextBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                singleTextBinding.text2.setText(text);
                return singleTextBinding.getRoot();
            }
        };

        binding.tagFlowLayout2.setAdapter(tagAdapter);

        binding.tagFlowLayout2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Hot terms are not filtered the way history is, so an empty entry is caught here
                // on click instead.
                String text = data.get(position);
                if (TextUtils.isEmpty(text)) {
                    Logger.error(TAG, "onTagClick text is null.");
                    return false;
                }
                // 搜索的内容
                search(text);
                return false;
            }
        });
    }

    /**
     * 页面搜索
     */
    public final void search(String search) {
        // Opens the result screen with the term as given, records it, then redraws history at
        // once.
        startActivity(new Intent(context, SearchListActivity.class)
                .putExtra("search_text", search));
        saveSearchHistory(search);

        showHistory();
    }

    /**
     * 保存搜索日志
     */
    public final void saveSearchHistory(String text) {
        // 获取搜索日志的列表
        String history = PrefsHelper.getInstance(context).getString(
                "bangbang_search_history", "");
        // The stored string is read raw and split on "@"; a term that itself contains "@" would be
        // read back as several entries.
        if (!TextUtils.isEmpty(history)) {
            List<String> list = Arrays.asList(history.split(HISTORY_SEPARATOR));
            List<String> temp = new ArrayList<>(list);
            // For an existing term, its first occurrence is removed and the term is appended,
            // which moves it to newest. Example: "a@b@c" with "b" gives [a, c] and then "a@c@b".
            if (temp.contains(text)) {
                // 如果已经存在，那么将列表中的删除，再重新拼接
                temp.remove(text);
                StringJoiner joiner = new StringJoiner(HISTORY_SEPARATOR);
                for (String item : temp) {
                    joiner.add(item);
                }
                String join = joiner.toString();
                history = join + HISTORY_SEPARATOR + text;
            } else {
                // 如果数量达到上限，那么删除最前面的一条
                if (temp.size() >= MAX_HISTORY_SIZE) {
                    // 先删除第一个元素
                    temp.remove(0);

                    // 拼接新的历史搜索内容
                    StringJoiner joiner = new StringJoiner(HISTORY_SEPARATOR);
                    for (String item : temp) {
                        joiner.add(item);
                    }
                    String join = joiner.toString();
                    history = join + HISTORY_SEPARATOR + text;
                } else {
                    // 否则在原数据之后再加一个内容
                    history = history + HISTORY_SEPARATOR + text;
                }
            }
        } else {
            // 添加这条历史数据
            history = text;
        }

        // 将历史搜索的内容存放在SP中
        PrefsHelper.getInstance(context).putString(
                "bangbang_search_history", history);
    }

}
