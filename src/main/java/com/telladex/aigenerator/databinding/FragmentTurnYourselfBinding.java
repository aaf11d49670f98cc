/*
 * Binds the fragment_turn_yourself layout, a LinearLayout root with one TextView and one
 * AppCompatButton. inflate builds the views and calls bind, which looks up turn_yourself_title and
 * then turnYourselfNext by id and returns a binding holding both. If either lookup returns null,
 * bind throws a NullPointerException naming the missing id instead of returning.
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

public final class FragmentTurnYourselfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView turnYourselfTitle;

  @NonNull
  public final AppCompatButton turnYourselfNext;

  private FragmentTurnYourselfBinding(@NonNull LinearLayout rootView,
      @NonNull TextView turnYourselfTitle,
      @NonNull AppCompatButton turnYourselfNext) {
    this.rootView = rootView;
    this.turnYourselfTitle = turnYourselfTitle;
    this.turnYourselfNext = turnYourselfNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTurnYourselfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTurnYourselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent but with attach set to false, so the layout params fit parent.
    // Attaching is done manually below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_turn_yourself, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTurnYourselfBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // If the title is missing, the button is never looked up, so the error names
      // turn_yourself_title even when both views are absent.
      id = R.id.turn_yourself_title;
      TextView turnYourselfTitle = ViewBindings.findChildViewById(rootView, id);
      if (turnYourselfTitle == null) {
        break missingId;
      }

      id = R.id.turnYourselfNext;
      AppCompatButton turnYourselfNext = ViewBindings.findChildViewById(rootView, id);
      if (turnYourselfNext == null) {
        break missingId;
      }

      // Both views were found; the cast requires the root passed to bind to be a LinearLayout,
      // otherwise it throws ClassCastException.
      return new FragmentTurnYourselfBinding((LinearLayout) rootView, turnYourselfTitle, turnYourselfNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
