/*
 * Binds the main toolbar layout, a LinearLayout root holding back, menu, gallery and premium image
 * views, a title text view and two inner LinearLayouts. Both inflate methods end in bind. bind
 * finds all seven children by id in a fixed order, so each must exist, then stores them with the
 * root in final fields. The first lookup that fails stops the process and raises a
 * NullPointerException naming that id, so callers get a complete binding or none.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telladex.aigenerator.R;

public final class ToolbarMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final LinearLayout btnToolbarLayout;

  @NonNull
  public final ImageView galleryButton;

  @NonNull
  public final ImageView premiumButton;

  @NonNull
  public final TextView titleToolbar;

  /**
   * Unlike the root, this LinearLayout is found by the id toolbar, so the layout must contain a
   * child view with that id.
   */
  @NonNull
  public final LinearLayout toolbar;

  private ToolbarMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnMenu, @NonNull LinearLayout btnToolbarLayout,
      @NonNull ImageView galleryButton, @NonNull ImageView premiumButton,
      @NonNull TextView titleToolbar, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.btnToolbarLayout = btnToolbarLayout;
    this.galleryButton = galleryButton;
    this.premiumButton = premiumButton;
    this.titleToolbar = titleToolbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root the parent's layout parameters and
    // returns the root itself. Attaching afterward needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each of the seven lookups sets id before searching. If btn_menu and title_toolbar are both
    // missing, the break happens at btn_menu and only that id reaches the error.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_toolbar_layout;
      LinearLayout btnToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarLayout == null) {
        break missingId;
      }

      id = R.id.gallery_button;
      ImageView galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.premium_button;
      ImageView premiumButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumButton == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      TextView titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after every lookup has succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ToolbarMainBinding((LinearLayout) rootView, btnBack, btnMenu, btnToolbarLayout,
          galleryButton, premiumButton, titleToolbar, toolbar);
    }
    // The numeric id is turned into its resource name only on this failure path, so a successful
    // bind never looks up names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
