package app.ui.base

/**
 * The screens' base activity stands in package `base`; this name points its callers there.
 */
typealias BaseActivity<T> = base.BaseActivity<T>
