/*
 * Binds the item_billing layout, a ConstraintLayout with four TextViews and a Guideline, to typed
 * fields. Callers inflate it, optionally attaching to a parent, or pass an existing root to bind.
 * bind locates each child by id in a fixed order and either builds the binding with all five, or
 * throws naming the first absent id.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telladex.aigenerator.R;

public final class ItemBillingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonBillingAlternativePrice;

  @NonNull
  public final TextView buttonBillingDiscount;

  @NonNull
  public final TextView buttonBillingPrice;

  @NonNull
  public final TextView buttonBillingTitle;

  @NonNull
  public final Guideline guideline50;

  private ItemBillingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonBillingAlternativePrice, @NonNull TextView buttonBillingDiscount,
      @NonNull TextView buttonBillingPrice, @NonNull TextView buttonBillingTitle,
      @NonNull Guideline guideline50) {
    this.rootView = rootView;
    this.buttonBillingAlternativePrice = buttonBillingAlternativePrice;
    this.buttonBillingDiscount = buttonBillingDiscount;
    this.buttonBillingPrice = buttonBillingPrice;
    this.buttonBillingTitle = buttonBillingTitle;
    this.guideline50 = guideline50;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attaching happens through addView, so attachToParent
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Any lookup that returns null breaks to just after this block, where id still refers to the
    // failed view, so only the first missing one is reported.
    missingId: {
      id = R.id.button_billing_alternative_price;
      TextView buttonBillingAlternativePrice = ViewBindings.findChildViewById(rootView, id);
      if (buttonBillingAlternativePrice == null) {
        break missingId;
      }

      id = R.id.button_billing_discount;
      TextView buttonBillingDiscount = ViewBindings.findChildViewById(rootView, id);
      if (buttonBillingDiscount == null) {
        break missingId;
      }

      id = R.id.button_billing_price;
      TextView buttonBillingPrice = ViewBindings.findChildViewById(rootView, id);
      if (buttonBillingPrice == null) {
        break missingId;
      }

      id = R.id.button_billing_title;
      TextView buttonBillingTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonBillingTitle == null) {
        break missingId;
      }

      // The Guideline is looked up like any visible child, so the layout must keep a view with
      // this id or bind fails even though the guideline itself draws nothing.
      id = R.id.guideline50;
      Guideline guideline50 = ViewBindings.findChildViewById(rootView, id);
      if (guideline50 == null) {
        break missingId;
      }

      return new ItemBillingBinding((ConstraintLayout) rootView, buttonBillingAlternativePrice,
          buttonBillingDiscount, buttonBillingPrice, buttonBillingTitle, guideline50);
    }
    // Turns the failing id into its full resource name, for example one ending in id/guideline50,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
