/*
 * Holds the views of the activity_onboarding_by_step layout for data binding: two
 * CustomViewPagers, a progress bar, an action text, four nested bindings for included layouts, and
 * a row of dot views with separators. Every inflate and bind overload resolves to ViewDataBinding
 * with R.layout.activity_onboarding_by_step, so the binding and the layout it reads always match.
 * The overloads without a component argument fill in DataBindingUtil's default component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elrino.artimindchatbox.R;

public abstract class ActivityOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final com.elrino.artimindchatbox.widget.CustomViewPager contentPager;

  /**
   * The included layouts get their own binding objects, so their views are reached through these
   * fields rather than directly on this class.
   */
  @NonNull
  public final databinding.IncludeProgressBinding includeProgress;

  @NonNull
  public final databinding.IncludeStandardBinding includeStandard;

  @NonNull
  public final databinding.IncludedHeaderBinding includedHeader;

  @NonNull
  public final databinding.IncludedToolbarBinding includedToolbar;

  @NonNull
  public final android.widget.LinearLayout llViewDot;

  /**
   * Five separators and a top divider are held as plain views; this class reads none of them.
   */
  @NonNull
  public final android.view.View separatorFive;

  @NonNull
  public final android.view.View separatorFour;

  @NonNull
  public final android.view.View separatorOne;

  @NonNull
  public final android.view.View separatorThree;

  @NonNull
  public final android.view.View separatorTwo;

  @NonNull
  public final android.view.View topDivider;

  @NonNull
  public final android.widget.TextView tvAction;

  /**
   * There are three plain dot views and three selected ones, numbered 1 to 3; this class holds
   * them but sets none of their state.
   */
  @NonNull
  public final android.view.View viewDot1;

  @NonNull
  public final android.view.View viewDot2;

  @NonNull
  public final android.view.View viewDot3;

  @NonNull
  public final android.view.View viewDotSelected1;

  @NonNull
  public final android.view.View viewDotSelected2;

  @NonNull
  public final android.view.View viewDotSelected3;

  @NonNull
  public final com.elrino.artimindchatbox.widget.CustomViewPager viewPager;

  @NonNull
  public final android.widget.ProgressBar viewProgress;

  /**
   * The super call takes the root and the count of observable fields; the views arrive already
   * found and are stored unchanged, in the order of the parameter list.
   */
  protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.elrino.artimindchatbox.widget.CustomViewPager contentPager, databinding.IncludeProgressBinding includeProgress, databinding.IncludeStandardBinding includeStandard, databinding.IncludedHeaderBinding includedHeader, databinding.IncludedToolbarBinding includedToolbar, android.widget.LinearLayout llViewDot, android.view.View separatorFive, android.view.View separatorFour, android.view.View separatorOne, android.view.View separatorThree, android.view.View separatorTwo, android.view.View topDivider, android.widget.TextView tvAction, android.view.View viewDot1, android.view.View viewDot2, android.view.View viewDot3, android.view.View viewDotSelected1, android.view.View viewDotSelected2, android.view.View viewDotSelected3, com.elrino.artimindchatbox.widget.CustomViewPager viewPager, android.widget.ProgressBar viewProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentPager = contentPager;
    this.includeProgress = includeProgress;
    this.includeStandard = includeStandard;
    this.includedHeader = includedHeader;
    this.includedToolbar = includedToolbar;
    this.llViewDot = llViewDot;
    this.separatorFive = separatorFive;
    this.separatorFour = separatorFour;
    this.separatorOne = separatorOne;
    this.separatorThree = separatorThree;
    this.separatorTwo = separatorTwo;
    this.topDivider = topDivider;
    this.tvAction = tvAction;
    this.viewDot1 = viewDot1;
    this.viewDot2 = viewDot2;
    this.viewDot3 = viewDot3;
    this.viewDotSelected1 = viewDotSelected1;
    this.viewDotSelected2 = viewDotSelected2;
    this.viewDotSelected3 = viewDotSelected3;
    this.viewPager = viewPager;
    this.viewProgress = viewProgress;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and attaches it only when attachToRoot is true; root may be
    // null.
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding_by_step, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, the view is left unattached and its root layout params are not
    // resolved against a parent.
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding_by_step, null, false, component);
  }

  public static ActivityOnboardingBinding bind(@NonNull View view) {
    // Binds a view already inflated from the layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_onboarding_by_step layout.
    return (ActivityOnboardingBinding)bind(component, view, R.layout.activity_onboarding_by_step);
  }
}
