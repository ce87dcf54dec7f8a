/*
 * View binding for the result layout: a FrameLayout root with fifteen required children, two of
 * which are included layouts wrapped in their own bindings, BannerBinding and CountdownBinding.
 * inflate builds the layout and hands it to bind. bind looks up every id under the root in field
 * order, binds each included layout as soon as it is found, and constructs the binding only after
 * all fifteen lookups succeed. The first missing id ends the search with a NullPointerException
 * that names it, and no partial binding is returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

import com.elrino.artimindchatbox.R;

public final class ResultBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * Wraps the included layout found under ResourceIds.banner; its own views are reached through
   * this nested binding.
   */
  @NonNull
  public final databinding.BannerBinding banner;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSaving;

  @NonNull
  public final databinding.CountdownBinding countdown;

  @NonNull
  public final android.widget.TextView exitButton;

  @NonNull
  public final android.widget.FrameLayout frAds;

  @NonNull
  public final android.widget.ImageView imgClose;

  @NonNull
  public final android.view.View layoutCreateMore;

  @NonNull
  public final android.widget.TextView moreStyleButton;

  /**
   * rvStyle and rvStyles are separate RecyclerViews with distinct ids, and both must exist.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvStyle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvStyles;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.TextView tvViewMoreStyle;

  @NonNull
  public final android.view.View viewOverlay;

  /**
   * viewPager and vpResult are two distinct ViewPager2 lookups; a missing one of either fails the
   * whole bind.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpResult;

  private ResultBinding(@NonNull android.widget.FrameLayout rootView, @NonNull databinding.BannerBinding banner, @NonNull androidx.constraintlayout.widget.ConstraintLayout clSaving, @NonNull databinding.CountdownBinding countdown, @NonNull android.widget.TextView exitButton, @NonNull android.widget.FrameLayout frAds, @NonNull android.widget.ImageView imgClose, @NonNull android.view.View layoutCreateMore, @NonNull android.widget.TextView moreStyleButton, @NonNull androidx.recyclerview.widget.RecyclerView rvStyle, @NonNull androidx.recyclerview.widget.RecyclerView rvStyles, @NonNull com.google.android.material.tabs.TabLayout tabLayout, @NonNull android.widget.TextView tvViewMoreStyle, @NonNull android.view.View viewOverlay, @NonNull androidx.viewpager2.widget.ViewPager2 viewPager, @NonNull androidx.viewpager2.widget.ViewPager2 vpResult) {
    this.rootView = rootView;
    this.banner = banner;
    this.clSaving = clSaving;
    this.countdown = countdown;
    this.exitButton = exitButton;
    this.frAds = frAds;
    this.imgClose = imgClose;
    this.layoutCreateMore = layoutCreateMore;
    this.moreStyleButton = moreStyleButton;
    this.rvStyle = rvStyle;
    this.rvStyles = rvStyles;
    this.tabLayout = tabLayout;
    this.tvViewMoreStyle = tvViewMoreStyle;
    this.viewOverlay = viewOverlay;
    this.viewPager = viewPager;
    this.vpResult = vpResult;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent for layout params but not attached; attachment happens
    // once below.
    View root = inflater.inflate(R.layout.result, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress; for example, if frAds is the first missing view, banner,
    // clSaving, countdown and exitButton were found, both nested bindings are already built, and
    // the message names the frAds resource.
    missingId: {
      id = ResourceIds.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // BannerBinding.bind runs on the found view before any later lookup, so anything it throws
      // surfaces before the remaining ids are checked.
      databinding.BannerBinding binding_banner = databinding.BannerBinding.bind(banner);

      id = ResourceIds.clSaving;
      // Assigning to ConstraintLayout casts the found view; a different type under this id throws
      // ClassCastException.
      androidx.constraintlayout.widget.ConstraintLayout clSaving = ViewBindings.findChildViewById(rootView, id);
      if (clSaving == null) {
        break missingId;
      }

      id = ResourceIds.countdown;
      View countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }
      // CountdownBinding binds immediately in the same way, between the countdown and exitButton
      // lookups.
      databinding.CountdownBinding binding_countdown = databinding.CountdownBinding.bind(countdown);

      id = ResourceIds.exitButton;
      android.widget.TextView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = ResourceIds.frAds;
      android.widget.FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = ResourceIds.imgClose;
      android.widget.ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = ResourceIds.layoutCreateMore;
      android.view.View layoutCreateMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateMore == null) {
        break missingId;
      }

      id = ResourceIds.moreStyleButton;
      android.widget.TextView moreStyleButton = ViewBindings.findChildViewById(rootView, id);
      if (moreStyleButton == null) {
        break missingId;
      }

      id = ResourceIds.rvStyle;
      androidx.recyclerview.widget.RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = ResourceIds.rvStyles;
      androidx.recyclerview.widget.RecyclerView rvStyles = ViewBindings.findChildViewById(rootView, id);
      if (rvStyles == null) {
        break missingId;
      }

      id = ResourceIds.tabLayout;
      com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.tvViewMoreStyle;
      android.widget.TextView tvViewMoreStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreStyle == null) {
        break missingId;
      }

      id = ResourceIds.viewOverlay;
      android.view.View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      id = ResourceIds.viewPager;
      androidx.viewpager2.widget.ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ResourceIds.vpResult;
      androidx.viewpager2.widget.ViewPager2 vpResult = ViewBindings.findChildViewById(rootView, id);
      if (vpResult == null) {
        break missingId;
      }

      // The nested bindings are stored, not the raw banner and countdown views, and the root is
      // cast to FrameLayout, so any other root type throws ClassCastException.
      return new ResultBinding((android.widget.FrameLayout) rootView, binding_banner, clSaving, binding_countdown, exitButton, frAds, imgClose, layoutCreateMore, moreStyleButton, rvStyle, rvStyles, tabLayout, tvViewMoreStyle, viewOverlay, viewPager, vpResult);
    }
    // If the id is not known to the root's resources, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
