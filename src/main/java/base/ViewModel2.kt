package base

/**
 * The screens' view model base stands in app.viewmodel; this name points its callers there.
 */
typealias ViewModel2 = app.viewmodel.BaseViewModel
