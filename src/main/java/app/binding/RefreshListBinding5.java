package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telriro.android.xiangmubangbang.R;

import e.o0_2;
import e.q0_2;
import q2.b_2;
import q2.c_2;

/**
 * The root view doubles as the refresh layout, so rootView and refreshLayout always refer to the
 * same object.
 */
public final class RefreshListBinding5 implements b_2 {
  @o0_2
  public final SmartRefreshLayout rootView;

  @o0_2
  public final RecyclerView list;

  @o0_2
  public final SmartRefreshLayout refreshLayout;

  public RefreshListBinding5(@o0_2 SmartRefreshLayout rootView, @o0_2 RecyclerView list,
      @o0_2 SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @o0_2
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static RefreshListBinding5 inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static RefreshListBinding5 inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is handled below.
    View root = inflater.inflate(R.layout.L1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static RefreshListBinding5 bind(@o0_2 View rootView) {
    // Looks up the required child; if it is missing, jumps to the error below.
    int id;
    missingId: {
      id = R.id.A3;
      RecyclerView list = c_2.a(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The refresh layout is the root itself, not a looked-up child, so it needs no missing
      // check. A root of another type throws ClassCastException here.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new RefreshListBinding5((SmartRefreshLayout) rootView, list, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
