package app.databinding;

import com.elrino.artimindchatbox.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.e_2;
import androidx.databinding.g_2;

public class ItemTextBindingImpl extends ItemTextBinding {

  @Nullable
  private static final g_2.i_2 sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set, so p() returns true before the first h().
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root container. The icon and label take slots 1 and 2, for three in all.
    sViewsWithIds.put(R.id.item_icon, 1);
    sViewsWithIds.put(R.id.item_label, 2);
  }

  public ItemTextBindingImpl(@Nullable e_2 bindingComponent, @NonNull View root) {
    this(bindingComponent, root, g_2.u(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemTextBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[0], (android.widget.TextView) bindings[2]);
    this.container.setTag(null);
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
        // One pending bit. p() reports it until h() zeroes the flags.
        mDirtyFlags = 0x1L;
    }
    x();
  }
}
