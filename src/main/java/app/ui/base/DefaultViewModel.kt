/*
 * Open view model that adds nothing to BaseViewModel, for subclassing.
 */
package app.ui.base

import app.permissions.BaseViewModel

open class DefaultViewModel : BaseViewModel()
