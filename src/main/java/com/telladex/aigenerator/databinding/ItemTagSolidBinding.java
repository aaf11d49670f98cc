/*
 * Binds the item_tag_solid layout, a LinearLayout root holding an ImageView iconClock and a
 * TextView tagText, to typed fields. inflate creates the tree and calls bind, which finds both
 * children by id and builds the binding, or throws naming the one that is missing.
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

public final class ItemTagSolidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconClock;

  @NonNull
  public final TextView tagText;

  private ItemTagSolidBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconClock,
      @NonNull TextView tagText) {
    this.rootView = rootView;
    this.iconClock = iconClock;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagSolidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagSolidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than the inflater, which keeps the returned root
    // the item itself. A true flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_tag_solid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagSolidBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // icon_clock is looked up before tag_text, so a layout lacking both reports icon_clock.
    missingId: {
      id = R.id.icon_clock;
      ImageView iconClock = ViewBindings.findChildViewById(rootView, id);
      if (iconClock == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new ItemTagSolidBinding((LinearLayout) rootView, iconClock, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
