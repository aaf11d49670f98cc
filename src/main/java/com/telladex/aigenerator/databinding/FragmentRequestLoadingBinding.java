/*
 * Wraps the fragment_request_loading layout, a ConstraintLayout root with ten required children,
 * in typed final fields. inflate builds the tree and passes it to bind. bind resolves each child
 * by id in a fixed order and either returns a complete instance or throws, naming the first id it
 * could not find.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telladex.aigenerator.R;

public final class FragmentRequestLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adContainerInLoading;

  /**
   * Typed as a LinearLayout, so only container and View methods are available through this field.
   */
  @NonNull
  public final LinearLayout btnGetPriority;

  @NonNull
  public final LinearLayout layoutPriority;

  @NonNull
  public final ConstraintLayout layoutRewardedAd;

  @NonNull
  public final LottieAnimationView lottie;

  /**
   * Typed as a LottieAnimationView, like lottie above, not as a platform ProgressBar; code reading
   * this field gets animation-view methods.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final TextView tvAiIsWorking;

  @NonNull
  public final TextView tvCreating;

  @NonNull
  public final TextView tvProLabel;

  @NonNull
  public final TextView tvTakesTime;

  private FragmentRequestLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adContainerInLoading, @NonNull LinearLayout btnGetPriority,
      @NonNull LinearLayout layoutPriority, @NonNull ConstraintLayout layoutRewardedAd,
      @NonNull LottieAnimationView lottie, @NonNull LottieAnimationView progressBar,
      @NonNull TextView tvAiIsWorking, @NonNull TextView tvCreating, @NonNull TextView tvProLabel,
      @NonNull TextView tvTakesTime) {
    this.rootView = rootView;
    this.adContainerInLoading = adContainerInLoading;
    this.btnGetPriority = btnGetPriority;
    this.layoutPriority = layoutPriority;
    this.layoutRewardedAd = layoutRewardedAd;
    this.lottie = lottie;
    this.progressBar = progressBar;
    this.tvAiIsWorking = tvAiIsWorking;
    this.tvCreating = tvCreating;
    this.tvProLabel = tvProLabel;
    this.tvTakesTime = tvTakesTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout parameters; attachToParent true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_request_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRequestLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup breaks out of this labeled block; only the failure path reaches the lines
    // after it, with id still naming that lookup.
    missingId: {
      id = R.id.ad_container_in_loading;
      LinearLayout adContainerInLoading = ViewBindings.findChildViewById(rootView, id);
      if (adContainerInLoading == null) {
        break missingId;
      }

      id = R.id.btn_get_priority;
      LinearLayout btnGetPriority = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPriority == null) {
        break missingId;
      }

      id = R.id.layout_priority;
      LinearLayout layoutPriority = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriority == null) {
        break missingId;
      }

      id = R.id.layout_rewarded_ad;
      ConstraintLayout layoutRewardedAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewardedAd == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // The generic result is cast to LottieAnimationView on assignment, so a view with this id
      // but another class throws ClassCastException instead of taking the null branch.
      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_ai_is_working;
      TextView tvAiIsWorking = ViewBindings.findChildViewById(rootView, id);
      if (tvAiIsWorking == null) {
        break missingId;
      }

      id = R.id.tv_creating;
      TextView tvCreating = ViewBindings.findChildViewById(rootView, id);
      if (tvCreating == null) {
        break missingId;
      }

      id = R.id.tvProLabel;
      TextView tvProLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProLabel == null) {
        break missingId;
      }

      id = R.id.tv_takes_time;
      TextView tvTakesTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTakesTime == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; every child has been checked non-null by
      // this point.
      return new FragmentRequestLoadingBinding((ConstraintLayout) rootView, adContainerInLoading,
          btnGetPriority, layoutPriority, layoutRewardedAd, lottie, progressBar, tvAiIsWorking,
          tvCreating, tvProLabel, tvTakesTime);
    }
    // The message gives the resource name rather than the integer; e.g. if tv_creating and
    // tv_takes_time are both absent, only tv_creating is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
