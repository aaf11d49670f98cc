/*
 * Binds the item_rv_image_pro layout, rooted in a MaterialCardView, to five typed children,
 * including a BlurView and a LinearLayout named containerGradient. Creation goes through the
 * inflate overloads into bind. bind looks up blur, containerGradient, image_preview, image_view
 * and tvProLabel in that order and returns a binding only when none is missing. The fields never
 * change after the private constructor assigns them.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telladex.aigenerator.R;

import eightbitlab.com.blurview.BlurView;

public final class ItemRvImageProBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final BlurView blur;

  @NonNull
  public final LinearLayout containerGradient;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvProLabel;

  private ItemRvImageProBinding(@NonNull MaterialCardView rootView, @NonNull BlurView blur,
      @NonNull LinearLayout containerGradient, @NonNull ImageView imagePreview,
      @NonNull ImageView imageView, @NonNull TextView tvProLabel) {
    this.rootView = rootView;
    this.blur = blur;
    this.containerGradient = containerGradient;
    this.imagePreview = imagePreview;
    this.imageView = imageView;
    this.tvProLabel = tvProLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvImageProBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container layout params
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvImageProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same end state as letting the
    // inflater attach, while still returning the item root instead of the parent. A null parent
    // with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_rv_image_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvImageProBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If blur is found but containerGradient is not, the break leaves id set to
    // R.id.containerGradient, and the three later lookups are skipped.
    missingId: {
      id = R.id.blur;
      BlurView blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.containerGradient;
      LinearLayout containerGradient = ViewBindings.findChildViewById(rootView, id);
      if (containerGradient == null) {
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

      id = R.id.tvProLabel;
      TextView tvProLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProLabel == null) {
        break missingId;
      }

      return new ItemRvImageProBinding((MaterialCardView) rootView, blur, containerGradient,
          imagePreview, imageView, tvProLabel);
    }
    // The thrown NullPointerException carries the resource name of that first missing id, not the
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
