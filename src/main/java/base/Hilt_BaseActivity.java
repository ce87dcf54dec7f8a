package base;

import androidx.databinding.ViewDataBinding;

/**
 * Superclass of the hand-kept Hilt bases of MainActivity and the enhance screens. Each of those
 * holds its own component manager and injects its activity, so this level adds nothing to
 * BaseActivity.
 */
public abstract class Hilt_BaseActivity<T extends ViewDataBinding> extends BaseActivity<T> {
}
