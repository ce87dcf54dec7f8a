package gatekeeper

import java.util.concurrent.ConcurrentHashMap

/**
 * A cache for storing and retrieving Gate Keepers associated with specific app IDs.
 * This cache is thread-safe.
 */
class GateKeeperCache {

    /**
     * Outer map is keyed by app ID, inner map by gate keeper name.
     */
    private val keepers: ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> =
        ConcurrentHashMap()

    /**
     * Retrieves a list of Gate Keepers associated with the given app ID.
     *
     * @param appId The app ID for which to retrieve the Gate Keepers.
     * @return A list of Gate Keepers for the specified app ID, or null if the ID is not found.
     */
    fun getGateKeepers(appId: String): List<GateKeeper>? {
        // Builds a new list from the current values, so later puts do not change a returned list.
        return keepers[appId]?.map { it.value }
    }

    /**
     * Sets a list of Gate Keepers for the given app ID in the cache.
     *
     * @param appId          The app ID for which to set the Gate Keepers.
     * @param gateKeeperList The list of Gate Keepers to associate with the app ID.
     */
    fun putGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        // With duplicate names the last keeper wins. The whole inner map is replaced, not merged,
        // so names missing from the new list are dropped.
        val keepers = gateKeeperList.associateByTo(ConcurrentHashMap<String, GateKeeper>(), { it.name }, { it })
        this.keepers[appId] = keepers
    }

}
