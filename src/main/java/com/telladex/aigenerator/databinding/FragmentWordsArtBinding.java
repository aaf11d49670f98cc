/*
 * Gives typed access to the fragment_words_art layout, whose ConstraintLayout root must contain an
 * AppCompatButton and a TextView. Inflating always ends in bind, which fails fast with the name of
 * the first absent view instead of returning a partly filled object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telladex.aigenerator.R;

public final class FragmentWordsArtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton wordsArtNext;

  @NonNull
  public final TextView wordsArtTitle;

  private FragmentWordsArtBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton wordsArtNext, @NonNull TextView wordsArtTitle) {
    this.rootView = rootView;
    this.wordsArtNext = wordsArtNext;
    this.wordsArtTitle = wordsArtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordsArtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, and the returned root
    // is attached nowhere, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordsArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_words_art, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordsArtBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Breaking out of this block skips the return and falls through to the throw. id still holds
    // the lookup that failed, so if both views are missing only wordsArtNext is reported.
    missingId: {
      id = R.id.wordsArtNext;
      AppCompatButton wordsArtNext = ViewBindings.findChildViewById(rootView, id);
      if (wordsArtNext == null) {
        break missingId;
      }

      id = R.id.words_art_title;
      TextView wordsArtTitle = ViewBindings.findChildViewById(rootView, id);
      if (wordsArtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentWordsArtBinding((ConstraintLayout) rootView, wordsArtNext, wordsArtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
