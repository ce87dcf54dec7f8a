package app.databinding;

import com.elrino.artimindchatbox.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;
import androidx.databinding.g_2;

public class LottieViewBindingImpl extends LottieViewBinding {

  @Nullable
  private static final g_2.i_2 sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * The root is kept privately as a ConstraintLayout. Only animationView is exposed to callers.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root and slot 1 is the animation view, so two slots are passed to g_2.u.
    sViewsWithIds.put(R.id.lottie_view, 1);
  }

  public LottieViewBindingImpl(@Nullable e_2 bindingComponent, @NonNull View root) {
    this(bindingComponent, root, g_2.u(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LottieViewBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.airbnb.lottie.LottieAnimationView) bindings[1]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    z(root);
    r();
  }

  @Override
  protected void h() {
    synchronized(this) {
        this.mDirtyFlags = 0;
    }
  }

  @Override
  public boolean p() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void r() {
    synchronized(this) {
        // One pending bit, cleared only when h() sets the flags to 0.
        mDirtyFlags = 0x1L;
    }
    x();
  }
}
