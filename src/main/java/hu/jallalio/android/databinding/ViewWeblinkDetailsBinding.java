/*
 * Binds the view_weblink_details resource, whose root is one TextView. That view is stored both as
 * the root and as tvWebLink, and bind casts it instead of searching by ID.
 */
package hu.jallalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import hu.jallalio.android.R;

public final class ViewWeblinkDetailsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvWebLink;

  private ViewWeblinkDetailsBinding(@NonNull TextView rootView, @NonNull TextView tvWebLink) {
    this.rootView = rootView;
    this.tvWebLink = tvWebLink;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeblinkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeblinkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; parent, when given, only shapes layout parameters, and addView below
    // attaches only on request.
    View root = inflater.inflate(R.layout.view_weblink_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeblinkDetailsBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException named rootView. A root that is not a
    // TextView fails on the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvWebLink = (TextView) rootView;

    return new ViewWeblinkDetailsBinding((TextView) rootView, tvWebLink);
  }
}
