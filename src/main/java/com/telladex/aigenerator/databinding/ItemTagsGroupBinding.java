/*
 * Binds the item_tags_group layout, a LinearLayout root, to its single ChipGroup chipGroupTags.
 * The inflate overloads create the tree and pass its root to bind, which finds the chip group by
 * id or throws.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.telladex.aigenerator.R;

public final class ItemTagsGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroupTags;

  private ItemTagsGroupBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chipGroupTags) {
    this.rootView = rootView;
    this.chipGroupTags = chipGroupTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is added by hand when attachToParent is true,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_tags_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagsGroupBinding bind(@NonNull View rootView) {
    // With just one child to find, the check throws directly instead of leaving a labeled block,
    // and the message carries the resource name of chip_group_tags.
    int id = R.id.chip_group_tags;
    ChipGroup chipGroupTags = ViewBindings.findChildViewById(rootView, id);
    if (chipGroupTags == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new ItemTagsGroupBinding((LinearLayout) rootView, chipGroupTags);
  }
}
