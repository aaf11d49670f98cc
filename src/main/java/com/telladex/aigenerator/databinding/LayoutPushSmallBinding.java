/*
 * Binds a small push layout: a LinearLayout root holding a title, a description and a text view
 * used as a button. bind, reached from both inflate methods, looks up those three children by id.
 * It also exposes the root a second time as pushSmallLayout, so two fields refer to one view
 * object. A missing child ends in a NullPointerException that names it.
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

public final class LayoutPushSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pushSmallButton;

  @NonNull
  public final TextView pushSmallDesc;

  @NonNull
  public final LinearLayout pushSmallLayout;

  @NonNull
  public final TextView pushSmallTitle;

  private LayoutPushSmallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pushSmallButton, @NonNull TextView pushSmallDesc,
      @NonNull LinearLayout pushSmallLayout, @NonNull TextView pushSmallTitle) {
    this.rootView = rootView;
    this.pushSmallButton = pushSmallButton;
    this.pushSmallDesc = pushSmallDesc;
    this.pushSmallLayout = pushSmallLayout;
    this.pushSmallTitle = pushSmallTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPushSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPushSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters; attach false returns the root for bind. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_push_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPushSmallBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Only the three text views are looked up, each after setting id, so the error can only name
    // push_small_button, push_small_desc or push_small_title.
    missingId: {
      id = R.id.push_small_button;
      TextView pushSmallButton = ViewBindings.findChildViewById(rootView, id);
      if (pushSmallButton == null) {
        break missingId;
      }

      id = R.id.push_small_desc;
      TextView pushSmallDesc = ViewBindings.findChildViewById(rootView, id);
      if (pushSmallDesc == null) {
        break missingId;
      }

      // pushSmallLayout is the root itself, not a child found by id. id is not changed here and
      // this step cannot take the missing branch, though the cast throws ClassCastException for a
      // non-LinearLayout root.
      LinearLayout pushSmallLayout = (LinearLayout) rootView;

      id = R.id.push_small_title;
      TextView pushSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushSmallTitle == null) {
        break missingId;
      }

      // rootView and pushSmallLayout are passed as the same object, so getRoot() and
      // pushSmallLayout always return the same view.
      return new LayoutPushSmallBinding((LinearLayout) rootView, pushSmallButton, pushSmallDesc,
          pushSmallLayout, pushSmallTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
