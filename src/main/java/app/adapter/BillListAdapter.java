/*
 * Shows one bill entry per row: the type name, the amount with a sign and the creation time. Type
 * names come from a static map of change-type codes. The sign depends on whether the code is one
 * of the two outgoing types.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import com.telriro.android.xiangmubangbang.model.responsedto.MyBillListResponse;

import java.util.HashMap;
import java.util.Map;

import app.binding.ResizableImageBinding;
import app.util.TimeUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.BaseRecyclerAdapter;

public class BillListAdapter extends BaseRecyclerAdapter<MyBillListResponse.Data.Item, BaseViewHolder<ResizableImageBinding>> {

    /**
     * The map is static, so every adapter instance shares it, and getTypeName reads it.
     */
    public static final Map<Integer, String> CHANGE_TYPE_NAMES = new HashMap<>();

    /**
     * Each construction clears and refills the shared map with the same eight entries. Codes 1 to
     * 8 map to labels such as withdrawal (1), refund (2) and manual back-office deduction (8).
     */
    public BillListAdapter() {
        CHANGE_TYPE_NAMES.clear();
        CHANGE_TYPE_NAMES.put(1, "提现");
        CHANGE_TYPE_NAMES.put(2, "退款");
        CHANGE_TYPE_NAMES.put(3, "提现失败收入");
        CHANGE_TYPE_NAMES.put(4, "邀请用户完善信息收入");
        CHANGE_TYPE_NAMES.put(5, "邀请用户发布资源收入");
        CHANGE_TYPE_NAMES.put(6, "管道收益");
        CHANGE_TYPE_NAMES.put(7, "次日登录收益");
        CHANGE_TYPE_NAMES.put(8, "后台人工扣款");
    }

    @NonNull
    @Override
    public BaseViewHolder<ResizableImageBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        ResizableImageBinding binding = ResizableImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseViewHolder<>(binding);
    }

    public final String formatSignedAmount(int changeType, String amount) {
        // Only withdrawal (1) and manual deduction (8) count as money going out. For example, type
        // 8 with amount "5.00" gives "-5.00", while type 2 with "5.00" gives "+5.00".
        boolean isExpense = changeType == 1 || changeType == 8;
        return isExpense ? "-" + amount : "+" + amount;
    }

    public final String getTypeName(int changeType) {
        // A code missing from the map, such as 9, yields an empty string rather than null.
        return CHANGE_TYPE_NAMES.containsKey(changeType) ? CHANGE_TYPE_NAMES.get(changeType) : "";
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<ResizableImageBinding> holder, int position, @Nullable MyBillListResponse.Data.Item item) {
        if (item == null) {
            return;
        }

        holder.binding.thirdText.setText(getTypeName(item.getChange_type()));
        holder.binding.firstText.setText(formatSignedAmount(item.getChange_type(), item.getAmount()));
        // create_time is multiplied by 1000, which treats it as seconds and converts it to
        // milliseconds. The long literal makes the multiplication run in long arithmetic.
        holder.binding.secondText.setText(TimeUtils.formatDateTime(item.getCreate_time() * 1000L));
    }
}
