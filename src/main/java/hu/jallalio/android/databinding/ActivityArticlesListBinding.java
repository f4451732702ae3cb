/*
 * Binds the views of the activity_articles_list layout to typed fields, including the RecyclerView
 * held in notificationList. The inflate overloads inflate the layout and hand its root to bind.
 * bind finds each required child by id in a fixed order, and either builds the binding or throws
 * naming the first missing id. The root view is cast to ConstraintLayout and serves as both
 * getRoot and parentLayout.
 */
package hu.jallalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import hu.jallalio.android.R;

public final class ActivityArticlesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final LottieAnimationView lavWaves;

  @NonNull
  public final RecyclerView notificationList;

  @NonNull
  public final TextView offlineBanner;

  /**
   * Same object as the private root; bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView tvTitle;

  private ActivityArticlesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackButton, @NonNull LottieAnimationView lavWaves,
      @NonNull RecyclerView notificationList, @NonNull TextView offlineBanner,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBackButton = ivBackButton;
    this.lavWaves = lavWaves;
    this.notificationList = notificationList;
    this.offlineBanner = offlineBanner;
    this.parentLayout = parentLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticlesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, yielding a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticlesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching is done by hand below. A null
    // parent with attachToParent true therefore throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_articles_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticlesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.lavWaves;
      LottieAnimationView lavWaves = ViewBindings.findChildViewById(rootView, id);
      if (lavWaves == null) {
        break missingId;
      }

      id = R.id.notificationList;
      RecyclerView notificationList = ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      id = R.id.offline_banner;
      TextView offlineBanner = ViewBindings.findChildViewById(rootView, id);
      if (offlineBanner == null) {
        break missingId;
      }

      // Reached only after the first four lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityArticlesListBinding((ConstraintLayout) rootView, ivBackButton, lavWaves,
          notificationList, offlineBanner, parentLayout, tvTitle);
    }
    // Example: if only tvTitle is absent, the previous four lookups pass, id ends as R.id.tvTitle,
    // and the thrown message carries its resolved resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
