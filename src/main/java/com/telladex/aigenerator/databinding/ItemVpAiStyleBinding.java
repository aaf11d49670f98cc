/*
 * Binds the item_vp_ai_style layout, rooted in a ConstraintLayout, to a MaterialCardView
 * containerStyleSlider, a BeforeAndAfterView ivStyleLogo and a TextView tvPro. The inflate
 * overloads create the tree and hand it to bind, which looks the three children up in that order
 * and builds the binding once all exist. Unlike the card-rooted item layouts, the root here is the
 * ConstraintLayout and the card is found among its descendants.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telladex.aigenerator.R;
import com.obdelin.beforeafterslider.custom_view.BeforeAndAfterView;

public final class ItemVpAiStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView containerStyleSlider;

  @NonNull
  public final BeforeAndAfterView ivStyleLogo;

  @NonNull
  public final TextView tvPro;

  private ItemVpAiStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView containerStyleSlider, @NonNull BeforeAndAfterView ivStyleLogo,
      @NonNull TextView tvPro) {
    this.rootView = rootView;
    this.containerStyleSlider = containerStyleSlider;
    this.ivStyleLogo = ivStyleLogo;
    this.tvPro = tvPro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVpAiStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVpAiStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by addView below rather than by the inflater. A true value with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_vp_ai_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVpAiStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If containerStyleSlider is found but ivStyleLogo is not, id holds R.id.ivStyleLogo and tvPro
    // is never searched.
    missingId: {
      id = R.id.containerStyleSlider;
      MaterialCardView containerStyleSlider = ViewBindings.findChildViewById(rootView, id);
      if (containerStyleSlider == null) {
        break missingId;
      }

      id = R.id.ivStyleLogo;
      BeforeAndAfterView ivStyleLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleLogo == null) {
        break missingId;
      }

      id = R.id.tvPro;
      TextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ItemVpAiStyleBinding((ConstraintLayout) rootView, containerStyleSlider,
          ivStyleLogo, tvPro);
    }
    // The message names the first missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
