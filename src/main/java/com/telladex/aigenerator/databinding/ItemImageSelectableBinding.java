/*
 * Holds the item_image_selectable layout, a ConstraintLayout root with three ImageViews, as typed
 * fields. inflate builds the tree from that resource, optionally adds it to a parent, and passes
 * it to bind. bind resolves the three images by id and only constructs a binding once all are
 * found, otherwise it throws.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telladex.aigenerator.R;

public final class ItemImageSelectableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewAiResult;

  @NonNull
  public final ImageView imageViewAlpha;

  @NonNull
  public final ImageView imageViewCheckbox;

  private ItemImageSelectableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewAiResult, @NonNull ImageView imageViewAlpha,
      @NonNull ImageView imageViewCheckbox) {
    this.rootView = rootView;
    this.imageViewAiResult = imageViewAiResult;
    this.imageViewAlpha = imageViewAlpha;
    this.imageViewCheckbox = imageViewCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are derived for the root and nothing is attached, so the
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSelectableBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Lookups go ai result, alpha, checkbox. A missing one breaks out of this block past the
    // return, so the throw below reports the first absent view.
    missingId: {
      id = R.id.image_view_ai_result;
      ImageView imageViewAiResult = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAiResult == null) {
        break missingId;
      }

      id = R.id.image_view_alpha;
      ImageView imageViewAlpha = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAlpha == null) {
        break missingId;
      }

      id = R.id.image_view_checkbox;
      ImageView imageViewCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheckbox == null) {
        break missingId;
      }

      // All three images were found here, and the cast needs the root to be a ConstraintLayout.
      return new ItemImageSelectableBinding((ConstraintLayout) rootView, imageViewAiResult,
          imageViewAlpha, imageViewCheckbox);
    }
    // Converts the id left by the failed lookup into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
