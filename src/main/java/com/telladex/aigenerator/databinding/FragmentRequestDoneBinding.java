/*
 * Wraps the fragment_request_done layout in typed references: eleven plain views plus two included
 * sub-layouts that are exposed as their own binding objects. bind checks children by id in a fixed
 * order. When it reaches an included layout, it finds the container view and hands it straight to
 * that layout's bind before continuing, so construction either finishes fully or stops at the
 * first failure. inflate only creates the tree and delegates to bind.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telladex.aigenerator.R;

public final class FragmentRequestDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final ImageView btnGallery;

  @NonNull
  public final ImageView btnReCreate;

  @NonNull
  public final ImageView btnResultBack;

  @NonNull
  public final ImageView btnResultShare;

  @NonNull
  public final ConstraintLayout imgResultLayout;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * Holds a nested binding rather than a View, built by LayoutImageDetailsBinding.bind from the
   * view found at layout_image_details.
   */
  @NonNull
  public final LayoutImageDetailsBinding layoutImageDetails;

  @NonNull
  public final RecyclerView layoutImgResultRv;

  /**
   * Also a nested binding, built by ItemImageInResultBinding.bind from the view found at
   * layout_img_result_single.
   */
  @NonNull
  public final ItemImageInResultBinding layoutImgResultSingle;

  @NonNull
  public final LottieAnimationView lottieLiked;

  @NonNull
  public final TextView tvReCreate;

  @NonNull
  public final TextView tvResultTitle;

  /**
   * Private, so bind is the only path to an instance and every field is set from a checked lookup.
   */
  private FragmentRequestDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDownload, @NonNull ImageView btnGallery, @NonNull ImageView btnReCreate,
      @NonNull ImageView btnResultBack, @NonNull ImageView btnResultShare,
      @NonNull ConstraintLayout imgResultLayout, @NonNull ConstraintLayout layoutHeader,
      @NonNull LayoutImageDetailsBinding layoutImageDetails,
      @NonNull RecyclerView layoutImgResultRv,
      @NonNull ItemImageInResultBinding layoutImgResultSingle,
      @NonNull LottieAnimationView lottieLiked, @NonNull TextView tvReCreate,
      @NonNull TextView tvResultTitle) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnGallery = btnGallery;
    this.btnReCreate = btnReCreate;
    this.btnResultBack = btnResultBack;
    this.btnResultShare = btnResultShare;
    this.imgResultLayout = imgResultLayout;
    this.layoutHeader = layoutHeader;
    this.layoutImageDetails = layoutImageDetails;
    this.layoutImgResultRv = layoutImgResultRv;
    this.layoutImgResultSingle = layoutImgResultSingle;
    this.lottieLiked = lottieLiked;
    this.tvReCreate = tvReCreate;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only lends layout parameters; a true attachToParent needs
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_request_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestDoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Failed checks break out of the labeled block; the code after it uses the id assigned by the
    // check that failed.
    missingId: {
      id = R.id.btn_download;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      ImageView btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btn_re_create;
      ImageView btnReCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnReCreate == null) {
        break missingId;
      }

      id = R.id.btn_result_back;
      ImageView btnResultBack = ViewBindings.findChildViewById(rootView, id);
      if (btnResultBack == null) {
        break missingId;
      }

      id = R.id.btn_result_share;
      ImageView btnResultShare = ViewBindings.findChildViewById(rootView, id);
      if (btnResultShare == null) {
        break missingId;
      }

      id = R.id.img_result_layout;
      ConstraintLayout imgResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgResultLayout == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_image_details;
      // Looked up as a plain View because it is converted into a binding below rather than stored
      // directly.
      View layoutImageDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageDetails == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws is raised before
      // later ids such as lottie_liked are checked, and does not pass through this method's
      // missingId handling.
      LayoutImageDetailsBinding binding_layoutImageDetails = LayoutImageDetailsBinding.bind(layoutImageDetails);

      id = R.id.layout_img_result_rv;
      RecyclerView layoutImgResultRv = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgResultRv == null) {
        break missingId;
      }

      id = R.id.layout_img_result_single;
      View layoutImgResultSingle = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgResultSingle == null) {
        break missingId;
      }
      // Same pattern for the second include; if both nested layouts made their bind calls throw,
      // only the first one's exception would be seen.
      ItemImageInResultBinding binding_layoutImgResultSingle = ItemImageInResultBinding.bind(layoutImgResultSingle);

      id = R.id.lottie_liked;
      LottieAnimationView lottieLiked = ViewBindings.findChildViewById(rootView, id);
      if (lottieLiked == null) {
        break missingId;
      }

      id = R.id.tv_re_create;
      TextView tvReCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvReCreate == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      // Passes the two nested bindings, not the raw include views; the root cast assumes a
      // ConstraintLayout.
      return new FragmentRequestDoneBinding((ConstraintLayout) rootView, btnDownload, btnGallery,
          btnReCreate, btnResultBack, btnResultShare, imgResultLayout, layoutHeader,
          binding_layoutImageDetails, layoutImgResultRv, binding_layoutImgResultSingle, lottieLiked,
          tvReCreate, tvResultTitle);
    }
    // Reports the first missing id by resource name; e.g. with btn_gallery and tv_result_title
    // both absent, only btn_gallery appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
