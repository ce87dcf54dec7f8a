/*
 * Holds direct references to the app bar, tab layout and ViewPager2 of a layout whose root is a
 * FrameLayout. The inflate overloads inflate the layout unattached, add it to the parent if asked,
 * and hand the root to bind. bind looks up each child by ID and builds the holder only when all
 * three are found, otherwise it throws with the missing view's resource name.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

import com.elrino.artimindchatbox.R;

public final class FragmentInAiArtBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabCategory;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpStyle;

  private FragmentInAiArtBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout, @NonNull com.google.android.material.tabs.TabLayout tabCategory, @NonNull androidx.viewpager2.widget.ViewPager2 vpStyle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.tabCategory = tabCategory;
    this.vpStyle = vpStyle;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInAiArtBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root gets no parent to build
    // layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInAiArtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, so bind sees
    // the FrameLayout; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_in_ai_art, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInAiArtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // absent view; a missing tabCategory, for example, leaves id equal to ResourceIds.tabCategory.
    missingId: {
      id = ResourceIds.appBarLayout;
      com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ResourceIds.tabCategory;
      com.google.android.material.tabs.TabLayout tabCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabCategory == null) {
        break missingId;
      }

      id = ResourceIds.vpStyle;
      androidx.viewpager2.widget.ViewPager2 vpStyle = ViewBindings.findChildViewById(rootView, id);
      if (vpStyle == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws ClassCastException.
      return new FragmentInAiArtBinding((android.widget.FrameLayout) rootView, appBarLayout, tabCategory, vpStyle);
    }
    // getResourceName turns the numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
