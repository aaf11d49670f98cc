/*
 * Binds the item_user_image layout, a LinearLayout root, to an ImageView ivOption and a TextView
 * tvTitle. Both inflate overloads funnel into bind, which resolves the two children by id and
 * throws naming the first absent one.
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

import com.telladex.aigenerator.R;

public final class ItemUserImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final TextView tvTitle;

  private ItemUserImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOption,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivOption = ivOption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent's layout params, and attaching is done afterward with
    // addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // ivOption is searched first. If it exists and tvTitle does not, id ends at R.id.tvTitle when
    // the block is left.
    missingId: {
      id = R.id.ivOption;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException follows if the root is not a LinearLayout.
      return new ItemUserImageBinding((LinearLayout) rootView, ivOption, tvTitle);
    }
    // Converting the id to its resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
