package permissions;

import app.permissions.PermissionActivity;

/**
 * Superclass of the hand-kept Hilt base of the India photo picker, which holds its own component
 * manager and injects its activity, so this level adds nothing to PermissionActivity.
 */
public abstract class Hilt_PermissionActivity<T> extends PermissionActivity<T> {
}
