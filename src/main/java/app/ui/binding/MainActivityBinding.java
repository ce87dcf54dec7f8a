/*
 * Abstract binding for the main activity layout that exposes nine views as public final fields: a
 * bottom navigation bar, three images, a Lottie animation, three containers and a
 * FragmentContainerView. It holds no state beyond those references. A subclass locates the views
 * and passes them in, and the constructor assigns each one after the superclass stores the
 * component, root and local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  protected MainActivityBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull BottomNavigationView bottomNav,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull LottieAnimationView animationView, @NonNull FrameLayout frameContainer,
      @NonNull ConstraintLayout constraintContainer, @NonNull LinearLayout linearContainer,
      @NonNull FragmentContainerView fragmentContainer) {
    // Any subclass's super call must follow this parameter order. The three ImageView parameters
    // share a type, so swapping them compiles but binds the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.animationView = animationView;
    this.frameContainer = frameContainer;
    this.constraintContainer = constraintContainer;
    this.linearContainer = linearContainer;
    this.fragmentContainer = fragmentContainer;
  }
}
