/*
 * Binds the view_place_details resource: a ScrollView root over one ImageView, six TextViews,
 * three LinearLayouts and a FlexboxLayout. inflate builds the tree and hands its root to bind.
 * bind checks eleven child IDs in a fixed order, takes the root itself as detailsScroll, and
 * builds the binding only when all eleven are present.
 */
package hu.jallalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import hu.jallalio.android.R;

public final class ViewPlaceDetailsBinding implements ViewBinding {
  /**
   * getRoot returns this ScrollView; detailsScroll is the same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout chargeHolder;

  @NonNull
  public final ScrollView detailsScroll;

  @NonNull
  public final FlexboxLayout flTagHolder;

  @NonNull
  public final ImageView ivPlaceImage;

  @NonNull
  public final LinearLayout llPhoneNumberHolder;

  @NonNull
  public final LinearLayout llWebLinkHolder;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFaceBook;

  @NonNull
  public final TextView tvInstagram;

  @NonNull
  public final TextView tvPlaceDescText;

  @NonNull
  public final TextView tvPlaceName;

  @NonNull
  public final TextView tvShareBottom;

  private ViewPlaceDetailsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout chargeHolder, @NonNull ScrollView detailsScroll,
      @NonNull FlexboxLayout flTagHolder, @NonNull ImageView ivPlaceImage,
      @NonNull LinearLayout llPhoneNumberHolder, @NonNull LinearLayout llWebLinkHolder,
      @NonNull TextView tvAddress, @NonNull TextView tvFaceBook, @NonNull TextView tvInstagram,
      @NonNull TextView tvPlaceDescText, @NonNull TextView tvPlaceName,
      @NonNull TextView tvShareBottom) {
    this.rootView = rootView;
    this.chargeHolder = chargeHolder;
    this.detailsScroll = detailsScroll;
    this.flTagHolder = flTagHolder;
    this.ivPlaceImage = ivPlaceImage;
    this.llPhoneNumberHolder = llPhoneNumberHolder;
    this.llWebLinkHolder = llWebLinkHolder;
    this.tvAddress = tvAddress;
    this.tvFaceBook = tvFaceBook;
    this.tvInstagram = tvInstagram;
    this.tvPlaceDescText = tvPlaceDescText;
    this.tvPlaceName = tvPlaceName;
    this.tvShareBottom = tvShareBottom;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlaceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created free-standing, without a container's layout parameters,
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlaceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does it on request, and that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_place_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlaceDetailsBinding bind(@NonNull View rootView) {
    int id;
    // One labeled block holds eleven lookups. The first null breaks out with id set to that view's
    // ID, so the constructor is reached only with every field non-null.
    missingId: {
      // chargeHolder is looked up before the root is cast, so a missing chargeHolder is reported
      // even when the root is not a ScrollView.
      id = R.id.chargeHolder;
      LinearLayout chargeHolder = ViewBindings.findChildViewById(rootView, id);
      if (chargeHolder == null) {
        break missingId;
      }

      // detailsScroll is the root itself. If chargeHolder was found but the root is some other
      // type, ClassCastException is thrown here.
      ScrollView detailsScroll = (ScrollView) rootView;

      // The remaining ten IDs are checked in this source order. If tvFaceBook and tvShareBottom
      // are both absent, the message names tvFaceBook because its check comes first.
      id = R.id.flTagHolder;
      FlexboxLayout flTagHolder = ViewBindings.findChildViewById(rootView, id);
      if (flTagHolder == null) {
        break missingId;
      }

      id = R.id.ivPlaceImage;
      ImageView ivPlaceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceImage == null) {
        break missingId;
      }

      id = R.id.llPhoneNumberHolder;
      LinearLayout llPhoneNumberHolder = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNumberHolder == null) {
        break missingId;
      }

      id = R.id.llWebLinkHolder;
      LinearLayout llWebLinkHolder = ViewBindings.findChildViewById(rootView, id);
      if (llWebLinkHolder == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvFaceBook;
      TextView tvFaceBook = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceBook == null) {
        break missingId;
      }

      id = R.id.tvInstagram;
      TextView tvInstagram = ViewBindings.findChildViewById(rootView, id);
      if (tvInstagram == null) {
        break missingId;
      }

      id = R.id.tvPlaceDescText;
      TextView tvPlaceDescText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceDescText == null) {
        break missingId;
      }

      id = R.id.tvPlaceName;
      TextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      id = R.id.tvShareBottom;
      TextView tvShareBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvShareBottom == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as detailsScroll.
      return new ViewPlaceDetailsBinding((ScrollView) rootView, chargeHolder, detailsScroll,
          flTagHolder, ivPlaceImage, llPhoneNumberHolder, llWebLinkHolder, tvAddress, tvFaceBook,
          tvInstagram, tvPlaceDescText, tvPlaceName, tvShareBottom);
    }
    // Turns the failing numeric ID into its resource name for the message, for example one ending
    // in id/llWebLinkHolder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
