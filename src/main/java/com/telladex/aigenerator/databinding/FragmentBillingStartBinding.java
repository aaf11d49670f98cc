/*
 * Wraps the views of the fragment_billing_start layout in typed public fields. Callers get an
 * instance from an inflate method, which inflates the layout and then calls bind, or by calling
 * bind on an existing root. bind finds the six required views in a fixed order, including one
 * included layout that it wraps in its own binding, and throws for the first missing id.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telladex.aigenerator.R;

public final class FragmentBillingStartBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it receives to ConstraintLayout before storing it
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView, not a button, so only TextView members are available through this
   * field.
   */
  @NonNull
  public final AppCompatTextView btnNoStartBilling;

  @NonNull
  public final AppCompatButton btnSubscribeStartBilling;

  /**
   * Binding for the included privacy-buttons layout, built from that included root rather than
   * from rootView.
   */
  @NonNull
  public final ItemPaywallPrivacyButtonsBinding includePrivacyStartPaywall;

  @NonNull
  public final TextView titleStartPaywall;

  @NonNull
  public final AppCompatTextView tvAutoRenewedStartStartPaywall;

  @NonNull
  public final TextView tvPriceStartPaywall;

  /**
   * Private, so instances exist only once bind has found every view.
   */
  private FragmentBillingStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnNoStartBilling,
      @NonNull AppCompatButton btnSubscribeStartBilling,
      @NonNull ItemPaywallPrivacyButtonsBinding includePrivacyStartPaywall,
      @NonNull TextView titleStartPaywall,
      @NonNull AppCompatTextView tvAutoRenewedStartStartPaywall,
      @NonNull TextView tvPriceStartPaywall) {
    this.rootView = rootView;
    this.btnNoStartBilling = btnNoStartBilling;
    this.btnSubscribeStartBilling = btnSubscribeStartBilling;
    this.includePrivacyStartPaywall = includePrivacyStartPaywall;
    this.titleStartPaywall = titleStartPaywall;
    this.tvAutoRenewedStartStartPaywall = tvAutoRenewedStartStartPaywall;
    this.tvPriceStartPaywall = tvPriceStartPaywall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingStartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent, which must be non-null when attachToParent
    // is true, is added to by hand below.
    View root = inflater.inflate(R.layout.fragment_billing_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingStartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnNoStartBilling;
      AppCompatTextView btnNoStartBilling = ViewBindings.findChildViewById(rootView, id);
      if (btnNoStartBilling == null) {
        break missingId;
      }

      id = R.id.btnSubscribeStartBilling;
      AppCompatButton btnSubscribeStartBilling = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeStartBilling == null) {
        break missingId;
      }

      id = R.id.include_privacy_start_paywall;
      // The included layout's root must be found here before its nested binding can be built.
      View includePrivacyStartPaywall = ViewBindings.findChildViewById(rootView, id);
      if (includePrivacyStartPaywall == null) {
        break missingId;
      }
      ItemPaywallPrivacyButtonsBinding binding_includePrivacyStartPaywall = ItemPaywallPrivacyButtonsBinding.bind(includePrivacyStartPaywall);

      id = R.id.titleStartPaywall;
      TextView titleStartPaywall = ViewBindings.findChildViewById(rootView, id);
      if (titleStartPaywall == null) {
        break missingId;
      }

      id = R.id.tvAutoRenewedStartStartPaywall;
      AppCompatTextView tvAutoRenewedStartStartPaywall = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRenewedStartStartPaywall == null) {
        break missingId;
      }

      id = R.id.tvPriceStartPaywall;
      TextView tvPriceStartPaywall = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStartPaywall == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all six
      // lookups succeed.
      return new FragmentBillingStartBinding((ConstraintLayout) rootView, btnNoStartBilling,
          btnSubscribeStartBilling, binding_includePrivacyStartPaywall, titleStartPaywall,
          tvAutoRenewedStartStartPaywall, tvPriceStartPaywall);
    }
    // id holds the id that failed, so a missing titleStartPaywall yields a message ending in a
    // name of the form package:id/titleStartPaywall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
