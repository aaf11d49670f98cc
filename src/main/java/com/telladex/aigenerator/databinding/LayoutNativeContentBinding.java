/*
 * Binds the native ad content layout, whose root is a NativeAdView holding a button, an icon, a
 * media view, a shimmer layout, a rating bar and three text views. Inflating ends in bind, which
 * finds all eight children by id in a fixed order and passes them with the cast root to the
 * private constructor. Every field is final and set once. If any one id is absent, no instance is
 * built and a NullPointerException names the first missing view.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.telladex.aigenerator.R;

public final class LayoutNativeContentBinding implements ViewBinding {
  /**
   * Held as NativeAdView rather than a plain layout, so getRoot hands callers the ad view type
   * directly.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatButton btnAds;

  @NonNull
  public final ImageView ivAdsIcon;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RatingBar starRating;

  @NonNull
  public final TextView tvAdvertiserAds;

  @NonNull
  public final TextView tvBodyTextAds;

  @NonNull
  public final TextView tvHeadlineAds;

  private LayoutNativeContentBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatButton btnAds, @NonNull ImageView ivAdsIcon,
      @NonNull MediaView mediaView, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull RatingBar starRating, @NonNull TextView tvAdvertiserAds,
      @NonNull TextView tvBodyTextAds, @NonNull TextView tvHeadlineAds) {
    this.rootView = rootView;
    this.btnAds = btnAds;
    this.ivAdsIcon = ivAdsIcon;
    this.mediaView = mediaView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.starRating = starRating;
    this.tvAdvertiserAds = tvAdvertiserAds;
    this.tvBodyTextAds = tvBodyTextAds;
    this.tvHeadlineAds = tvHeadlineAds;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters; attach false returns the
    // NativeAdView root itself. Attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_native_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeContentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The eight lookups follow the order of the constructor's parameters. Because id is updated
    // before each one, a break reports only the first missing view. For example, if star_rating
    // and tv_headline_ads are both absent, the error names star_rating.
    missingId: {
      id = R.id.btn_ads;
      AppCompatButton btnAds = ViewBindings.findChildViewById(rootView, id);
      if (btnAds == null) {
        break missingId;
      }

      id = R.id.iv_ads_icon;
      ImageView ivAdsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdsIcon == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.star_rating;
      RatingBar starRating = ViewBindings.findChildViewById(rootView, id);
      if (starRating == null) {
        break missingId;
      }

      id = R.id.tv_advertiser_ads;
      TextView tvAdvertiserAds = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertiserAds == null) {
        break missingId;
      }

      id = R.id.tv_body_text_ads;
      TextView tvBodyTextAds = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyTextAds == null) {
        break missingId;
      }

      id = R.id.tv_headline_ads;
      TextView tvHeadlineAds = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadlineAds == null) {
        break missingId;
      }

      // All eight views were found to get here. The cast throws ClassCastException if the root is
      // not a NativeAdView.
      return new LayoutNativeContentBinding((NativeAdView) rootView, btnAds, ivAdsIcon, mediaView,
          shimmerViewContainer, starRating, tvAdvertiserAds, tvBodyTextAds, tvHeadlineAds);
    }
    // id keeps its value from the failed lookup, since nothing after the break changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
