/*
 * Wraps the fragment_prompt_write layout in typed references to a button and two text views under
 * a ConstraintLayout root. The inflate overloads build the view tree and pass it to bind, which
 * can also be called directly on an existing tree. bind resolves each required child by id and
 * throws if one is absent, so every object it returns has all three fields set.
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

public final class FragmentPromptWriteBinding implements ViewBinding {
  /**
   * Private so callers reach the root through getRoot, whose return type is narrowed from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton promptWriteNext;

  @NonNull
  public final TextView promptWriteTitle;

  @NonNull
  public final TextView promptWriteView;

  private FragmentPromptWriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton promptWriteNext, @NonNull TextView promptWriteTitle,
      @NonNull TextView promptWriteView) {
    this.rootView = rootView;
    this.promptWriteNext = promptWriteNext;
    this.promptWriteTitle = promptWriteTitle;
    this.promptWriteView = promptWriteView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromptWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromptWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters; the view is
    // added by hand only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_prompt_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromptWriteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labeled block, so the lines after it run only on failure,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.promptWriteNext;
      AppCompatButton promptWriteNext = ViewBindings.findChildViewById(rootView, id);
      if (promptWriteNext == null) {
        break missingId;
      }

      id = R.id.prompt_write_title;
      TextView promptWriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (promptWriteTitle == null) {
        break missingId;
      }

      id = R.id.prompt_write_view;
      TextView promptWriteView = ViewBindings.findChildViewById(rootView, id);
      if (promptWriteView == null) {
        break missingId;
      }

      return new FragmentPromptWriteBinding((ConstraintLayout) rootView, promptWriteNext,
          promptWriteTitle, promptWriteView);
    }
    // getResourceName turns the numeric id into a package:type/entry name; if both
    // prompt_write_title and prompt_write_view are absent, only the title is reported because it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
