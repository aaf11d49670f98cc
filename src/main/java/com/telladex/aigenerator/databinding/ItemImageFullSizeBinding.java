/*
 * Binds the item_image_full_size layout, whose single view is an ImageView serving both as root
 * and as imageViewAiResult. inflate builds it from the resource and bind wraps it without
 * searching for children.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telladex.aigenerator.R;

public final class ItemImageFullSizeBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageViewAiResult;

  private ItemImageFullSizeBinding(@NonNull ImageView rootView,
      @NonNull ImageView imageViewAiResult) {
    this.rootView = rootView;
    this.imageViewAiResult = imageViewAiResult;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageFullSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageFullSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_full_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageFullSizeBinding bind(@NonNull View rootView) {
    // A null argument is rejected up front with NullPointerException("rootView"), despite the
    // NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id is checked. Any ImageView passed in is accepted as both fields, while other view types
    // fail this cast.
    ImageView imageViewAiResult = (ImageView) rootView;

    return new ItemImageFullSizeBinding((ImageView) rootView, imageViewAiResult);
  }
}
