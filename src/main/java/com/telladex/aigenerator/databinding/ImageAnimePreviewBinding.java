/*
 * Binds the image_anime_preview layout, a ConstraintLayout holding an ImageView, an
 * AppCompatImageView and a ProgressBar, to final public fields. inflate creates the tree,
 * optionally adds it to a parent, and delegates to bind. bind resolves the three children by id or
 * throws with the missing id's resource name.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telladex.aigenerator.R;

public final class ImageAnimePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animeError;

  @NonNull
  public final AppCompatImageView animeImage;

  @NonNull
  public final ProgressBar animeProgressBar;

  private ImageAnimePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animeError, @NonNull AppCompatImageView animeImage,
      @NonNull ProgressBar animeProgressBar) {
    this.rootView = rootView;
    this.animeError = animeError;
    this.animeImage = animeImage;
    this.animeProgressBar = animeProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageAnimePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload returns a detached tree with no parent layout params; use the three-argument
    // form to size the root against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageAnimePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_anime_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageAnimePreviewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Lookups run anime_error, anime_image, anime_progress_bar. The first null breaks here, so id
    // names exactly that view when the throw below builds its message.
    missingId: {
      id = R.id.anime_error;
      ImageView animeError = ViewBindings.findChildViewById(rootView, id);
      if (animeError == null) {
        break missingId;
      }

      id = R.id.anime_image;
      AppCompatImageView animeImage = ViewBindings.findChildViewById(rootView, id);
      if (animeImage == null) {
        break missingId;
      }

      id = R.id.anime_progress_bar;
      ProgressBar animeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (animeProgressBar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root cast requires the layout's outer
      // view to be a ConstraintLayout.
      return new ImageAnimePreviewBinding((ConstraintLayout) rootView, animeError, animeImage,
          animeProgressBar);
    }
    // The numeric id becomes a readable name such as one ending in id/anime_progress_bar, which
    // goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
