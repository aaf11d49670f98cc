/*
 * Binds R.layout.fragment_applying_settings to its ConstraintLayout root and three children: a
 * percent TextView, a ProgressBar and a title TextView. inflate creates the view tree and passes
 * it to bind, and bind can also take an existing tree. An instance is built only when all three
 * views are found, so its fields are never null.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telladex.aigenerator.R;

public final class FragmentApplyingSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyingSettingsPercent;

  @NonNull
  public final ProgressBar applyingSettingsProgressBar;

  @NonNull
  public final TextView applyingSettingsTitle;

  private FragmentApplyingSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyingSettingsPercent,
      @NonNull ProgressBar applyingSettingsProgressBar,
      @NonNull TextView applyingSettingsTitle) {
    this.rootView = rootView;
    this.applyingSettingsPercent = applyingSettingsPercent;
    this.applyingSettingsProgressBar = applyingSettingsProgressBar;
    this.applyingSettingsTitle = applyingSettingsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the parent only supplies LayoutParams. Attaching happens
    // in the next step, where attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_applying_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyingSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Views are looked up in the order percent, progress bar, title, and only the first missing
    // one is reported. If the percent view exists but the progress bar does not, the message names
    // applying_settings_progressBar and the title is never searched.
    missingId: {
      id = R.id.applying_settings_percent;
      TextView applyingSettingsPercent = ViewBindings.findChildViewById(rootView, id);
      if (applyingSettingsPercent == null) {
        break missingId;
      }

      id = R.id.applying_settings_progressBar;
      ProgressBar applyingSettingsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (applyingSettingsProgressBar == null) {
        break missingId;
      }

      id = R.id.applying_settings_title;
      TextView applyingSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (applyingSettingsTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentApplyingSettingsBinding((ConstraintLayout) rootView,
          applyingSettingsPercent, applyingSettingsProgressBar, applyingSettingsTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message shows the id's name
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
