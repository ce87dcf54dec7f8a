/*
 * Receives rollout state changes, converts each rollout assignment into a RolloutAssignmentEntry
 * with the same five fields in order, and passes the whole list to UserMetadata before logging a
 * debug line.
 */
package crashlytics.rollouts

import interop.RolloutsState
import interop.RolloutsStateListener
import metadata.RolloutAssignmentEntry
import metadata.UserMetadata

internal class CrashlyticsRolloutsListener(
    private val userMetadata: UserMetadata
) : RolloutsStateListener {
    override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
        val rolloutsList = rolloutsState.rolloutAssignments
            .map {
                RolloutAssignmentEntry.create(
                    it.rolloutId,
                    it.parameterKey,
                    it.parameterValue,
                    it.variantId,
                    it.templateVersion
                )
            }
        // An empty assignment list is still passed on, in one call.
        userMetadata.updateRolloutsState(rolloutsList)
        Logger.getLogger().d("Updated Crashlytics Rollout State")
    }
}
