/*
 * Binds the item_image layout, whose root view is itself the ImageView. There is no child lookup,
 * so imageViewAiResult and getRoot() return the same object.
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

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageViewAiResult;

  private ItemImageBinding(@NonNull ImageView rootView, @NonNull ImageView imageViewAiResult) {
    this.rootView = rootView;
    this.imageViewAiResult = imageViewAiResult;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // bind checks for null explicitly, so a null root fails here with the message "rootView"
    // rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the image view itself, and the cast throws ClassCastException if the layout's
    // root is any other kind of view.
    ImageView imageViewAiResult = (ImageView) rootView;

    return new ItemImageBinding((ImageView) rootView, imageViewAiResult);
  }
}
