/*
 * Gives typed access to the views of the dialog_history layout, whose root is a LinearLayout.
 * inflate creates the layout and hands it to bind. bind checks five ids in turn, from
 * btn_clear_all to layout_nothing_found, and throws NullPointerException naming the first one that
 * is missing; otherwise it builds the binding through the private constructor.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telladex.aigenerator.R;

public final class DialogHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClearAll;

  @NonNull
  public final ProgressBar layoutLoading;

  /**
   * A LinearLayout found by id inside the root, separate from the root LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView rvPrompts;

  @NonNull
  public final TextView layoutNothingFound;

  private DialogHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnClearAll,
      @NonNull ProgressBar layoutLoading,
      @NonNull LinearLayout layoutContent,
      @NonNull RecyclerView rvPrompts,
      @NonNull TextView layoutNothingFound) {
    this.rootView = rootView;
    this.btnClearAll = btnClearAll;
    this.layoutLoading = layoutLoading;
    this.layoutContent = layoutContent;
    this.rvPrompts = rvPrompts;
    this.layoutNothingFound = layoutNothingFound;
  }

  /**
   * Returns the same object that was passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static DialogHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind expects; true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The five lookups run in the order the fields are declared, so if several views are missing,
    // the error names the earliest.
    missingId: {
      id = R.id.btn_clear_all;
      TextView btnClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      ProgressBar layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rv_prompts;
      RecyclerView rvPrompts = ViewBindings.findChildViewById(rootView, id);
      if (rvPrompts == null) {
        break missingId;
      }

      id = R.id.layout_nothing_found;
      TextView layoutNothingFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNothingFound == null) {
        break missingId;
      }

      return new DialogHistoryBinding((LinearLayout) rootView, btnClearAll, layoutLoading, layoutContent, rvPrompts, layoutNothingFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly bound object, so callers never see a binding with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
