package com.elrino.artimindchatbox.preferences

/**
 * The app's key-value settings stand in app.prefs.PrefsStore (the view models are handed one under
 * this name); this name points its callers there.
 */
typealias SharedPrefsApi = app.prefs.PrefsStore
