/*
 * Gives typed access to the four required child views of the dialog_report_image layout, two of
 * them AppCompatButtons. Each inflate call creates the layout without attaching it, adds it to the
 * parent only on request, and then binds it. bind resolves each id in turn and throws at the first
 * one it cannot find.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telladex.aigenerator.R;

public final class DialogReportImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCloseHideMessage;

  @NonNull
  public final TextView titleHideMessage;

  @NonNull
  public final AppCompatButton btnNoHideMessage;

  @NonNull
  public final AppCompatButton btnYesHideMessage;

  /**
   * Private, so instances come only from bind, which supplies the root and the four views after
   * checking each one.
   */
  private DialogReportImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCloseHideMessage,
      @NonNull TextView titleHideMessage,
      @NonNull AppCompatButton btnNoHideMessage,
      @NonNull AppCompatButton btnYesHideMessage) {
    this.rootView = rootView;
    this.btnCloseHideMessage = btnCloseHideMessage;
    this.titleHideMessage = titleHideMessage;
    this.btnNoHideMessage = btnNoHideMessage;
    this.btnYesHideMessage = btnYesHideMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root is neither attached nor given
   * parent-based layout parameters.
   */
  @NonNull
  public static DialogReportImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_report_image, parent, false);
    // parent is nullable in the signature, but this branch calls it directly, so callers passing
    // true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on its own with a view inflated elsewhere, as long as that view is a LinearLayout
   * holding the four ids.
   */
  @NonNull
  public static DialogReportImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_close_hide_message;
      ImageView btnCloseHideMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseHideMessage == null) {
        break missingId;
      }

      id = R.id.title_hide_message;
      TextView titleHideMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleHideMessage == null) {
        break missingId;
      }

      id = R.id.btn_no_hide_message;
      AppCompatButton btnNoHideMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnNoHideMessage == null) {
        break missingId;
      }

      id = R.id.btn_yes_hide_message;
      AppCompatButton btnYesHideMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnYesHideMessage == null) {
        break missingId;
      }

      return new DialogReportImageBinding((LinearLayout) rootView, btnCloseHideMessage, titleHideMessage, btnNoHideMessage, btnYesHideMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if btn_no_hide_message is absent, the first two lookups succeed, the third breaks
    // out, and the message names btn_no_hide_message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
