/*
 * Gives typed access to twelve required views of the fragment_gallery layout, whose root is a
 * LinearLayout. inflate creates the layout and passes its root to bind. bind looks up the twelve
 * ids one by one, from layout_header_main to rv_images, and stops at the first missing one to
 * throw an exception naming it, so a returned binding always has every field set.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telladex.aigenerator.R;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutHeaderMain;

  @NonNull
  public final ImageView btnResultBack;

  @NonNull
  public final LinearLayout layoutHeaderSelecting;

  /**
   * A FrameLayout bound from btn_cancel_selecting_header; the ImageView below comes from a
   * different id, button_cancel_selecting.
   */
  @NonNull
  public final FrameLayout btnCancelSelectingHeader;

  @NonNull
  public final ImageView buttonCancelSelecting;

  @NonNull
  public final TextView tvSelectedPh;

  /**
   * Likewise, a FrameLayout from btn_delete_selected_header, separate from the ImageView bound
   * from button_delete_selected.
   */
  @NonNull
  public final FrameLayout btnDeleteSelectedHeader;

  @NonNull
  public final ImageView buttonDeleteSelected;

  /**
   * layoutLoading, layoutEmpty and layoutLoaded are three distinct views of different types: a
   * ProgressBar, a TextView and a FrameLayout.
   */
  @NonNull
  public final ProgressBar layoutLoading;

  @NonNull
  public final TextView layoutEmpty;

  @NonNull
  public final FrameLayout layoutLoaded;

  @NonNull
  public final RecyclerView rvImages;

  /**
   * Takes the root plus the twelve views in declaration order; only bind calls it, and only after
   * every lookup has succeeded.
   */
  private FragmentGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutHeaderMain,
      @NonNull ImageView btnResultBack,
      @NonNull LinearLayout layoutHeaderSelecting,
      @NonNull FrameLayout btnCancelSelectingHeader,
      @NonNull ImageView buttonCancelSelecting,
      @NonNull TextView tvSelectedPh,
      @NonNull FrameLayout btnDeleteSelectedHeader,
      @NonNull ImageView buttonDeleteSelected,
      @NonNull ProgressBar layoutLoading,
      @NonNull TextView layoutEmpty,
      @NonNull FrameLayout layoutLoaded,
      @NonNull RecyclerView rvImages) {
    this.rootView = rootView;
    this.layoutHeaderMain = layoutHeaderMain;
    this.btnResultBack = btnResultBack;
    this.layoutHeaderSelecting = layoutHeaderSelecting;
    this.btnCancelSelectingHeader = btnCancelSelectingHeader;
    this.buttonCancelSelecting = buttonCancelSelecting;
    this.tvSelectedPh = tvSelectedPh;
    this.btnDeleteSelectedHeader = btnDeleteSelectedHeader;
    this.buttonDeleteSelected = buttonDeleteSelected;
    this.layoutLoading = layoutLoading;
    this.layoutEmpty = layoutEmpty;
    this.layoutLoaded = layoutLoaded;
    this.rvImages = rvImages;
  }

  /**
   * Returns the root as the LinearLayout it was cast to in bind, rather than the plain View of the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): no parent, no attachment, and no parent-based
   * layout parameters.
   */
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout parameters
    // suited to the parent, while still returning the root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    // parent must be non-null when attachToParent is true, because it is dereferenced here without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field order, so with both tv_selected_ph and layout_empty missing, the sixth
    // lookup breaks out first and the error names tv_selected_ph.
    missingId: {
      id = R.id.layout_header_main;
      LinearLayout layoutHeaderMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderMain == null) {
        break missingId;
      }

      id = R.id.btn_result_back;
      ImageView btnResultBack = ViewBindings.findChildViewById(rootView, id);
      if (btnResultBack == null) {
        break missingId;
      }

      id = R.id.layout_header_selecting;
      LinearLayout layoutHeaderSelecting = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderSelecting == null) {
        break missingId;
      }

      id = R.id.btn_cancel_selecting_header;
      FrameLayout btnCancelSelectingHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSelectingHeader == null) {
        break missingId;
      }

      id = R.id.button_cancel_selecting;
      ImageView buttonCancelSelecting = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelSelecting == null) {
        break missingId;
      }

      id = R.id.tv_selected_ph;
      TextView tvSelectedPh = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPh == null) {
        break missingId;
      }

      id = R.id.btn_delete_selected_header;
      FrameLayout btnDeleteSelectedHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteSelectedHeader == null) {
        break missingId;
      }

      id = R.id.button_delete_selected;
      ImageView buttonDeleteSelected = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteSelected == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      ProgressBar layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      TextView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_loaded;
      FrameLayout layoutLoaded = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoaded == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new FragmentGalleryBinding((LinearLayout) rootView, layoutHeaderMain, btnResultBack, layoutHeaderSelecting, btnCancelSelectingHeader, buttonCancelSelecting, tvSelectedPh, btnDeleteSelectedHeader, buttonDeleteSelected, layoutLoading, layoutEmpty, layoutLoaded, rvImages);
    }
    // getResourceName turns the int id into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
