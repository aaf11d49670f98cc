/*
 * Binds the item_standart_image layout, whose root is a MaterialCardView, to an ImageView
 * ivStandardImage and a TextView tvTitle. Both inflate overloads end in bind, which needs both
 * children present and otherwise throws with the name of the first one missing.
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

public final class ItemStandartImageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivStandardImage;

  @NonNull
  public final TextView tvTitle;

  private ItemStandartImageBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivStandardImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivStandardImage = ivStandardImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStandartImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStandartImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout params come from parent here, and the view joins parent through addView
    // below, so attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.item_standart_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStandartImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // ivStandardImage is checked first, so when both children are absent the error reports
    // R.id.ivStandardImage.
    missingId: {
      id = R.id.ivStandardImage;
      ImageView ivStandardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStandardImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless rootView is a MaterialCardView.
      return new ItemStandartImageBinding((MaterialCardView) rootView, ivStandardImage, tvTitle);
    }
    // Only reached through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
