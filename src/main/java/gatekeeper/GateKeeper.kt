package gatekeeper

/**
 * Represents a Gate Keeper with a name and a value.
 */
data class GateKeeper(val name: String, val value: Boolean)
