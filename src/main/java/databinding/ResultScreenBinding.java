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

public final class ResultScreenBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSaving;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout closeView;

  @NonNull
  public final databinding.CountdownIncludeBinding countdownInclude;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ctlMoreStyle;

  @NonNull
  public final android.widget.FrameLayout footerLayout;

  @NonNull
  public final android.view.View logoView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  private ResultScreenBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout clSaving, @NonNull androidx.constraintlayout.widget.ConstraintLayout closeView, @NonNull databinding.CountdownIncludeBinding countdownInclude, @NonNull androidx.constraintlayout.widget.ConstraintLayout ctlMoreStyle, @NonNull android.widget.FrameLayout footerLayout, @NonNull android.view.View logoView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.google.android.material.tabs.TabLayout tabLayout, @NonNull androidx.viewpager2.widget.ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clSaving = clSaving;
    this.closeView = closeView;
    this.countdownInclude = countdownInclude;
    this.ctlMoreStyle = ctlMoreStyle;
    this.footerLayout = footerLayout;
    this.logoView = logoView;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.result_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = ResourceIds.clSaving;
      androidx.constraintlayout.widget.ConstraintLayout clSaving = ViewBindings.findChildViewById(rootView, id);
      if (clSaving == null) {
        break missingId;
      }

      id = ResourceIds.closeView;
      androidx.constraintlayout.widget.ConstraintLayout closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = ResourceIds.countdownInclude;
      View countdownInclude = ViewBindings.findChildViewById(rootView, id);
      if (countdownInclude == null) {
        break missingId;
      }
      databinding.CountdownIncludeBinding binding_countdownInclude = databinding.CountdownIncludeBinding.bind(countdownInclude);

      id = ResourceIds.ctlMoreStyle;
      androidx.constraintlayout.widget.ConstraintLayout ctlMoreStyle = ViewBindings.findChildViewById(rootView, id);
      if (ctlMoreStyle == null) {
        break missingId;
      }

      id = ResourceIds.footerLayout;
      android.widget.FrameLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.logoView;
      android.view.View logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.tabLayout;
      com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.viewPager;
      androidx.viewpager2.widget.ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ResultScreenBinding((android.widget.FrameLayout) rootView, clSaving, closeView, binding_countdownInclude, ctlMoreStyle, footerLayout, logoView, recyclerView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
