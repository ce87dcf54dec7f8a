package app.setup

import app.state.ClockState

class ProjectConfigurator {
    fun configure(
        bundleId: String,
        projectName: String,
        apiKey: String
    ){
        // Writes into the shared ClockState instance, overwriting values from any earlier
        // configure call.
        with(ClockState.instance){
            primaryText = bundleId
            secondaryText = projectName
            tertiaryText = apiKey
        }
    }

}
