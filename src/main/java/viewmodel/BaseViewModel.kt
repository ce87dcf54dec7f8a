package viewmodel

import app.repository.StyleRepository

/**
 * The base of the avatar style screen's view model: the style repository it is given, and the two
 * hooks its gender choice calls, one for each gender. No caller shows more of them, so they do
 * nothing here.
 */
abstract class BaseViewModel(protected val repository: StyleRepository) : app.viewmodel.BaseViewModel() {
    protected fun onMaleSelected() = Unit

    protected fun onFemaleSelected() = Unit
}
