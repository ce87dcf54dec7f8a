package app.setup

import app.state.ClockState

class ProjectConfigurator {
    fun configure(
        bundleId: String,
        projectName: String,
        apiKey: String
    ){
        // Writes into the shared ClockState object, overwriting values from any earlier
        // configure call.
        with(ClockState){
            primaryText = bundleId
            secondaryText = projectName
            tertiaryText = apiKey
        }
    }

}
