/*
 * Binds the fragment_style_result layout: a LinearLayout root with six ImageViews and two
 * RecyclerViews. inflate produces the views and calls bind, which resolves the eight children by
 * id in field order. When all of them exist, bind passes them to the private constructor. A
 * missing child stops the resolution at that id and raises a NullPointerException with its
 * resource name. The binding only holds references and has no behavior beyond getRoot.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telladex.aigenerator.R;

public final class FragmentStyleResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnPremiun;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView ivRepeat;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final RecyclerView rvStyles;

  private FragmentStyleResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack,
      @NonNull ImageView btnPremiun,
      @NonNull ImageView ivResult,
      @NonNull ImageView ivRepeat,
      @NonNull ImageView btnShare,
      @NonNull ImageView btnDownload,
      @NonNull RecyclerView rvGroups,
      @NonNull RecyclerView rvStyles) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPremiun = btnPremiun;
    this.ivResult = ivResult;
    this.ivRepeat = ivRepeat;
    this.btnShare = btnShare;
    this.btnDownload = btnDownload;
    this.rvGroups = rvGroups;
    this.rvStyles = rvStyles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStyleResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStyleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets layout params suited to it, but never attaches
    // there. The attach is a separate addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_style_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStyleResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Order matters only for the error message: if both btnPremiun and rvStyles are absent, the
      // exception names btnPremiun because it is looked up earlier.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPremiun;
      ImageView btnPremiun = ViewBindings.findChildViewById(rootView, id);
      if (btnPremiun == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ivRepeat;
      ImageView ivRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_download;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.rvGroups;
      RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.rvStyles;
      RecyclerView rvStyles = ViewBindings.findChildViewById(rootView, id);
      if (rvStyles == null) {
        break missingId;
      }

      // All eight lookups succeeded; the LinearLayout cast throws ClassCastException if bind was
      // given a root of another type.
      return new FragmentStyleResultBinding((LinearLayout) rootView, btnBack, btnPremiun, ivResult, ivRepeat, btnShare, btnDownload, rvGroups, rvStyles);
    }
    // id holds whatever the last assignment set, which is the id whose lookup returned null, so
    // the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
