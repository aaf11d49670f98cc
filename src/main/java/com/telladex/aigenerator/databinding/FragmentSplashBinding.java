/*
 * Binds the fragment_splash layout, whose FrameLayout root holds seven TextViews, an
 * AppCompatButton and a ProgressBar in nine fields. inflate creates the tree and passes it to
 * bind, which finds each child by id one after another. Once all nine are present, bind builds the
 * binding around them. If any lookup returns null, the search stops there and a
 * NullPointerException names that id. The binding keeps no other state, and the views are reached
 * through its public final fields.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telladex.aigenerator.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView splashLogoTitle;

  @NonNull
  public final TextView splashLogoHint;

  @NonNull
  public final TextView splashTitle;

  @NonNull
  public final TextView splashHint;

  @NonNull
  public final AppCompatButton splashAcceptPolicyBtn;

  @NonNull
  public final TextView splashPolicyText;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView percent;

  private FragmentSplashBinding(@NonNull FrameLayout rootView,
      @NonNull TextView splashLogoTitle,
      @NonNull TextView splashLogoHint,
      @NonNull TextView splashTitle,
      @NonNull TextView splashHint,
      @NonNull AppCompatButton splashAcceptPolicyBtn,
      @NonNull TextView splashPolicyText,
      @NonNull TextView loadingText,
      @NonNull ProgressBar progressBar,
      @NonNull TextView percent) {
    this.rootView = rootView;
    this.splashLogoTitle = splashLogoTitle;
    this.splashLogoHint = splashLogoHint;
    this.splashTitle = splashTitle;
    this.splashHint = splashHint;
    this.splashAcceptPolicyBtn = splashAcceptPolicyBtn;
    this.splashPolicyText = splashPolicyText;
    this.loadingText = loadingText;
    this.progressBar = progressBar;
    this.percent = percent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so its root takes layout params
    // from parent. The addView below is the only attach, and it throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The nine lookups run top to bottom, and when several ids are absent only the first is
      // reported; for example, splash_logo_title is named before percent would be.
      id = R.id.splash_logo_title;
      TextView splashLogoTitle = ViewBindings.findChildViewById(rootView, id);
      if (splashLogoTitle == null) {
        break missingId;
      }

      id = R.id.splash_logo_hint;
      TextView splashLogoHint = ViewBindings.findChildViewById(rootView, id);
      if (splashLogoHint == null) {
        break missingId;
      }

      id = R.id.splash_title;
      TextView splashTitle = ViewBindings.findChildViewById(rootView, id);
      if (splashTitle == null) {
        break missingId;
      }

      id = R.id.splash_hint;
      TextView splashHint = ViewBindings.findChildViewById(rootView, id);
      if (splashHint == null) {
        break missingId;
      }

      id = R.id.splashAcceptPolicyBtn;
      AppCompatButton splashAcceptPolicyBtn = ViewBindings.findChildViewById(rootView, id);
      if (splashAcceptPolicyBtn == null) {
        break missingId;
      }

      id = R.id.splashPolicyText;
      TextView splashPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (splashPolicyText == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after every lookup has succeeded; a root of another view
      // type throws ClassCastException here.
      return new FragmentSplashBinding((FrameLayout) rootView, splashLogoTitle, splashLogoHint, splashTitle, splashHint, splashAcceptPolicyBtn, splashPolicyText, loadingText, progressBar, percent);
    }
    // The message uses the full resource name of the id left from the failed lookup; for example,
    // it names progress_bar if that is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
