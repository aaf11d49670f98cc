/*
 * Gives typed access to the fragment_image_full_size layout, whose root is a FrameLayout. inflate
 * creates the layout and passes it to bind, which looks up ten ids in order. Nine become plain
 * view fields, while the view found for layout_image_details is handed to
 * LayoutImageDetailsBinding.bind and kept as a nested binding. The first id not found stops the
 * lookups and is named in the thrown exception.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telladex.aigenerator.R;

public final class FragmentImageFullSizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ImageView btnResultBack;

  @NonNull
  public final TextView currentPos;

  @NonNull
  public final ImageView btnDelete;

  /**
   * A binding object, not a view: it wraps the view found by layout_image_details and gives access
   * through it.
   */
  @NonNull
  public final LayoutImageDetailsBinding layoutImageDetails;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final ImageView btnResultShare;

  @NonNull
  public final ImageView btnReCreate;

  @NonNull
  public final TextView tvReCreate;

  /**
   * Receives the nested LayoutImageDetailsBinding already built by bind, alongside the nine plain
   * views.
   */
  private FragmentImageFullSizeBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 viewPager,
      @NonNull LinearLayout layoutTop,
      @NonNull ImageView btnResultBack,
      @NonNull TextView currentPos,
      @NonNull ImageView btnDelete,
      @NonNull LayoutImageDetailsBinding layoutImageDetails,
      @NonNull ImageView btnDownload,
      @NonNull ImageView btnResultShare,
      @NonNull ImageView btnReCreate,
      @NonNull TextView tvReCreate) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.layoutTop = layoutTop;
    this.btnResultBack = btnResultBack;
    this.currentPos = currentPos;
    this.btnDelete = btnDelete;
    this.layoutImageDetails = layoutImageDetails;
    this.btnDownload = btnDownload;
    this.btnResultShare = btnResultShare;
    this.btnReCreate = btnReCreate;
    this.tvReCreate = tvReCreate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment; the caller adds getRoot wherever it is needed.
   */
  @NonNull
  public static FragmentImageFullSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageFullSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's root itself, which is what bind
    // needs; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_image_full_size, parent, false);
    // parent must be non-null here whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageFullSizeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.btn_result_back;
      ImageView btnResultBack = ViewBindings.findChildViewById(rootView, id);
      if (btnResultBack == null) {
        break missingId;
      }

      id = R.id.current_pos;
      TextView currentPos = ViewBindings.findChildViewById(rootView, id);
      if (currentPos == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.layout_image_details;
      // Looked up as a plain View, since its type only matters to the nested binding built from
      // it.
      View layoutImageDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageDetails == null) {
        break missingId;
      }
      // Built before the remaining four lookups; if one of them then fails, the exception is
      // thrown and this nested binding is discarded.
      LayoutImageDetailsBinding binding_layoutImageDetails = LayoutImageDetailsBinding.bind(layoutImageDetails);

      id = R.id.btn_download;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_result_share;
      ImageView btnResultShare = ViewBindings.findChildViewById(rootView, id);
      if (btnResultShare == null) {
        break missingId;
      }

      id = R.id.btn_re_create;
      ImageView btnReCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnReCreate == null) {
        break missingId;
      }

      id = R.id.tv_re_create;
      TextView tvReCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvReCreate == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentImageFullSizeBinding((FrameLayout) rootView, viewPager, layoutTop, btnResultBack, currentPos, btnDelete, binding_layoutImageDetails, btnDownload, btnResultShare, btnReCreate, tvReCreate);
    }
    // Example: with only tv_re_create absent, nine lookups and the nested bind succeed, then the
    // tenth breaks out and the message names tv_re_create.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
