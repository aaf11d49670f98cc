/*
 * Holds typed references to the views of the fragment_types_of_photos layout: a ConstraintLayout
 * root containing an AppCompatButton, a RecyclerView and a TextView. Both inflate overloads build
 * the tree from that layout resource and then pass it to bind. bind can also be called directly on
 * a tree that already exists. bind finds each child by id and hands them all to the private
 * constructor, so an instance only exists once every view has been found, and its fields never
 * change afterwards.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telladex.aigenerator.R;

public final class FragmentTypesOfPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonTypesOfPhotos;

  @NonNull
  public final RecyclerView rvTypesOfPhotos;

  @NonNull
  public final TextView titleTypesOfPhotos;

  private FragmentTypesOfPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonTypesOfPhotos, @NonNull RecyclerView rvTypesOfPhotos,
      @NonNull TextView titleTypesOfPhotos) {
    this.rootView = rootView;
    this.buttonTypesOfPhotos = buttonTypesOfPhotos;
    this.rvTypesOfPhotos = rvTypesOfPhotos;
    this.titleTypesOfPhotos = titleTypesOfPhotos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTypesOfPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTypesOfPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can create layout params that suit it, and
    // attaching is done separately below. With attachToParent set to true, parent must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_types_of_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTypesOfPhotosBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, so control reaches
    // the throw with id naming the first view not found. Lookups run in the order button, list,
    // title.
    missingId: {
      id = R.id.button_types_of_photos;
      AppCompatButton buttonTypesOfPhotos = ViewBindings.findChildViewById(rootView, id);
      if (buttonTypesOfPhotos == null) {
        break missingId;
      }

      id = R.id.rv_types_of_photos;
      RecyclerView rvTypesOfPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvTypesOfPhotos == null) {
        break missingId;
      }

      id = R.id.title_types_of_photos;
      TextView titleTypesOfPhotos = ViewBindings.findChildViewById(rootView, id);
      if (titleTypesOfPhotos == null) {
        break missingId;
      }

      return new FragmentTypesOfPhotosBinding((ConstraintLayout) rootView, buttonTypesOfPhotos,
          rvTypesOfPhotos, titleTypesOfPhotos);
    }
    // getResourceName gives the full package:type/entry name, so a missing list is reported as
    // ending in id/rv_types_of_photos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
