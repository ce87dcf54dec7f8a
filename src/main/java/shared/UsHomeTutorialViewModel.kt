package shared

import androidx.lifecycle.ViewModel

/**
 * The US home's tutorial state holder; the home declares it and keeps nothing in it yet.
 */
class UsHomeTutorialViewModel : ViewModel()
