/*
 * Builds one tag for each adapter item and keeps the set of selected positions in step with each
 * tag frame's checked state. setAdapter, or a data change reported by the adapter, clears the
 * selection and rebuilds every child through changeAdapter. Positions in the adapter's own
 * selected list, or those it accepts through setSelected, start out checked. A tap on a frame
 * flips it through doSelect, which tells the adapter and then the select listener; the tag click
 * listener is called after that.
 */
package com.telriro.android.xiangmubangbang.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout whose tags come from a TagAdapter. Tapping a tag toggles its selection; each tag
 * is wrapped in a checkable frame, and the tag view shares the frame's checked state (so a
 * background with a checked state shows the selection).
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnSelectListener {
        void onSelectChanged(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> tagAdapter;
    /**
     * The positions of checked frames. setChildChecked and setChildUnChecked change a frame's
     * check and this set together; the set is cleared only right before all the frames are
     * rebuilt.
     */
    private final Set<Integer> selectedPositions = new HashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(@NonNull Context context) {
        this(context, null);
    }

    public TagFlowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        tagAdapter = adapter;
        // The layout registers itself first, so a later data change in the adapter calls onChanged
        // and rebuilds the tags.
        tagAdapter.setOnDataChangedListener(this);
        // Positions from an earlier adapter mean nothing now; changeAdapter adds back the ones the
        // new adapter selects.
        selectedPositions.clear();
        changeAdapter();
    }

    /**
     * A copy of the selected tag positions.
     */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(selectedPositions);
    }

    @Override
    public void onChanged() {
        selectedPositions.clear();
        changeAdapter();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void changeAdapter() {
        // All old frames are dropped and each tag is built again from scratch, so no earlier
        // selection survives.
        removeAllViews();
        // The raw type lets the Object item be passed back to getView and setSelected whatever the
        // adapter's element type is.
        TagAdapter adapter = tagAdapter;
        Set<Integer> preset = adapter.getSelectedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            View tagView = adapter.getView(this, i, item);
            TagView container = new TagView(getContext());
            // The tag view takes its drawable state from its frame, so when the frame is checked
            // the tag's background shows the checked state.
            tagView.setDuplicateParentStateEnabled(true);
            // The tag's own layout params go to the frame, so the frame is the view FlowLayout
            // positions; without them each frame gets a 5 dp margin on every side.
            if (tagView.getLayoutParams() != null) {
                container.setLayoutParams(tagView.getLayoutParams());
            } else {
                int margin = (int) (5 * getResources().getDisplayMetrics().density);
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
                container.setLayoutParams(lp);
            }
            // The tag view fills its frame, so the frame's size comes from the tag view's own
            // size.
            tagView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            container.addView(tagView);
            addView(container);

            // A tag starts checked if it is in the adapter's preset list or the adapter's
            // setSelected returns true for it. setChildChecked also records the position and calls
            // onSelected, but no select listener is called while the tags are built.
            if (preset.contains(i) || adapter.setSelected(i, item)) {
                setChildChecked(i, container);
            }
            // A non-clickable tag view does not take the tap, so it reaches the frame's click
            // listener.
            tagView.setClickable(false);
            final int position = i;
            container.setOnClickListener(v -> {
                // The selection is updated before the tag click listener runs, so that listener
                // already sees the new state.
                doSelect(container, position);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(container, position, TagFlowLayout.this);
                }
            });
        }
    }

    private void setChildChecked(int position, TagView view) {
        view.setChecked(true);
        selectedPositions.add(position);
        tagAdapter.onSelected(position, view.getTagView());
    }

    private void setChildUnChecked(int position, TagView view) {
        view.setChecked(false);
        selectedPositions.remove(position);
        tagAdapter.onUnselected(position, view.getTagView());
    }

    private void doSelect(TagView child, int position) {
        if (child.isChecked()) {
            setChildUnChecked(position, child);
        } else {
            setChildChecked(position, child);
        }
        if (onSelectListener != null) {
            // The listener receives a copy, so changing it does not alter this layout's selection.
            onSelectListener.onSelectChanged(new HashSet<>(selectedPositions));
        }
    }

    /**
     * The checkable frame around one tag view.
     */
    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        View getTagView() {
            return getChildAt(0);
        }

        @Override
        public int[] onCreateDrawableState(int extraSpace) {
            // One extra slot is asked for, so there is room to merge state_checked in when the
            // frame is checked.
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked()) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                // Refreshing rebuilds the drawable state through onCreateDrawableState, and the
                // tag view, which duplicates its parent's state, updates with it.
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}
