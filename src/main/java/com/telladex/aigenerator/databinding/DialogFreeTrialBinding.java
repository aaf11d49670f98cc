/*
 * Gives typed access to the views of the dialog_free_trial layout. Both inflate methods create
 * that layout and pass its root to bind, which looks up five required views by id in a fixed
 * order. bind either builds the binding or throws, naming the first id it could not find, so any
 * instance holds all five views.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

import com.telladex.aigenerator.R;

public final class DialogFreeTrialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView dialogLayout;

  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final PlayerView playerVideoFreeTrial;

  @NonNull
  public final AppCompatButton btnSubscribe;

  @NonNull
  public final TextView btnWatchAd;

  /**
   * Only bind calls this, after every argument has passed its null check, so each field is set
   * once and never changes.
   */
  private DialogFreeTrialBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView dialogLayout,
      @NonNull ImageView btnExit,
      @NonNull PlayerView playerVideoFreeTrial,
      @NonNull AppCompatButton btnSubscribe,
      @NonNull TextView btnWatchAd) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.btnExit = btnExit;
    this.playerVideoFreeTrial = playerVideoFreeTrial;
    this.btnSubscribe = btnSubscribe;
    this.btnWatchAd = btnWatchAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done by the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.dialog_free_trial, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeTrialBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this block to the throw below; reaching the return means every
    // view was found.
    missingId: {
      id = R.id.dialog_layout;
      MaterialCardView dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.playerVideoFreeTrial;
      PlayerView playerVideoFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (playerVideoFreeTrial == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      AppCompatButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.btn_watch_ad;
      TextView btnWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAd == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogFreeTrialBinding((FrameLayout) rootView, dialogLayout, btnExit, playerVideoFreeTrial, btnSubscribe, btnWatchAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
