/*
 * Binds the fragment_see_all_group layout, whose LinearLayout root holds an included toolbar and a
 * RecyclerView. inflate creates the views and passes the root to bind. bind finds each child by id
 * in order and stops at the first missing one with a NullPointerException that names it. The
 * toolbar is exposed as its own ToolbarMainBinding, built from the found child view rather than
 * kept as a raw view.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telladex.aigenerator.R;

public final class FragmentSeeAllGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarMainBinding toolbarSeeAll;

  @NonNull
  public final RecyclerView rvImagesSeeAll;

  private FragmentSeeAllGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarMainBinding toolbarSeeAll,
      @NonNull RecyclerView rvImagesSeeAll) {
    this.rootView = rootView;
    this.toolbarSeeAll = toolbarSeeAll;
    this.rvImagesSeeAll = rvImagesSeeAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeeAllGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeeAllGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the root take its layout params from parent.
    // Attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_see_all_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeeAllGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.toolbar_see_all;
      View toolbarSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSeeAll == null) {
        break missingId;
      }
      // The toolbar view is only checked for existence here; its inner views are bound by
      // ToolbarMainBinding.bind, which runs before rv_images_see_all is looked up.
      ToolbarMainBinding binding_toolbarSeeAll = ToolbarMainBinding.bind(toolbarSeeAll);

      id = R.id.rv_images_see_all;
      RecyclerView rvImagesSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (rvImagesSeeAll == null) {
        break missingId;
      }

      return new FragmentSeeAllGroupBinding((LinearLayout) rootView, binding_toolbarSeeAll, rvImagesSeeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
