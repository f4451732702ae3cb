/*
 * Gives typed access to the views of the item_card_layout layout: one image, five text views, a
 * LinearLayout and the root itself. Inflating or binding an existing root runs the same lookups in
 * bind, which stops with a NullPointerException at the first absent id. Otherwise bind builds the
 * binding from all the views. The field clRoot and the private root returned by getRoot are the
 * same ConstraintLayout.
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

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is final
 * and non-null.
 */
public final class ItemCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final TextView cityTextView;

  /**
   * Holds the same object as rootView, so it is the card's root layout rather than a child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout cvCardItem;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView numberTextView;

  @NonNull
  public final TextView timeTextView;

  private ItemCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardImageView, @NonNull TextView cityTextView,
      @NonNull ConstraintLayout clRoot, @NonNull LinearLayout cvCardItem,
      @NonNull TextView distanceTextView, @NonNull TextView nameTextView,
      @NonNull TextView numberTextView, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.cardImageView = cardImageView;
    this.cityTextView = cityTextView;
    this.clRoot = clRoot;
    this.cvCardItem = cvCardItem;
    this.distanceTextView = distanceTextView;
    this.nameTextView = nameTextView;
    this.numberTextView = numberTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the card gets the parent's layout parameters but is
   * left for the caller to add.
   */
  @NonNull
  public static ItemCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed to false so the parent only supplies layout parameters; adding the
    // card, when asked for, is done below.
    View root = inflater.inflate(R.layout.item_card_layout, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order below, so if cityTextView and timeTextView are both absent, only
   * cityTextView is named. Each lookup casts to the variable's type, so a view of another class
   * under an id throws ClassCastException.
   */
  @NonNull
  public static ItemCardLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.cardImageView;
      ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.cityTextView;
      TextView cityTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTextView == null) {
        break missingId;
      }

      // clRoot is the root itself, so it needs no lookup or null check. The cast throws
      // ClassCastException for a non-ConstraintLayout root, after the first two lookups pass and
      // before the rest run.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cvCardItem;
      LinearLayout cvCardItem = ViewBindings.findChildViewById(rootView, id);
      if (cvCardItem == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.numberTextView;
      TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The first argument and clRoot are both the root; the first becomes the private field
      // behind getRoot.
      return new ItemCardLayoutBinding((ConstraintLayout) rootView, cardImageView, cityTextView,
          clRoot, cvCardItem, distanceTextView, nameTextView, numberTextView, timeTextView);
    }
    // id holds the first id whose lookup failed, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
