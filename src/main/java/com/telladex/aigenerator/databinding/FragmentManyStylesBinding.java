/*
 * Binds the views of the fragment_many_styles layout: a LinearLayout root holding two TextViews
 * and an AppCompatButton. inflate builds the view tree from the layout and hands it to bind. bind
 * looks up each required child by id and returns a binding holding all of them, or throws an
 * exception naming the first id it could not find. Callers then reach the views through the public
 * final fields and reach the root through getRoot.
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

public final class FragmentManyStylesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView manyStylesTitle;

  @NonNull
  public final TextView manyStylesHint;

  @NonNull
  public final AppCompatButton manyStylesNext;

  private FragmentManyStylesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView manyStylesTitle,
      @NonNull TextView manyStylesHint,
      @NonNull AppCompatButton manyStylesNext) {
    this.rootView = rootView;
    this.manyStylesTitle = manyStylesTitle;
    this.manyStylesHint = manyStylesHint;
    this.manyStylesNext = manyStylesNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManyStylesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManyStylesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built for it; attaching is done
    // separately below. With attachToParent true and a null parent, calling addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_many_styles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManyStylesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.many_styles_title;
      TextView manyStylesTitle = ViewBindings.findChildViewById(rootView, id);
      if (manyStylesTitle == null) {
        break missingId;
      }

      id = R.id.many_styles_hint;
      TextView manyStylesHint = ViewBindings.findChildViewById(rootView, id);
      if (manyStylesHint == null) {
        break missingId;
      }

      id = R.id.manyStylesNext;
      AppCompatButton manyStylesNext = ViewBindings.findChildViewById(rootView, id);
      if (manyStylesNext == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type throws
      // ClassCastException; this line is reached only after all three lookups succeed.
      return new FragmentManyStylesBinding((LinearLayout) rootView, manyStylesTitle, manyStylesHint, manyStylesNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
