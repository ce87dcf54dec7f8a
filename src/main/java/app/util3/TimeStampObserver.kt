/*
 * On every resume of the observed owner, launches refreshTimeStamp in the supplied application
 * scope. The refresh is therefore not cancelled with the owner and does not block onResume.
 */
package app.util3

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.elrino.aigenerate.network.repository.timestamp.TimeStampRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TimeStampObserver(
    private val applicationScope: CoroutineScope,
    private val aiServiceRepository: TimeStampRepository
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        applicationScope.launch {
            aiServiceRepository.refreshTimeStamp()
        }
    }
}
