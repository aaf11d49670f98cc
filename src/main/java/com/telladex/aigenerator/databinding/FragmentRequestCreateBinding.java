/*
 * Wraps the fragment_request_create layout, a LinearLayout root holding twenty-one required child
 * views, in one object with a typed field per child. inflate builds the tree and hands it to bind.
 * bind looks each child up by id in a fixed order and either returns a fully populated instance or
 * throws, naming the first id it could not find. The fields are final and set once in the private
 * constructor, so holders of an instance can read any of them without null checks.
 */
package com.telladex.aigenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telladex.aigenerator.R;

public final class FragmentRequestCreateBinding implements ViewBinding {
  /**
   * Private so the root is reached through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCreate;

  @NonNull
  public final AppCompatButton getInspired;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final LinearLayout layoutChooseAiModel;

  @NonNull
  public final LinearLayout layoutChooseTags;

  @NonNull
  public final ScrollView layoutChoosers;

  @NonNull
  public final LinearLayout layoutImageSizes;

  @NonNull
  public final ConstraintLayout layoutPrompt;

  @NonNull
  public final ViewPager2 pagerTags;

  @NonNull
  public final ImageView promptBtnClear;

  @NonNull
  public final ImageView promptBtnHistory;

  @NonNull
  public final AppCompatEditText promptEt;

  @NonNull
  public final LinearLayout promptLinearLayout;

  @NonNull
  public final TextView promptSymbolsCount;

  @NonNull
  public final RecyclerView rvChooseAiModel;

  @NonNull
  public final RecyclerView rvSize;

  @NonNull
  public final TabLayout tabLayoutTags;

  @NonNull
  public final TextView tvChooseTags;

  @NonNull
  public final TextView tvChoseAiModel;

  @NonNull
  public final TextView tvChoseInspired;

  @NonNull
  public final TextView tvImageSize;

  /**
   * Takes references that bind has already checked; it does no checks of its own, which is why
   * only bind calls it.
   */
  private FragmentRequestCreateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCreate, @NonNull AppCompatButton getInspired,
      @NonNull ImageView ivHistory, @NonNull LinearLayout layoutChooseAiModel,
      @NonNull LinearLayout layoutChooseTags, @NonNull ScrollView layoutChoosers,
      @NonNull LinearLayout layoutImageSizes, @NonNull ConstraintLayout layoutPrompt,
      @NonNull ViewPager2 pagerTags, @NonNull ImageView promptBtnClear,
      @NonNull ImageView promptBtnHistory, @NonNull AppCompatEditText promptEt,
      @NonNull LinearLayout promptLinearLayout, @NonNull TextView promptSymbolsCount,
      @NonNull RecyclerView rvChooseAiModel, @NonNull RecyclerView rvSize,
      @NonNull TabLayout tabLayoutTags, @NonNull TextView tvChooseTags,
      @NonNull TextView tvChoseAiModel, @NonNull TextView tvChoseInspired,
      @NonNull TextView tvImageSize) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.getInspired = getInspired;
    this.ivHistory = ivHistory;
    this.layoutChooseAiModel = layoutChooseAiModel;
    this.layoutChooseTags = layoutChooseTags;
    this.layoutChoosers = layoutChoosers;
    this.layoutImageSizes = layoutImageSizes;
    this.layoutPrompt = layoutPrompt;
    this.pagerTags = pagerTags;
    this.promptBtnClear = promptBtnClear;
    this.promptBtnHistory = promptBtnHistory;
    this.promptEt = promptEt;
    this.promptLinearLayout = promptLinearLayout;
    this.promptSymbolsCount = promptSymbolsCount;
    this.rvChooseAiModel = rvChooseAiModel;
    this.rvSize = rvSize;
    this.tabLayoutTags = tabLayoutTags;
    this.tvChooseTags = tvChooseTags;
    this.tvChoseAiModel = tvChoseAiModel;
    this.tvChoseInspired = tvChoseInspired;
    this.tvImageSize = tvImageSize;
  }

  /**
   * Returns the same root instance on every call; the binding holds no state beyond the root and
   * the child references.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is never
    // attached, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters; attaching is
    // done separately below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_request_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRequestCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed check breaks out of this labeled block; falling past its end means id still
    // holds the lookup that failed, while the success path returns from inside.
    missingId: {
      // Lookups follow the constructor's parameter order, which is alphabetical by field name, and
      // stop at the first null: a layout lacking both btn_create and tv_image_size reports only
      // btn_create.
      id = R.id.btn_create;
      AppCompatButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.get_inspired;
      AppCompatButton getInspired = ViewBindings.findChildViewById(rootView, id);
      if (getInspired == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.layout_choose_ai_model;
      LinearLayout layoutChooseAiModel = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseAiModel == null) {
        break missingId;
      }

      id = R.id.layout_choose_tags;
      LinearLayout layoutChooseTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseTags == null) {
        break missingId;
      }

      id = R.id.layout_choosers;
      ScrollView layoutChoosers = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoosers == null) {
        break missingId;
      }

      id = R.id.layout_image_sizes;
      LinearLayout layoutImageSizes = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageSizes == null) {
        break missingId;
      }

      id = R.id.layout_prompt;
      ConstraintLayout layoutPrompt = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrompt == null) {
        break missingId;
      }

      id = R.id.pager_tags;
      ViewPager2 pagerTags = ViewBindings.findChildViewById(rootView, id);
      if (pagerTags == null) {
        break missingId;
      }

      id = R.id.prompt_btn_clear;
      ImageView promptBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (promptBtnClear == null) {
        break missingId;
      }

      id = R.id.prompt_btn_history;
      ImageView promptBtnHistory = ViewBindings.findChildViewById(rootView, id);
      if (promptBtnHistory == null) {
        break missingId;
      }

      id = R.id.prompt_et;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // a different class throws ClassCastException instead of reaching the null branch.
      AppCompatEditText promptEt = ViewBindings.findChildViewById(rootView, id);
      if (promptEt == null) {
        break missingId;
      }

      id = R.id.prompt_linear_layout;
      LinearLayout promptLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (promptLinearLayout == null) {
        break missingId;
      }

      id = R.id.prompt_symbols_count;
      TextView promptSymbolsCount = ViewBindings.findChildViewById(rootView, id);
      if (promptSymbolsCount == null) {
        break missingId;
      }

      id = R.id.rv_choose_ai_model;
      RecyclerView rvChooseAiModel = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseAiModel == null) {
        break missingId;
      }

      id = R.id.rvSize;
      RecyclerView rvSize = ViewBindings.findChildViewById(rootView, id);
      if (rvSize == null) {
        break missingId;
      }

      id = R.id.tab_layout_tags;
      TabLayout tabLayoutTags = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutTags == null) {
        break missingId;
      }

      id = R.id.tv_choose_tags;
      TextView tvChooseTags = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTags == null) {
        break missingId;
      }

      // The ids are matched exactly as written, tv_chose_ai_model beside tv_choose_tags; a layout
      // id spelled any other way lands in the null branch.
      id = R.id.tv_chose_ai_model;
      TextView tvChoseAiModel = ViewBindings.findChildViewById(rootView, id);
      if (tvChoseAiModel == null) {
        break missingId;
      }

      id = R.id.tv_chose_inspired;
      TextView tvChoseInspired = ViewBindings.findChildViewById(rootView, id);
      if (tvChoseInspired == null) {
        break missingId;
      }

      id = R.id.tv_image_size;
      TextView tvImageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvImageSize == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a LinearLayout; a different root type fails
      // here only after all twenty-one children were found.
      return new FragmentRequestCreateBinding((LinearLayout) rootView, btnCreate, getInspired,
          ivHistory, layoutChooseAiModel, layoutChooseTags, layoutChoosers, layoutImageSizes,
          layoutPrompt, pagerTags, promptBtnClear, promptBtnHistory, promptEt, promptLinearLayout,
          promptSymbolsCount, rvChooseAiModel, rvSize, tabLayoutTags, tvChooseTags, tvChoseAiModel,
          tvChoseInspired, tvImageSize);
    }
    // The message carries the resource name in package:type/entry form rather than the raw
    // integer, e.g. ending in id/btn_create when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
