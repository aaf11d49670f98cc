/*
 * Binds the fragment_select_style_group layout: a LinearLayout root with a back ImageView, a
 * toolbar title TextView, a ViewPager2 and a RecyclerView. inflate builds the tree and delegates
 * to bind, which looks up the four children by id in declaration order. The first missing child
 * ends the search and is named in a NullPointerException; otherwise all four go into the private
 * constructor. The resulting binding is immutable, and its views are reached through its public
 * final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telladex.aigenerator.R;

public final class FragmentSelectStyleGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView titleToolbar;

  @NonNull
  public final ViewPager2 vpImageSelectStyle;

  @NonNull
  public final RecyclerView rvImageOption;

  private FragmentSelectStyleGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack,
      @NonNull TextView titleToolbar,
      @NonNull ViewPager2 vpImageSelectStyle,
      @NonNull RecyclerView rvImageOption) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.titleToolbar = titleToolbar;
    this.vpImageSelectStyle = vpImageSelectStyle;
    this.rvImageOption = rvImageOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectStyleGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectStyleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params based on parent. The
    // explicit addView below is the only attach, and it dereferences parent, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_style_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectStyleGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if several ids are absent the error names the
      // earliest. For example, with both btn_back and rvImageOption missing, it reports btn_back.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      TextView titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.vp_image_select_style;
      ViewPager2 vpImageSelectStyle = ViewBindings.findChildViewById(rootView, id);
      if (vpImageSelectStyle == null) {
        break missingId;
      }

      id = R.id.rvImageOption;
      RecyclerView rvImageOption = ViewBindings.findChildViewById(rootView, id);
      if (rvImageOption == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast requires the root passed to bind to
      // be a LinearLayout.
      return new FragmentSelectStyleGroupBinding((LinearLayout) rootView, btnBack, titleToolbar, vpImageSelectStyle, rvImageOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
