/*
 * Binds the item_rv_image_in_result layout, whose root is a MaterialCardView, to typed fields so
 * callers skip their own id lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds seven child views by id in a fixed order and constructs the binding
 * only when every one is present. All fields are final and set once in the private constructor, so
 * an instance stays tied to the single tree it was made from.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telladex.aigenerator.R;

public final class ItemRvImageInResultBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView btnDislike;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView btnReport;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout likeDislikeLayout;

  private ItemRvImageInResultBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView btnDislike, @NonNull ImageView btnLike, @NonNull ImageView btnReport,
      @NonNull Guideline guideline, @NonNull ImageView imagePreview, @NonNull ImageView imageView,
      @NonNull LinearLayout likeDislikeLayout) {
    this.rootView = rootView;
    this.btnDislike = btnDislike;
    this.btnLike = btnLike;
    this.btnReport = btnReport;
    this.guideline = guideline;
    this.imagePreview = imagePreview;
    this.imageView = imageView;
    this.likeDislikeLayout = likeDislikeLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvImageInResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvImageInResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only lends its layout params, and attaching
    // is done by hand below. Passing attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_rv_image_in_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvImageInResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a null result breaks out with the matching id. If
    // btn_dislike and btn_like exist but btn_report does not, id holds R.id.btn_report and the
    // remaining four lookups never run.
    missingId: {
      id = R.id.btn_dislike;
      ImageView btnDislike = ViewBindings.findChildViewById(rootView, id);
      if (btnDislike == null) {
        break missingId;
      }

      id = R.id.btn_like;
      ImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_report;
      ImageView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.like_dislike_layout;
      LinearLayout likeDislikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeDislikeLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a MaterialCardView.
      return new ItemRvImageInResultBinding((MaterialCardView) rootView, btnDislike, btnLike,
          btnReport, guideline, imagePreview, imageView, likeDislikeLayout);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
