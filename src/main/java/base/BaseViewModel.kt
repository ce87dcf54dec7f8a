package base

/**
 * The screens' view model base stands in app.viewmodel; this name points its callers there.
 */
typealias BaseViewModel = app.viewmodel.BaseViewModel
