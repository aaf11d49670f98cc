/*
 * Binds R.layout.fragment_enjoy_results to its ConstraintLayout root and three children: a
 * background ImageView, a next AppCompatButton and a title TextView. Both inflate overloads end in
 * bind, which resolves the three ids in turn. bind either returns a binding whose fields are all
 * non-null or throws a NullPointerException naming the first id it could not find. getRoot returns
 * the same root that bind received.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telladex.aigenerator.R;

public final class FragmentEnjoyResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgEnjoyResults;

  @NonNull
  public final AppCompatButton enjoyResultsNext;

  @NonNull
  public final TextView enjoyResultsTitle;

  private FragmentEnjoyResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgEnjoyResults, @NonNull AppCompatButton enjoyResultsNext,
      @NonNull TextView enjoyResultsTitle) {
    this.rootView = rootView;
    this.bgEnjoyResults = bgEnjoyResults;
    this.enjoyResultsNext = enjoyResultsNext;
    this.enjoyResultsTitle = enjoyResultsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnjoyResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build LayoutParams for the root, and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnjoyResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the root take the parent's
    // LayoutParams without being added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_enjoy_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnjoyResultsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so after a break id holds exactly the failing id. A
    // missing enjoyResultsNext leaves id at R.id.enjoyResultsNext, and the title is never
    // searched.
    missingId: {
      id = R.id.bg_enjoy_results;
      ImageView bgEnjoyResults = ViewBindings.findChildViewById(rootView, id);
      if (bgEnjoyResults == null) {
        break missingId;
      }

      id = R.id.enjoyResultsNext;
      AppCompatButton enjoyResultsNext = ViewBindings.findChildViewById(rootView, id);
      if (enjoyResultsNext == null) {
        break missingId;
      }

      id = R.id.enjoy_results_title;
      TextView enjoyResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (enjoyResultsTitle == null) {
        break missingId;
      }

      return new FragmentEnjoyResultsBinding((ConstraintLayout) rootView, bgEnjoyResults,
          enjoyResultsNext, enjoyResultsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
