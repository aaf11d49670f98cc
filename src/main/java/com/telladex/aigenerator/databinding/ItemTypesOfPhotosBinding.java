/*
 * Binds the item_types_of_photos layout, whose root is an androidx CardView rather than a
 * MaterialCardView, to an ImageView and a TextView. Creation runs through inflate into bind. bind
 * looks up image_who_are_you_looking, then text_who_are_you_looking, and builds the binding only
 * when both are found.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telladex.aigenerator.R;

public final class ItemTypesOfPhotosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageWhoAreYouLooking;

  @NonNull
  public final TextView textWhoAreYouLooking;

  private ItemTypesOfPhotosBinding(@NonNull CardView rootView,
      @NonNull ImageView imageWhoAreYouLooking, @NonNull TextView textWhoAreYouLooking) {
    this.rootView = rootView;
    this.imageWhoAreYouLooking = imageWhoAreYouLooking;
    this.textWhoAreYouLooking = textWhoAreYouLooking;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypesOfPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypesOfPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here and addView below does it instead, so attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.item_types_of_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypesOfPhotosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // When the image is present but the text is not, the block exits with id equal to
    // R.id.text_who_are_you_looking.
    missingId: {
      id = R.id.image_who_are_you_looking;
      ImageView imageWhoAreYouLooking = ViewBindings.findChildViewById(rootView, id);
      if (imageWhoAreYouLooking == null) {
        break missingId;
      }

      id = R.id.text_who_are_you_looking;
      TextView textWhoAreYouLooking = ViewBindings.findChildViewById(rootView, id);
      if (textWhoAreYouLooking == null) {
        break missingId;
      }

      // The cast requires rootView to be a CardView.
      return new ItemTypesOfPhotosBinding((CardView) rootView, imageWhoAreYouLooking,
          textWhoAreYouLooking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
