/*
 * Binds the layout_balloon layout, a LinearLayout root, to its one TextView layoutHintPromptText.
 * The inflate overloads create the tree and pass its root to bind, which finds the text view by id
 * or throws naming it.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telladex.aigenerator.R;

public final class LayoutBalloonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView layoutHintPromptText;

  private LayoutBalloonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView layoutHintPromptText) {
    this.rootView = rootView;
    this.layoutHintPromptText = layoutHintPromptText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBalloonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBalloonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView below handles attachToParent, so that flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_balloon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBalloonBinding bind(@NonNull View rootView) {
    // One required child means a direct throw instead of a labeled block. The root must also be a
    // LinearLayout for the cast below.
    int id = R.id.layout_hint_prompt_text;
    TextView layoutHintPromptText = ViewBindings.findChildViewById(rootView, id);
    if (layoutHintPromptText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new LayoutBalloonBinding((LinearLayout) rootView, layoutHintPromptText);
  }
}
