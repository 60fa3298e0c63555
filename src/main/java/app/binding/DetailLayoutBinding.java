/*
 * Binds the views of layout R.layout.c0 to typed final fields, so callers reach each widget
 * without repeated lookups. inflate builds the view tree from that layout, attaches it to a parent
 * only on request, and hands the new root to bind. bind looks up twenty-two child views by id in a
 * fixed order. It wraps the two included subtrees in their own binding objects and passes
 * everything to the constructor. Once built, an instance never changes and returns its
 * ConstraintLayout root from getRoot. If any id is absent, no instance is made and a
 * NullPointerException names the first missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.ClickSpanTextView;
import com.telriro.android.xiangmubangbang.view.NoScrollRecyclerView;
import com.telriro.android.xiangmubangbang.view.ResizableImageView;
import com.telriro.android.xiangmubangbang.view.ShadowLayout;
import com.telriro.android.xiangmubangbang.view.springback.SpringBackLayout;

/**
 * Holds one reference per looked-up view plus the root; every field is final and set only in the
 * constructor, so a binding stays fixed after bind returns it.
 */
public final class DetailLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so a root of
   * another class fails with ClassCastException before any instance exists.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final androidx.cardview.widget.CardView topCard;

  @NonNull
  public final androidx.cardview.widget.CardView card;

  @NonNull
  public final ShadowLayout cardView;

  /**
   * A child binding built from the view found at R.id.p1 rather than a raw view; the widgets
   * inside that included subtree are reached through it.
   */
  @NonNull
  public final VipHonorBinding headerBinding;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ResizableImageView previewImage;

  @NonNull
  public final ImageView imageThree;

  /**
   * Child binding for the subtree found at R.id.i2, built the same way as headerBinding but with
   * AvatarCardBinding.
   */
  @NonNull
  public final AvatarCardBinding footerBinding;

  @NonNull
  public final NoScrollRecyclerView listOne;

  @NonNull
  public final NoScrollRecyclerView listTwo;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final SpringBackLayout springBackLayout;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final androidx.cardview.widget.CardView titleBar;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final ClickSpanTextView descriptionText;

  @NonNull
  public final TextView webView2;

  @NonNull
  public final ResizableImageView webView3;

  @NonNull
  public final View dividerThree;

  /**
   * Only stores its arguments; it performs no lookups and no null checks, so a direct caller must
   * supply matching views itself, while bind guarantees each one was found first.
   */
  public DetailLayoutBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull Button button2, @NonNull Button button3, @NonNull CardView cardTop,
      @NonNull CardView card, @NonNull ShadowLayout cardView, @NonNull VipHonorBinding include,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ResizableImageView imageView5, @NonNull ImageView imageView7,
      @NonNull AvatarCardBinding include3, @NonNull NoScrollRecyclerView recyclerView,
      @NonNull NoScrollRecyclerView recyclerView1, @NonNull NestedScrollView scrollView2,
      @NonNull SpringBackLayout swipe, @NonNull View view, @NonNull CardView view1,
      @NonNull View view2, @NonNull ClickSpanTextView webView, @NonNull TextView webView2,
      @NonNull ResizableImageView webView3, @NonNull View webView4) {
    this.rootView = rootView;
    this.primaryButton = button2;
    this.secondaryButton = button3;
    this.topCard = cardTop;
    this.card = card;
    this.cardView = cardView;
    this.headerBinding = include;
    this.imageOne = imageView1;
    this.imageTwo = imageView2;
    this.previewImage = imageView5;
    this.imageThree = imageView7;
    this.footerBinding = include3;
    this.listOne = recyclerView;
    this.listTwo = recyclerView1;
    this.scrollView = scrollView2;
    this.springBackLayout = swipe;
    this.dividerOne = view;
    this.titleBar = view1;
    this.dividerTwo = view2;
    this.descriptionText = webView;
    this.webView2 = webView2;
    this.webView3 = webView3;
    this.dividerThree = webView4;
  }

  /**
   * The return type is narrowed from View to ConstraintLayout, so callers get the same root object
   * each time without a cast.
   */
  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent; a
    // given parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.c0, parent, false);
    // Attaching is done here instead; attachToParent true with a null parent throws
    // NullPointerException on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    // The children are resolved only after inflation, so a layout that lacks any expected id fails
    // here even though inflating succeeded.
    return bind(root);
  }

  @NonNull
  public static DetailLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // id is set just before each lookup, so after a break it still holds the id that came back
    // null. Lookups stop at the first miss: if R.id.n0 is absent, R.id.o0 and every later id are
    // never searched, and the message names R.id.n0's resource.
    missingId: {
      id = R.id.o;
      // findChildViewById is generic, so a view of the wrong class at this id throws
      // ClassCastException on assignment instead of taking the missing-view path.
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.y;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.j0;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.n0;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.o0;
      ShadowLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.p1;
      // The include is first found as a plain View, so a missing include reports R.id.p1 like any
      // other id.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // VipHonorBinding.bind runs only once the view exists; anything it throws leaves this method
      // unchanged, since nothing here catches it.
      VipHonorBinding binding_include = VipHonorBinding.bind(include);

      id = R.id.y1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.X1;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.a2;
      ResizableImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.b2;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.i2;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      // Same pattern as the R.id.p1 include: the view must be found before AvatarCardBinding.bind
      // is run on it.
      AvatarCardBinding binding_include3 = AvatarCardBinding.bind(include3);

      id = R.id.I3;
      NoScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.K3;
      NoScrollRecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.o4;
      NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.z4;
      SpringBackLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.F4;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.Q4;
      CardView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.S4;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.f8;
      ClickSpanTextView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.i8;
      TextView webView2 = ViewBindings.findChildViewById(rootView, id);
      if (webView2 == null) {
        break missingId;
      }

      id = R.id.W8;
      ResizableImageView webView3 = ViewBindings.findChildViewById(rootView, id);
      if (webView3 == null) {
        break missingId;
      }

      id = R.id.Y8;
      View webView4 = ViewBindings.findChildViewById(rootView, id);
      if (webView4 == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. Argument order must match the constructor
      // because several arguments share a type (three CardViews, three plain Views, three
      // ImageViews, two NoScrollRecyclerViews, two ResizableImageViews), so a swap would compile
      // but wire the wrong widget.
      return new DetailLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          button2, button3, cardTop, card, cardView, binding_include, imageView1, imageView2,
          imageView5, imageView7, binding_include3, recyclerView, recyclerView1, scrollView2, swipe,
          view, view1, view2, webView, webView2, webView3, webView4);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, which becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
