/*
 * Binds the views of the activity_article layout to typed final fields, so callers need no
 * per-view lookups. Callers either inflate the layout, which then delegates to bind, or pass an
 * already inflated root straight to bind. bind looks up each required child by id in a fixed
 * order. It builds the binding only when every child is found, and otherwise throws naming the
 * first missing id. The root must be a ConstraintLayout, because it is cast and stored both as the
 * value of getRoot and as parentLayout.
 */
package hu.jallalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import hu.jallalio.android.R;

public final class ActivityArticleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as parentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivInsideCoverImage;

  @NonNull
  public final ImageView ivShareButton;

  @NonNull
  public final LottieAnimationView lavWaves;

  @NonNull
  public final TextView offlineBanner;

  /**
   * Not looked up by id: bind fills it by casting the root view itself.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ScrollView svContentHolder;

  @NonNull
  public final TextView tvInsideTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wvContent;

  private ActivityArticleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackButton,
      @NonNull ImageView ivInsideCoverImage, @NonNull ImageView ivShareButton,
      @NonNull LottieAnimationView lavWaves, @NonNull TextView offlineBanner,
      @NonNull ConstraintLayout parentLayout, @NonNull ScrollView svContentHolder,
      @NonNull TextView tvInsideTitle, @NonNull TextView tvTitle, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.ivInsideCoverImage = ivInsideCoverImage;
    this.ivShareButton = ivShareButton;
    this.lavWaves = lavWaves;
    this.offlineBanner = offlineBanner;
    this.parentLayout = parentLayout;
    this.svContentHolder = svContentHolder;
    this.tvInsideTitle = tvInsideTitle;
    this.tvTitle = tvTitle;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of the parent, while the
    // parent still shapes its layout params. When attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivInsideCoverImage;
      ImageView ivInsideCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivInsideCoverImage == null) {
        break missingId;
      }

      id = R.id.ivShareButton;
      ImageView ivShareButton = ViewBindings.findChildViewById(rootView, id);
      if (ivShareButton == null) {
        break missingId;
      }

      id = R.id.lavWaves;
      LottieAnimationView lavWaves = ViewBindings.findChildViewById(rootView, id);
      if (lavWaves == null) {
        break missingId;
      }

      id = R.id.offline_banner;
      TextView offlineBanner = ViewBindings.findChildViewById(rootView, id);
      if (offlineBanner == null) {
        break missingId;
      }

      // Reached only after the first five lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.svContentHolder;
      ScrollView svContentHolder = ViewBindings.findChildViewById(rootView, id);
      if (svContentHolder == null) {
        break missingId;
      }

      id = R.id.tvInsideTitle;
      TextView tvInsideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInsideTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wvContent;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      return new ActivityArticleBinding((ConstraintLayout) rootView, ivBackButton,
          ivInsideCoverImage, ivShareButton, lavWaves, offlineBanner, parentLayout, svContentHolder,
          tvInsideTitle, tvTitle, wvContent);
    }
    // getResourceName turns the int id into its full resource name. For example, if ivBackButton
    // and ivInsideCoverImage are found but ivShareButton is not, id still holds R.id.ivShareButton
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
