/*
 * Binds the fragment_styles_like layout: a LinearLayout root with a title TextView, a RecyclerView
 * and an AppCompatButton. inflate creates the views and delegates to bind, which finds the three
 * children by id and wraps them in an immutable binding. The first child not found ends the
 * lookups with a NullPointerException naming its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telladex.aigenerator.R;

public final class FragmentStylesLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleStylesLike;

  @NonNull
  public final RecyclerView rvStylesLike;

  @NonNull
  public final AppCompatButton buttonStylesLike;

  private FragmentStylesLikeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleStylesLike,
      @NonNull RecyclerView rvStylesLike,
      @NonNull AppCompatButton buttonStylesLike) {
    this.rootView = rootView;
    this.titleStylesLike = titleStylesLike;
    this.rvStylesLike = rvStylesLike;
    this.buttonStylesLike = buttonStylesLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStylesLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params for any
    // container, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStylesLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater; calling
    // this with true and a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_styles_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStylesLikeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.title_styles_like;
      TextView titleStylesLike = ViewBindings.findChildViewById(rootView, id);
      if (titleStylesLike == null) {
        break missingId;
      }

      id = R.id.rv_styles_like;
      RecyclerView rvStylesLike = ViewBindings.findChildViewById(rootView, id);
      if (rvStylesLike == null) {
        break missingId;
      }

      id = R.id.button_styles_like;
      AppCompatButton buttonStylesLike = ViewBindings.findChildViewById(rootView, id);
      if (buttonStylesLike == null) {
        break missingId;
      }

      // Reached only after title_styles_like, rv_styles_like and button_styles_like were all
      // found; the root must be a LinearLayout or the cast fails.
      return new FragmentStylesLikeBinding((LinearLayout) rootView, titleStylesLike, rvStylesLike, buttonStylesLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
