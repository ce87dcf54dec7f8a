package viewmodel

import app.repository.StyleRepository

/**
 * The base of the avatar style screen's view model: the style repository it is given, and the two
 * hooks its gender choice calls. The code names the hooks only by the letters f (male) and d
 * (female) and no caller shows more of them, so they do nothing here.
 */
abstract class BaseViewModel(protected val repository: StyleRepository) : app.viewmodel.BaseViewModel() {
    protected fun f() = Unit

    protected fun d() = Unit
}
