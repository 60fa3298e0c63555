package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import com.telriro.android.xiangmubangbang.model.responsedto.AutoCommentTextListResponse;

import app.binding.CheckItemBinding;

import e.o0_2;
import e.q0_2;

import k7.h_2;

public class AutoCommentAdapter extends h_2<AutoCommentTextListResponse.Data, BaseViewHolder<CheckItemBinding>> {

    @Override
    public void S(@o0_2 BaseViewHolder<CheckItemBinding> holder, int position, @q0_2 AutoCommentTextListResponse.Data item) {
        // A null item leaves the row exactly as it was last bound.
        if (item == null) {
            return;
        }
        // Only 1 counts as selected; any other value unchecks. Both branches set the box, so a
        // reused row never keeps another row's check state.
        if (item.getIs_selected() == 1) {
            holder.binding.checkBox.u(true, true);
        } else {
            holder.binding.checkBox.u(false, false);
        }

        holder.binding.label.setText(item.getText());
    }

    @o0_2
    @Override
    public BaseViewHolder<CheckItemBinding> U(@o0_2 Context context, @o0_2 ViewGroup parent, int viewType) {
        CheckItemBinding binding = CheckItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseViewHolder<>(binding);
    }
}
