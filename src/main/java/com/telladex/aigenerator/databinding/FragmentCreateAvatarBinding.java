/*
 * Binds R.layout.fragment_create_avatar to its ConstraintLayout root, a next AppCompatButton and a
 * title TextView. inflate creates the tree detached from any parent, adds it to the given parent
 * if asked, and then runs bind. bind looks up both views and builds the instance only when both
 * exist.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telladex.aigenerator.R;

public final class FragmentCreateAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton aiPowerNext;

  @NonNull
  public final TextView aiPowerTitle;

  private FragmentCreateAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton aiPowerNext, @NonNull TextView aiPowerTitle) {
    this.rootView = rootView;
    this.aiPowerNext = aiPowerNext;
    this.aiPowerTitle = aiPowerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_avatar, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAvatarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The button is looked up first, so when both views are missing the error names only
    // aiPowerNext.
    missingId: {
      id = R.id.aiPowerNext;
      AppCompatButton aiPowerNext = ViewBindings.findChildViewById(rootView, id);
      if (aiPowerNext == null) {
        break missingId;
      }

      id = R.id.ai_power_title;
      TextView aiPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (aiPowerTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException for any other root type.
      return new FragmentCreateAvatarBinding((ConstraintLayout) rootView, aiPowerNext, aiPowerTitle);
    }
    // The thrown message is "Missing required view with ID: " followed by the full resource name.
    // It ends in id/ai_power_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
