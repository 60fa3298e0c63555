package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telriro.android.xiangmubangbang.R;

/**
 * Binds layout D0: a RecyclerView inside a SmartRefreshLayout, plus the rlEmptyView group and its
 * three text views. All seven views must exist.
 */
public final class RefreshListBinding3 implements q2.b_2 {
  @e.o0_2
  public final LinearLayout rootView;

  @e.o0_2
  public final RecyclerView mRecyclerView;

  @e.o0_2
  public final SmartRefreshLayout smartRefreshLayout;

  @e.o0_2
  public final LinearLayout rlEmptyView;

  @e.o0_2
  public final TextView tvUploadSetEmptyMsg;

  @e.o0_2
  public final TextView tvUploadSetEmptyErrorInfo;

  @e.o0_2
  public final TextView tvReload;

  public RefreshListBinding3(@e.o0_2 LinearLayout rootView,
      @e.o0_2 RecyclerView mRecyclerView, @e.o0_2 SmartRefreshLayout smartRefreshLayout,
      @e.o0_2 LinearLayout rlEmptyView, @e.o0_2 TextView tvUploadSetEmptyMsg,
      @e.o0_2 TextView tvUploadSetEmptyErrorInfo, @e.o0_2 TextView tvReload) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.rlEmptyView = rlEmptyView;
    this.tvUploadSetEmptyMsg = tvUploadSetEmptyMsg;
    this.tvUploadSetEmptyErrorInfo = tvUploadSetEmptyErrorInfo;
    this.tvReload = tvReload;
  }

  @Override
  @e.o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @e.o0_2
  public static RefreshListBinding3 inflate(@e.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e.o0_2
  public static RefreshListBinding3 inflate(@e.o0_2 LayoutInflater inflater,
      @e.q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens below. A null parent works
    // when attachToParent is false and throws when it is true.
    View root = inflater.inflate(R.layout.D0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e.o0_2
  public static RefreshListBinding3 bind(@e.o0_2 View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and id is reassigned before each one. The exception therefore
    // names the first absent view, even if later ones are also missing.
    missingId: {
      id = R.Id.A3;
      // A view with this id but of another type causes a ClassCastException here, not the
      // missing-view message.
      RecyclerView mRecyclerView = (RecyclerView) q2.c_2.a(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.Id.M3;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) q2.c_2.a(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.Id.Q3;
      LinearLayout rlEmptyView = (LinearLayout) q2.c_2.a(rootView, id);
      if (rlEmptyView == null) {
        break missingId;
      }

      id = R.Id.u6;
      TextView tvUploadSetEmptyMsg = (TextView) q2.c_2.a(rootView, id);
      if (tvUploadSetEmptyMsg == null) {
        break missingId;
      }

      id = R.Id.v6;
      TextView tvUploadSetEmptyErrorInfo = (TextView) q2.c_2.a(rootView, id);
      if (tvUploadSetEmptyErrorInfo == null) {
        break missingId;
      }

      id = R.Id.w6;
      TextView tvReload = (TextView) q2.c_2.a(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      return new RefreshListBinding3((LinearLayout) rootView, mRecyclerView, smartRefreshLayout,
          rlEmptyView, tvUploadSetEmptyMsg, tvUploadSetEmptyErrorInfo, tvReload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
