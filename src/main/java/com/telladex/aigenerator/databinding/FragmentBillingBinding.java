/*
 * Wraps the views of the fragment_billing layout in typed public fields: ten views in all, two of
 * which are included layouts wrapped in their own binding classes. The inflate methods create the
 * layout and then call bind, and callers may also call bind directly on a root they inflated
 * themselves. bind checks each id in a fixed order and returns an instance only when every view
 * exists. At the first absent id it throws, naming that id.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telladex.aigenerator.R;

public final class FragmentBillingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; a ConstraintLayout, because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView autoRenewedText4;

  @NonNull
  public final AppCompatButton btnBilling4;

  /**
   * A Guideline only positions other views in a ConstraintLayout, yet it is still required, so a
   * layout without guideline90Billing4 fails bind.
   */
  @NonNull
  public final Guideline guideline90Billing4;

  @NonNull
  public final ImageView iconPro;

  @NonNull
  public final AppCompatImageView ivLabelBilling4;

  /**
   * Binding for the included privacy-buttons layout, built from that included root so its own
   * views are reached through this object.
   */
  @NonNull
  public final ItemPaywallPrivacyButtonsBinding layoutPrivacy4;

  @NonNull
  public final AppCompatImageView previousScreenBilling4;

  /**
   * Binding for the included product layout with id productInfo4, built the same way as
   * layoutPrivacy4.
   */
  @NonNull
  public final ItemBillingBinding productInfo4;

  @NonNull
  public final RecyclerView rvBenefits;

  /**
   * The platform Switch widget, not an AppCompat or Material variant, so its type must match the
   * layout exactly.
   */
  @NonNull
  public final Switch switchDiscountBilling4;

  /**
   * Private, so only bind creates instances, after all ten lookups succeed.
   */
  private FragmentBillingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView autoRenewedText4, @NonNull AppCompatButton btnBilling4,
      @NonNull Guideline guideline90Billing4, @NonNull ImageView iconPro,
      @NonNull AppCompatImageView ivLabelBilling4,
      @NonNull ItemPaywallPrivacyButtonsBinding layoutPrivacy4,
      @NonNull AppCompatImageView previousScreenBilling4,
      @NonNull ItemBillingBinding productInfo4, @NonNull RecyclerView rvBenefits,
      @NonNull Switch switchDiscountBilling4) {
    this.rootView = rootView;
    this.autoRenewedText4 = autoRenewedText4;
    this.btnBilling4 = btnBilling4;
    this.guideline90Billing4 = guideline90Billing4;
    this.iconPro = iconPro;
    this.ivLabelBilling4 = ivLabelBilling4;
    this.layoutPrivacy4 = layoutPrivacy4;
    this.previousScreenBilling4 = previousScreenBilling4;
    this.productInfo4 = productInfo4;
    this.rvBenefits = rvBenefits;
    this.switchDiscountBilling4 = switchDiscountBilling4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching, so parent only supplies layout params; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so if both autoRenewedText4 and btn_billing_4 are absent, only
      // autoRenewedText4 is reported.
      id = R.id.autoRenewedText4;
      AppCompatTextView autoRenewedText4 = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewedText4 == null) {
        break missingId;
      }

      id = R.id.btn_billing_4;
      AppCompatButton btnBilling4 = ViewBindings.findChildViewById(rootView, id);
      if (btnBilling4 == null) {
        break missingId;
      }

      id = R.id.guideline90Billing4;
      Guideline guideline90Billing4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline90Billing4 == null) {
        break missingId;
      }

      id = R.id.icon_pro;
      ImageView iconPro = ViewBindings.findChildViewById(rootView, id);
      if (iconPro == null) {
        break missingId;
      }

      id = R.id.ivLabelBilling4;
      AppCompatImageView ivLabelBilling4 = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelBilling4 == null) {
        break missingId;
      }

      id = R.id.layout_privacy_4;
      // Held as a plain View because it is the root of an included layout, which the next step
      // wraps in its binding.
      View layoutPrivacy4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy4 == null) {
        break missingId;
      }
      ItemPaywallPrivacyButtonsBinding binding_layoutPrivacy4 = ItemPaywallPrivacyButtonsBinding.bind(layoutPrivacy4);

      id = R.id.previousScreenBilling4;
      AppCompatImageView previousScreenBilling4 = ViewBindings.findChildViewById(rootView, id);
      if (previousScreenBilling4 == null) {
        break missingId;
      }

      id = R.id.productInfo4;
      View productInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (productInfo4 == null) {
        break missingId;
      }
      ItemBillingBinding binding_productInfo4 = ItemBillingBinding.bind(productInfo4);

      id = R.id.rv_benefits;
      RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }

      id = R.id.switchDiscountBilling4;
      Switch switchDiscountBilling4 = ViewBindings.findChildViewById(rootView, id);
      if (switchDiscountBilling4 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException even though
      // every child was found.
      return new FragmentBillingBinding((ConstraintLayout) rootView, autoRenewedText4, btnBilling4,
          guideline90Billing4, iconPro, ivLabelBilling4, binding_layoutPrivacy4,
          previousScreenBilling4, binding_productInfo4, rvBenefits, switchDiscountBilling4);
    }
    // id is the last value assigned before the break, so getResourceName resolves the missing
    // view's own name, such as package:id/rv_benefits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
