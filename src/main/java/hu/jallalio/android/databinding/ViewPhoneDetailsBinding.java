/*
 * Binds the view_phone_details resource, whose root is a single TextView, so the binding holds
 * that one view twice: as root and as tvPhoneNumber. bind does no ID lookup and so has no
 * missing-view path.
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

public final class ViewPhoneDetailsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvPhoneNumber;

  private ViewPhoneDetailsBinding(@NonNull TextView rootView, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhoneDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching; parent, if given, only shapes the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.view_phone_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhoneDetailsBinding bind(@NonNull View rootView) {
    // A null rootView throws a NullPointerException named rootView. A root that is not a TextView
    // throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvPhoneNumber = (TextView) rootView;

    return new ViewPhoneDetailsBinding((TextView) rootView, tvPhoneNumber);
  }
}
