/*
 * Wraps the item_ai_model layout: a ConstraintLayout root with a MaterialCardView, three
 * ImageViews, a ProgressBar and a TextView, each bound to a public final field. The inflate
 * overloads turn the layout resource into a view tree and always finish in bind. bind searches
 * that tree for all six ids in a fixed order. Any missing one aborts construction with an
 * exception, so a returned binding never has a null field.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telladex.aigenerator.R;

public final class ItemAiModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView aiModelCardView;

  @NonNull
  public final ImageView aiModelError;

  @NonNull
  public final ImageView aiModelImg;

  @NonNull
  public final ImageView aiModelProLabel;

  @NonNull
  public final ProgressBar aiModelProgressBar;

  @NonNull
  public final TextView tvModelName;

  private ItemAiModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView aiModelCardView, @NonNull ImageView aiModelError,
      @NonNull ImageView aiModelImg, @NonNull ImageView aiModelProLabel,
      @NonNull ProgressBar aiModelProgressBar, @NonNull TextView tvModelName) {
    this.rootView = rootView;
    this.aiModelCardView = aiModelCardView;
    this.aiModelError = aiModelError;
    this.aiModelImg = aiModelImg;
    this.aiModelProLabel = aiModelProLabel;
    this.aiModelProgressBar = aiModelProgressBar;
    this.tvModelName = tvModelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a real parent gives the root layout params that match
    // that parent. The parent is only joined when attachToParent asks for it, which then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiModelBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Six lookups run in declaration order, from the card view down to tv_model_name. The first
    // one returning null breaks out of this block past the return, leaving id on that view. For
    // example, if only the pro label and the name text are absent, the message names
    // ai_model_pro_label.
    missingId: {
      id = R.id.ai_model_card_view;
      MaterialCardView aiModelCardView = ViewBindings.findChildViewById(rootView, id);
      if (aiModelCardView == null) {
        break missingId;
      }

      id = R.id.ai_model_error;
      ImageView aiModelError = ViewBindings.findChildViewById(rootView, id);
      if (aiModelError == null) {
        break missingId;
      }

      id = R.id.ai_model_img;
      ImageView aiModelImg = ViewBindings.findChildViewById(rootView, id);
      if (aiModelImg == null) {
        break missingId;
      }

      id = R.id.ai_model_pro_label;
      ImageView aiModelProLabel = ViewBindings.findChildViewById(rootView, id);
      if (aiModelProLabel == null) {
        break missingId;
      }

      id = R.id.ai_model_progress_bar;
      ProgressBar aiModelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (aiModelProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_model_name;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      // All six children were found, and the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new ItemAiModelBinding((ConstraintLayout) rootView, aiModelCardView, aiModelError,
          aiModelImg, aiModelProLabel, aiModelProgressBar, tvModelName);
    }
    // getResourceName maps the int id to its package:id/entry form so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
