/*
 * Gives typed access to a balloon layout whose LinearLayout root holds a button and a text view.
 * Both inflate methods end in bind, as does wrapping a view inflated elsewhere. bind looks up the
 * two children, keeps them with the root in final fields, and fails with a NullPointerException
 * that names the first view it could not find.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telladex.aigenerator.R;

public final class LayoutBalloonWithButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton layoutHintPromptButton;

  @NonNull
  public final TextView layoutHintPromptText;

  private LayoutBalloonWithButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton layoutHintPromptButton,
      @NonNull TextView layoutHintPromptText) {
    this.rootView = rootView;
    this.layoutHintPromptButton = layoutHintPromptButton;
    this.layoutHintPromptText = layoutHintPromptText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBalloonWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBalloonWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root. Attach
    // is always false, so the call returns the inflated root rather than the parent. If
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_balloon_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBalloonWithButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is set before each lookup, so a break leaves it holding the view not found. If the button
    // exists but the text does not, id ends as layout_hint_prompt_text.
    missingId: {
      id = R.id.layout_hint_prompt_button;
      AppCompatButton layoutHintPromptButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutHintPromptButton == null) {
        break missingId;
      }

      id = R.id.layout_hint_prompt_text;
      TextView layoutHintPromptText = ViewBindings.findChildViewById(rootView, id);
      if (layoutHintPromptText == null) {
        break missingId;
      }

      // The root is cast without a check, so bind throws ClassCastException if the view's root is
      // not a LinearLayout.
      return new LayoutBalloonWithButtonBinding((LinearLayout) rootView, layoutHintPromptButton,
          layoutHintPromptText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
