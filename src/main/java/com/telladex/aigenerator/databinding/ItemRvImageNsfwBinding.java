/*
 * Binds the item_rv_image_nsfw layout, rooted in a MaterialCardView, to four typed child fields:
 * image_preview, ivNsfwLogo, tvDescription and tvTitle. The inflate overloads create the tree and
 * delegate to bind. bind searches for each child by id and either builds the binding or throws,
 * naming the first view it could not find.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telladex.aigenerator.R;

public final class ItemRvImageNsfwBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final ImageView ivNsfwLogo;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ItemRvImageNsfwBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imagePreview, @NonNull ImageView ivNsfwLogo,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imagePreview = imagePreview;
    this.ivNsfwLogo = ivNsfwLogo;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvImageNsfwBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are taken from a container, and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvImageNsfwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than by the inflater, so a true value
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_image_nsfw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvImageNsfwBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the error. With image_preview present but ivNsfwLogo absent, the block
    // exits holding R.id.ivNsfwLogo even if tvDescription is also missing.
    missingId: {
      id = R.id.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.ivNsfwLogo;
      ImageView ivNsfwLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivNsfwLogo == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups return views; a root of any class other than
      // MaterialCardView fails the cast.
      return new ItemRvImageNsfwBinding((MaterialCardView) rootView, imagePreview, ivNsfwLogo,
          tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
