/*
 * Binds the views of the activity_main layout to typed fields: a GastroMapView, a RecyclerView,
 * image views and text views. Inflating goes through inflate, which hands the layout root to bind;
 * bind can also be called on a root inflated elsewhere. bind checks all eight children by id in a
 * fixed order and builds the binding only if every one is found, otherwise it throws naming the
 * first missing id. No field aliases the root, so the root is reachable only through getRoot and
 * must be a ConstraintLayout.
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

import hu.jallalio.android.R;
import hu.jallalio.android.ui.main.GastroMapView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; this binding has no public field for the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivActivetedFilters;

  @NonNull
  public final ImageView ivArticles;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivUnseenArticle;

  @NonNull
  public final GastroMapView mapView;

  @NonNull
  public final TextView offlineBanner;

  @NonNull
  public final RecyclerView placesPager;

  @NonNull
  public final TextView tvNofFilters;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivActivetedFilters, @NonNull ImageView ivArticles,
      @NonNull ImageView ivProfile, @NonNull ImageView ivUnseenArticle, @NonNull GastroMapView mapView,
      @NonNull TextView offlineBanner, @NonNull RecyclerView placesPager,
      @NonNull TextView tvNofFilters) {
    this.rootView = rootView;
    this.ivActivetedFilters = ivActivetedFilters;
    this.ivArticles = ivArticles;
    this.ivProfile = ivProfile;
    this.ivUnseenArticle = ivUnseenArticle;
    this.mapView = mapView;
    this.offlineBanner = offlineBanner;
    this.placesPager = placesPager;
    this.tvNofFilters = tvNofFilters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, while
    // still letting the parent supply layout params. Attaching is done only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivActivetedFilters;
      ImageView ivActivetedFilters = ViewBindings.findChildViewById(rootView, id);
      if (ivActivetedFilters == null) {
        break missingId;
      }

      id = R.id.ivArticles;
      ImageView ivArticles = ViewBindings.findChildViewById(rootView, id);
      if (ivArticles == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivUnseenArticle;
      ImageView ivUnseenArticle = ViewBindings.findChildViewById(rootView, id);
      if (ivUnseenArticle == null) {
        break missingId;
      }

      id = R.id.mapView;
      // findChildViewById is generic, so the result is typed as GastroMapView without an explicit
      // cast. A view with this id of another type would fail with ClassCastException at this
      // assignment.
      GastroMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.offline_banner;
      TextView offlineBanner = ViewBindings.findChildViewById(rootView, id);
      if (offlineBanner == null) {
        break missingId;
      }

      id = R.id.placesPager;
      RecyclerView placesPager = ViewBindings.findChildViewById(rootView, id);
      if (placesPager == null) {
        break missingId;
      }

      id = R.id.tvNofFilters;
      TextView tvNofFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvNofFilters == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new ActivityMainBinding((ConstraintLayout) rootView, ivActivetedFilters, ivArticles,
          ivProfile, ivUnseenArticle, mapView, offlineBanner, placesPager, tvNofFilters);
    }
    // Example: with mapView missing, the four image lookups pass, id holds R.id.mapView, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
