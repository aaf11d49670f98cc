/*
 * Binds the image details layout, a ConstraintLayout with four text views that pair a prompt label
 * and value with a style label and value. Every inflate call ends in bind. bind looks up the four
 * views in order: prompt, prompt value, style, style value. It returns an instance holding all
 * four plus the root. The first id not found stops the lookups and becomes the subject of a
 * NullPointerException, so a layout missing several views reports only the earliest in this order.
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

import com.telladex.aigenerator.R;

public final class LayoutImageDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvPromptValue;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvStyleValue;

  private LayoutImageDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPrompt,
      @NonNull TextView tvPromptValue, @NonNull TextView tvStyle, @NonNull TextView tvStyleValue) {
    this.rootView = rootView;
    this.tvPrompt = tvPrompt;
    this.tvPromptValue = tvPromptValue;
    this.tvStyle = tvStyle;
    this.tvStyleValue = tvStyleValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attach stays false, so the inflated root is
    // returned and passed to bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_image_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field order, and each sets id first. If tv_prompt_value and tv_style are both
    // missing, id stops at tv_prompt_value and the error names that one.
    missingId: {
      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_prompt_value;
      TextView tvPromptValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptValue == null) {
        break missingId;
      }

      id = R.id.tv_style;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tv_style_value;
      TextView tvStyleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleValue == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. Casting to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new LayoutImageDetailsBinding((ConstraintLayout) rootView, tvPrompt, tvPromptValue,
          tvStyle, tvStyleValue);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for the
    // message. If the id is unknown to these resources, it throws NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
