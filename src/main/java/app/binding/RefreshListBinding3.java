/*
 * Binds a pull-to-refresh list with an empty-state panel: a RecyclerView, a SmartRefreshLayout, a
 * LinearLayout container and three TextViews under a LinearLayout root from R.layout.D0. bind
 * resolves the six children in order. The constructor stores them in fields named differently from
 * its parameters, for example rlEmptyView goes into emptyContainer. Any missing child stops
 * binding with a NullPointerException naming its resource id, so every constructed binding has all
 * six references set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telriro.android.xiangmubangbang.R;

public final class RefreshListBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Receives the rlEmptyView parameter. The three TextViews that follow come from
   * tvUploadSetEmptyMsg, tvUploadSetEmptyErrorInfo and tvReload, in that order.
   */
  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  /**
   * Arguments are assigned by position, so the three TextView parameters must arrive in the order
   * bind finds them: R.id.u6, then v6, then w6.
   */
  public RefreshListBinding3(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull LinearLayout rlEmptyView, @NonNull TextView tvUploadSetEmptyMsg,
      @NonNull TextView tvUploadSetEmptyErrorInfo, @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.recyclerView = mRecyclerView;
    this.refreshLayout = smartRefreshLayout;
    this.emptyContainer = rlEmptyView;
    this.titleText = tvUploadSetEmptyMsg;
    this.subtitleText = tvUploadSetEmptyErrorInfo;
    this.actionText = tvReload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; the parent, if any, only supplies layout params until addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.D0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding3 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // R.id.A3 and R.id.M3 are also the ids ToolbarListBinding reads for its RecyclerView and
      // SmartRefreshLayout.
      id = R.id.A3;
      RecyclerView mRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.M3;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.Q3;
      LinearLayout rlEmptyView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyView == null) {
        break missingId;
      }

      id = R.id.u6;
      TextView tvUploadSetEmptyMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUploadSetEmptyMsg == null) {
        break missingId;
      }

      id = R.id.v6;
      TextView tvUploadSetEmptyErrorInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUploadSetEmptyErrorInfo == null) {
        break missingId;
      }

      id = R.id.w6;
      TextView tvReload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new RefreshListBinding3((LinearLayout) rootView, mRecyclerView, smartRefreshLayout,
          rlEmptyView, tvUploadSetEmptyMsg, tvUploadSetEmptyErrorInfo, tvReload);
    }
    // If, say, only R.id.w6 is absent, the five earlier lookups pass and the message names the w6
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
