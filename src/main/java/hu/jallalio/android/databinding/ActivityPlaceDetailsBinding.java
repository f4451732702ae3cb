/*
 * Gives typed access to the views of the activity_place_details layout so callers avoid repeated
 * id lookups. Either inflate overload builds the view tree and hands its root to bind. bind finds
 * each required child by id and throws on the first one that is absent. Otherwise it passes every
 * view to the private constructor. Every field is final and set once, and getRoot returns the
 * ConstraintLayout that the lookups started from.
 */
package hu.jallalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import hu.jallalio.android.R;
import hu.jallalio.android.ui.placedetails.PlaceDetailsView;

/**
 * The constructor is private, so bind is the only way to get an instance, and each field holds a
 * view that was actually found under the root.
 */
public final class ActivityPlaceDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlaceDetailsView detailsView;

  @NonNull
  public final AppCompatImageView ivBackButton;

  @NonNull
  public final AppCompatImageView ivMetroSign;

  @NonNull
  public final AppCompatImageView ivNumberBg;

  @NonNull
  public final AppCompatImageView ivShareButton;

  @NonNull
  public final LottieAnimationView lavWaves;

  @NonNull
  public final TextView offlineBanner;

  @NonNull
  public final TextView tvSerialNumber;

  private ActivityPlaceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlaceDetailsView detailsView, @NonNull AppCompatImageView ivBackButton,
      @NonNull AppCompatImageView ivMetroSign, @NonNull AppCompatImageView ivNumberBg,
      @NonNull AppCompatImageView ivShareButton, @NonNull LottieAnimationView lavWaves,
      @NonNull TextView offlineBanner, @NonNull TextView tvSerialNumber) {
    this.rootView = rootView;
    this.detailsView = detailsView;
    this.ivBackButton = ivBackButton;
    this.ivMetroSign = ivMetroSign;
    this.ivNumberBg = ivNumberBg;
    this.ivShareButton = ivShareButton;
    this.lavWaves = lavWaves;
    this.offlineBanner = offlineBanner;
    this.tvSerialNumber = tvSerialNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. A non-null parent lets the inflater
   * give the root the parent's layout parameters.
   */
  @NonNull
  public static ActivityPlaceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag fixed to false means the parent only supplies layout
    // parameters; attaching, when asked for, is a separate addView.
    View root = inflater.inflate(R.layout.activity_place_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, so only the first absent id is reported: if lavWaves and
   * tvSerialNumber are both missing, the message names lavWaves. Each lookup searches the root's
   * descendants, not the root itself.
   */
  @NonNull
  public static ActivityPlaceDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.detailsView;
      PlaceDetailsView detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      AppCompatImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivMetroSign;
      AppCompatImageView ivMetroSign = ViewBindings.findChildViewById(rootView, id);
      if (ivMetroSign == null) {
        break missingId;
      }

      id = R.id.ivNumberBg;
      AppCompatImageView ivNumberBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberBg == null) {
        break missingId;
      }

      id = R.id.ivShareButton;
      AppCompatImageView ivShareButton = ViewBindings.findChildViewById(rootView, id);
      if (ivShareButton == null) {
        break missingId;
      }

      id = R.id.lavWaves;
      LottieAnimationView lavWaves = ViewBindings.findChildViewById(rootView, id);
      if (lavWaves == null) {
        break missingId;
      }

      // The id offline_banner is stored in the camel-cased field offlineBanner.
      id = R.id.offline_banner;
      TextView offlineBanner = ViewBindings.findChildViewById(rootView, id);
      if (offlineBanner == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. Because the
      // cast comes last, a missing child is reported before a wrongly typed root.
      return new ActivityPlaceDetailsBinding((ConstraintLayout) rootView, detailsView, ivBackButton,
          ivMetroSign, ivNumberBg, ivShareButton, lavWaves, offlineBanner, tvSerialNumber);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
