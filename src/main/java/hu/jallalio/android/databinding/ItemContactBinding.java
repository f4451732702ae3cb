/*
 * Binds the item_contact layout's image and title to typed final fields. Inflating or binding an
 * existing root goes through bind, which looks up contactImageView and then contactTitleTextView.
 * bind throws a NullPointerException naming the first id that is absent, otherwise it casts the
 * root to ConstraintLayout for getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hu.jallalio.android.R;

/**
 * The constructor is private, so instances come only from bind, with both views already found.
 */
public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contactImageView;

  @NonNull
  public final TextView contactTitleTextView;

  private ItemContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contactImageView, @NonNull TextView contactTitleTextView) {
    this.rootView = rootView;
    this.contactImageView = contactImageView;
    this.contactTitleTextView = contactTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed to false so the parent only supplies layout parameters; attaching
    // is done separately.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both views are missing, only contactImageView is reported, because it is checked first.
   */
  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.contactImageView;
      ImageView contactImageView = ViewBindings.findChildViewById(rootView, id);
      if (contactImageView == null) {
        break missingId;
      }

      id = R.id.contactTitleTextView;
      TextView contactTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactTitleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups have passed.
      return new ItemContactBinding((ConstraintLayout) rootView, contactImageView,
          contactTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
