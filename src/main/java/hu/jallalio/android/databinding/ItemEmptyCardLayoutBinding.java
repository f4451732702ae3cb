/*
 * Binds the item_empty_card_layout resource to typed view fields. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds cardImageView, cvCardItem, tvFilters and
 * tvMessage by ID, uses the root itself as clRoot, and constructs the binding only if every lookup
 * succeeds; otherwise it throws.
 */
package hu.jallalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.jallalio.android.R;

public final class ItemEmptyCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout cvCardItem;

  @NonNull
  public final TextView tvFilters;

  @NonNull
  public final TextView tvMessage;

  private ItemEmptyCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardImageView, @NonNull ConstraintLayout clRoot,
      @NonNull LinearLayout cvCardItem, @NonNull TextView tvFilters, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.cardImageView = cardImageView;
    this.clRoot = clRoot;
    this.cvCardItem = cvCardItem;
    this.tvFilters = tvFilters;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters for the root. Attaching
    // happens below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_empty_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so a break leaves id naming the first absent view in
    // check order: cardImageView, cvCardItem, tvFilters, tvMessage.
    missingId: {
      id = R.id.cardImageView;
      ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      // clRoot is the root itself, taken by cast rather than by lookup. A root that is not a
      // ConstraintLayout throws ClassCastException here, but only after cardImageView has been
      // found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cvCardItem;
      LinearLayout cvCardItem = ViewBindings.findChildViewById(rootView, id);
      if (cvCardItem == null) {
        break missingId;
      }

      id = R.id.tvFilters;
      TextView tvFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvFilters == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ItemEmptyCardLayoutBinding((ConstraintLayout) rootView, cardImageView, clRoot,
          cvCardItem, tvFilters, tvMessage);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so a missing tvFilters is reported with a name ending in
    // id/tvFilters.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
