/*
 * Shows a full-screen single-choice list of fixed contact-problem reasons and passes the chosen
 * reason's text to a listener. onCreate wires the close, cancel and confirm buttons, disables
 * confirm, and then calls setupReasonList. setupReasonList fills the shared adapter with one entry
 * per REASONS string, using the array index as the id. Tapping an unchecked row unchecks the first
 * checked row, checks the tapped one and enables confirm. Confirm scans the adapter for the
 * checked entry and hands its content to selectListener, or shows a toast if none is checked; it
 * does not dismiss the dialog.
 */
package dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ComplaintCheckListAdapter;
import app.util.ToastUtils;
import app.binding.ProjectDetailBinding;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.telriro.android.xiangmubangbang.base.BaseDialog;
import com.telriro.android.xiangmubangbang.model.responsedto.ComplaintListResponse;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseQuickAdapter;

public class ContactFeedBackDialog extends BaseDialog<ProjectDetailBinding> {

    public static final String TAG = "ContactFeedBackDialog";

    /**
     * Reason texts in display order; each index becomes the id of its list entry, so "其他问题" gets
     * id 3.
     */
    public static final String[] REASONS = {"微信号不存在/无法添加"
            , "微信二维码无法识别/提示操作频繁"
            , "电话号码错误，无法拨通", "其他问题"};
    /**
     * Holds the reason entries and their checked flags; both the row click handler and the confirm
     * button read this same instance.
     */
    public final ComplaintCheckListAdapter adapter = new ComplaintCheckListAdapter();

    public interface ReasonSelectListener {
        void onReasonSelected(String value);
    }

    /**
     * Receives the checked reason's content when confirm is pressed; if it is null, confirm only
     * performs the scan.
     */
    public ReasonSelectListener selectListener;

    public ContactFeedBackDialog(Context context) {
        super(context);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public ProjectDetailBinding createBinding() {
        return ProjectDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Relies on the binding already existing, which is why onCreate calls it last. The list is
     * cleared before entries are added, so the rows always appear in REASONS order.
     */
    public final void setupReasonList() {
        binding.itemList.setNestedScrollingEnabled(false);
        binding.itemList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ComplaintListResponse.Data>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<ComplaintListResponse.Data, ?> baseRecyclerAdapter, @NonNull View itemView, int position) {
                ComplaintListResponse.Data ItemData = baseRecyclerAdapter.getItem(position);
                if (ItemData == null) {
                    return;
                }
                // Tapping the row that is already checked does nothing, so a choice can never be
                // cleared by tapping it again.
                if (ItemData.isChecked()) {
                    return;
                }
                // Single choice: uncheck the previously checked reason
                int lastCheckIndex = 0;
                // Stops at the first checked entry. If nothing is checked yet, lastCheckIndex
                // stays 0 and row 0 is simply redrawn.
                for (int i = 0; i < baseRecyclerAdapter.getItems().size(); i++) {
                    ComplaintListResponse.Data data = baseRecyclerAdapter.getItem(i);
                    if (data == null) {
                        continue;
                    }
                    if (data.isChecked()) {
                        lastCheckIndex = i;
                        data.setChecked(false);
                        break;
                    }
                }
                ItemData.setChecked(true);
                // Both rows are redrawn, the old one as unchecked and the tapped one as checked.
                // For example, moving from row 2 to row 0 refreshes row 2 and then row 0.
                baseRecyclerAdapter.notifyItemChanged(lastCheckIndex);
                baseRecyclerAdapter.notifyItemChanged(position);
                // Confirm stays disabled until the first selection. Because a choice cannot be
                // cleared, it then stays enabled.
                binding.secondButton.setEnabled(true);
            }
        });
        binding.itemList.setAdapter(adapter);
        adapter.submitList(null);

        // Each reason becomes a fresh unchecked entry, for example index 1 gives id 1 with the
        // QR-code reason text.
        for (int i = 0; i < REASONS.length; i++) {
            ComplaintListResponse.Data Data = new ComplaintListResponse.Data();
            Data.setId(i);
            Data.setContent(REASONS[i]);
            adapter.add(Data);
        }
    }

    /**
     * Closing through the outer frame dismisses without notifying selectListener.
     */
    public final void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Cancel behaves like close: it dismisses and reports no reason.
     */
    public final void onCancelClick(View view) {
        dismiss();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Touches on the outer frame go to the base class's pressListener, and a click there
        // closes the dialog.
        binding.contentFrame.setOnTouchListener(pressListener);
        binding.contentFrame.setOnClickListener(this::onCloseClick);
        binding.firstButton.setOnClickListener(this::onCancelClick);
        // Disabled at start so a reason has to be picked before confirm can be used.
        binding.secondButton.setEnabled(false);

        binding.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                // adapter is final and initialised at construction, so this check always passes.
                if (adapter != null) {
                    ComplaintListResponse.Data checkData = null;
                    for (ComplaintListResponse.Data Data : adapter.getItems()) {
                        if (Data.isChecked()) {
                            checkData = Data;
                            break;
                        }
                    }
                    // Fallback for when no entry carries a checked flag.
                    if (checkData == null) {
                        ToastUtils.showToast("请选择异常类型");
                    } else {
                        // String.valueOf turns a null content into the text "null" rather than
                        // throwing.
                        String content = String.valueOf(checkData.getContent());
                        if (selectListener != null) {
                            selectListener.onReasonSelected(content);
                        }
                    }
                }
            }
        });
        setupReasonList();
    }

    public void setSelectListener(ReasonSelectListener selectListener) {
        this.selectListener = selectListener;
    }

}
