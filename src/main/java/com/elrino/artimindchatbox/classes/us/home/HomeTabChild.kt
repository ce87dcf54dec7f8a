package com.elrino.artimindchatbox.classes.us.home

/**
 * A page shown inside a home tab: the tab scrolls it back to the top when the tab is picked again,
 * and tells it when the tab starts and stops.
 */
interface HomeTabChild {
    fun scrollToTop()

    fun onHostStart() {}

    fun onHostStop() {}
}
