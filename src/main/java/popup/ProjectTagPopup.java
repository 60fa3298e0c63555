/*
 * Builds the popup's views entirely in code: a scrolling column of tag groups, one per category,
 * above a row of two equal-width buttons. Each category's selected positions live on the category
 * object, which the flow layout updates on every change, and the popup reads that state back when
 * confirmed. The category list and the adapter list are filled in the same loop, so index i of one
 * matches index i of the other.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telriro.android.xiangmubangbang.model.PopupProjectTagModel;
import com.telriro.android.xiangmubangbang.model.ProjectTagModel;
import com.telriro.android.xiangmubangbang.model.responsedto.TagListByCategoryIdResponse;
import com.telriro.android.xiangmubangbang.view.flowlayout.FlowLayout;
import com.telriro.android.xiangmubangbang.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import app.binding.SingleTextBinding3;
import app.binding.TagFlowBinding;

/**
 * Filter popup of the resource feed: one group of selectable tags per category, then 重置
 * (clear every selection) and 确定 (report the selected tags and close). The selection is kept on
 * the categories themselves (Category.setPosition), so it shows again the next time the popup
 * opens with the same list.
 */
public class ProjectTagPopup extends PopupWindow {

    public interface OnTagSelectedListener {
        /**
         * The selected tags, category by category in list order and by tag position inside a
         * category; empty when nothing is selected.
         */
        void onTagSelected(List<PopupProjectTagModel> list);
    }

    /**
     * Held by reference, not copied, so selections written here are seen by whoever passed the
     * list in.
     */
    private final List<TagListByCategoryIdResponse.Data.Category> categories;
    /**
     * Parallel to categories by index; clearSelection walks both with the same i.
     */
    private final List<TagAdapter<TagListByCategoryIdResponse.Data.Category.Tab>> tagAdapters = new ArrayList<>();
    private OnTagSelectedListener onTagSelectedListener;

    public ProjectTagPopup(Context context, List<TagListByCategoryIdResponse.Data.Category> categories) {
        super(context);
        this.categories = categories;
        // Converts dp to pixels; at density 2.0, 16 dp gives 32 px of side padding and 16 px above
        // and below.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(16 * density);
        LayoutInflater inflater = LayoutInflater.from(context);

        LinearLayout groups = new LinearLayout(context);
        groups.setOrientation(LinearLayout.VERTICAL);
        groups.setPadding(padding, padding / 2, padding, padding / 2);
        for (TagListByCategoryIdResponse.Data.Category category : categories) {
            TagFlowBinding group = TagFlowBinding.inflate(inflater, groups, false);
            String title = category.getTitle();
            group.label.setText(title == null ? "" : title);
            // A null title shows as an empty string and hides the label, so a category without a
            // title takes no space.
            group.label.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            List<TagListByCategoryIdResponse.Data.Category.Tab> tabs = category.getTab_list();
            // A null tab list becomes an empty adapter, so the group still inflates but shows no
            // tags.
            TagAdapter<TagListByCategoryIdResponse.Data.Category.Tab> tagAdapter =
                    new TagAdapter<TagListByCategoryIdResponse.Data.Category.Tab>(tabs == null ? new ArrayList<>() : tabs) {
                @Override
                public View getView(FlowLayout parent, int position, TagListByCategoryIdResponse.Data.Category.Tab tab) {
                    SingleTextBinding3 binding = SingleTextBinding3.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    binding.textView.setText(tab.getTitle());
                    return binding.getRoot();
                }
            };
            group.tagLayout.setAdapter(tagAdapter);
            // Restores the earlier selection stored on the category before the listener is hooked
            // up.
            tagAdapter.setSelectedList(category.getPosition());
            // Each change hands the new set of selected positions to the category, which is how
            // the selection survives closing the popup.
            group.tagLayout.setOnSelectListener(category::setPosition);
            tagAdapters.add(tagAdapter);
            groups.addView(group.getRoot());
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(groups);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView resetButton = createButton(context, "重置", Color.parseColor("#333333"), Color.parseColor("#F5F6FA"));
        resetButton.setOnClickListener(v -> clearSelection());
        TextView confirmButton = createButton(context, "确定", Color.WHITE, Color.parseColor("#1741B9"));
        confirmButton.setOnClickListener(v -> {
            // Closes the popup before reporting, so the listener runs with the popup already gone.
            dismiss();
            if (onTagSelectedListener != null) {
                onTagSelectedListener.onTagSelected(collectSelectedTags());
            }
        });
        // Both buttons have width 0 and weight 1, so each takes half the row; 48 dp is 96 px at
        // density 2.0.
        int buttonHeight = Math.round(48 * density);
        buttons.addView(resetButton, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, buttonHeight, 1));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // Height 0 with weight 1 gives the scroll view the height left over after the buttons.
        content.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        content.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a background drawable lets a tap outside the popup
        // dismiss it; the drawable is transparent so it adds no color.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static TextView createButton(Context context, String text, int textColor, int backgroundColor) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(textColor);
        button.setBackgroundColor(backgroundColor);
        return button;
    }

    public void setOnTagSelectedListener(OnTagSelectedListener listener) {
        this.onTagSelectedListener = listener;
    }

    /**
     * Shows the popup right below anchor, across the full width.
     */
    public void showAtView(View anchor) {
        showAsDropDown(anchor);
    }

    private void clearSelection() {
        for (int i = 0; i < categories.size(); i++) {
            categories.get(i).setPosition(null);
            // The cast picks the Set<Integer> overload of setSelectedList; clearing both the
            // category and the adapter keeps the stored state and the shown tags in step.
            tagAdapters.get(i).setSelectedList((Set<Integer>) null);
        }
    }

    private List<PopupProjectTagModel> collectSelectedTags() {
        List<PopupProjectTagModel> selected = new ArrayList<>();
        for (TagListByCategoryIdResponse.Data.Category category : categories) {
            Set<Integer> positions = category.getPosition();
            List<TagListByCategoryIdResponse.Data.Category.Tab> tabs = category.getTab_list();
            // A category with no selection or no tabs adds nothing to the result.
            if (positions == null || tabs == null) {
                continue;
            }
            // The TreeSet sorts the positions, so a selection of {3, 0} yields tab 0 and then tab
            // 3.
            for (int position : new TreeSet<>(positions)) {
                // Positions outside the current tab list are skipped instead of throwing.
                if (position >= 0 && position < tabs.size()) {
                    TagListByCategoryIdResponse.Data.Category.Tab tab = tabs.get(position);
                    selected.add(new PopupProjectTagModel(new ProjectTagModel.TabModel(tab.getId(), tab.getTitle())));
                }
            }
        }
        return selected;
    }
}
