/*
 * Wraps the views of the fragment_anime layout in typed public fields, so callers can reach them
 * without their own lookups. A caller either inflates the layout through an inflate method, which
 * passes the new root on to bind, or hands an already inflated root straight to bind. bind looks
 * up the eight required views in a fixed order and builds the instance only when every one is
 * found. Otherwise it throws for the first id that is missing.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telladex.aigenerator.R;

public final class FragmentAnimeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which fulfils the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included layout with id anime_1 in its own binding class rather than holding a plain
   * widget; anime2 does the same for anime_2.
   */
  @NonNull
  public final ImageAnimePreviewBinding anime1;

  @NonNull
  public final ImageAnimePreviewBinding anime2;

  @NonNull
  public final AppCompatButton btnChangePhoto;

  @NonNull
  public final AppCompatButton btnCreate;

  @NonNull
  public final AppCompatButton btnUploadImage;

  @NonNull
  public final LinearLayout layoutSelected;

  @NonNull
  public final LinearLayout layoutSelection;

  @NonNull
  public final AppCompatImageView userPhoto;

  /**
   * Private, so instances come only from bind, after each view has been found non-null.
   */
  private FragmentAnimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageAnimePreviewBinding anime1, @NonNull ImageAnimePreviewBinding anime2,
      @NonNull AppCompatButton btnChangePhoto, @NonNull AppCompatButton btnCreate,
      @NonNull AppCompatButton btnUploadImage, @NonNull LinearLayout layoutSelected,
      @NonNull LinearLayout layoutSelection, @NonNull AppCompatImageView userPhoto) {
    this.rootView = rootView;
    this.anime1 = anime1;
    this.anime2 = anime2;
    this.btnChangePhoto = btnChangePhoto;
    this.btnCreate = btnCreate;
    this.btnUploadImage = btnUploadImage;
    this.layoutSelected = layoutSelected;
    this.layoutSelection = layoutSelection;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies layout params and the view is
    // added by hand below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_anime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.anime_1;
      View anime1 = ViewBindings.findChildViewById(rootView, id);
      if (anime1 == null) {
        break missingId;
      }
      // The nested bind receives the included root found above, not rootView, so its lookups stay
      // inside that subtree.
      ImageAnimePreviewBinding binding_anime1 = ImageAnimePreviewBinding.bind(anime1);

      id = R.id.anime_2;
      View anime2 = ViewBindings.findChildViewById(rootView, id);
      if (anime2 == null) {
        break missingId;
      }
      ImageAnimePreviewBinding binding_anime2 = ImageAnimePreviewBinding.bind(anime2);

      id = R.id.btn_change_photo;
      AppCompatButton btnChangePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePhoto == null) {
        break missingId;
      }

      id = R.id.btn_create;
      AppCompatButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_upload_image;
      AppCompatButton btnUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadImage == null) {
        break missingId;
      }

      id = R.id.layout_selected;
      LinearLayout layoutSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelected == null) {
        break missingId;
      }

      id = R.id.layout_selection;
      LinearLayout layoutSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelection == null) {
        break missingId;
      }

      id = R.id.user_photo;
      AppCompatImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new FragmentAnimeBinding((LinearLayout) rootView, binding_anime1, binding_anime2,
          btnChangePhoto, btnCreate, btnUploadImage, layoutSelected, layoutSelection, userPhoto);
    }
    // id still holds the last id tried, which is the missing one; if btn_create is absent, the
    // message ends with a name such as package:id/btn_create.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
