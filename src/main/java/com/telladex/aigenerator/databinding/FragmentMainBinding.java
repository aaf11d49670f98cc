/*
 * Gives typed access to the fragment_main layout, whose root is a DrawerLayout. inflate creates
 * the layout and passes its root to bind. bind looks up fifteen required ids in field order; if
 * all are present, it builds the binding through the private constructor, otherwise it throws a
 * NullPointerException naming the first missing id. Any returned binding therefore has all fifteen
 * view fields set.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.telladex.aigenerator.R;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * The DrawerLayout root; bind casts the passed view to this type, so binding a root of any other
   * type fails.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final TextView titleToolbar;

  @NonNull
  public final ImageView galleryButton;

  /**
   * premiumButton, an ImageView from premium_button, and btnPremium, a TextView from btn_premium,
   * are two different views.
   */
  @NonNull
  public final ImageView premiumButton;

  /**
   * Bound from the camel-case id flFragment, unlike most ids in this layout.
   */
  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * A ScrollView found by navigation_drawer inside the DrawerLayout root.
   */
  @NonNull
  public final ScrollView navigationDrawer;

  @NonNull
  public final TextView headerAppName;

  @NonNull
  public final TextView headerAppVersion;

  @NonNull
  public final TextView headerAppDescription;

  @NonNull
  public final TextView btnPremium;

  /**
   * Like flFragment, these two use camel-case ids matching the field names, btnRateApp and
   * btnShareApp.
   */
  @NonNull
  public final TextView btnRateApp;

  @NonNull
  public final TextView btnShareApp;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView btnTermsOfService;

  /**
   * Takes the root and fifteen views in declaration order; only bind calls it.
   */
  private FragmentMainBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageView btnMenu,
      @NonNull TextView titleToolbar,
      @NonNull ImageView galleryButton,
      @NonNull ImageView premiumButton,
      @NonNull FrameLayout flFragment,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull ScrollView navigationDrawer,
      @NonNull TextView headerAppName,
      @NonNull TextView headerAppVersion,
      @NonNull TextView headerAppDescription,
      @NonNull TextView btnPremium,
      @NonNull TextView btnRateApp,
      @NonNull TextView btnShareApp,
      @NonNull TextView btnPrivacyPolicy,
      @NonNull TextView btnTermsOfService) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.titleToolbar = titleToolbar;
    this.galleryButton = galleryButton;
    this.premiumButton = premiumButton;
    this.flFragment = flFragment;
    this.bottomNavigation = bottomNavigation;
    this.navigationDrawer = navigationDrawer;
    this.headerAppName = headerAppName;
    this.headerAppVersion = headerAppVersion;
    this.headerAppDescription = headerAppDescription;
    this.btnPremium = btnPremium;
    this.btnRateApp = btnRateApp;
    this.btnShareApp = btnShareApp;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnTermsOfService = btnTermsOfService;
  }

  /**
   * Returns the root typed as DrawerLayout rather than as a plain View.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and no parent layout parameters apply.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind
    // expects; the attach step follows separately.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // A true attachToParent with a null parent fails on this call, so the two arguments must
    // agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Example: if btn_premium and btn_terms_of_service were both missing, the first ten lookups
    // succeed, the eleventh breaks out, and the error names btn_premium.
    missingId: {
      id = R.id.btn_menu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      TextView titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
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

      id = R.id.flFragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.navigation_drawer;
      ScrollView navigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (navigationDrawer == null) {
        break missingId;
      }

      id = R.id.header_app_name;
      TextView headerAppName = ViewBindings.findChildViewById(rootView, id);
      if (headerAppName == null) {
        break missingId;
      }

      id = R.id.header_app_version;
      TextView headerAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (headerAppVersion == null) {
        break missingId;
      }

      id = R.id.header_app_description;
      TextView headerAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (headerAppDescription == null) {
        break missingId;
      }

      id = R.id.btn_premium;
      TextView btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.btnRateApp;
      TextView btnRateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRateApp == null) {
        break missingId;
      }

      id = R.id.btnShareApp;
      TextView btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = R.id.btn_privacy_policy;
      TextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btn_terms_of_service;
      TextView btnTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsOfService == null) {
        break missingId;
      }

      // A root of any type other than DrawerLayout throws ClassCastException here, after all
      // fifteen lookups have passed.
      return new FragmentMainBinding((DrawerLayout) rootView, btnMenu, titleToolbar, galleryButton, premiumButton, flFragment, bottomNavigation, navigationDrawer, headerAppName, headerAppVersion, headerAppDescription, btnPremium, btnRateApp, btnShareApp, btnPrivacyPolicy, btnTermsOfService);
    }
    // The resource name of the failed id, read from the root's resources, replaces the bare number
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
