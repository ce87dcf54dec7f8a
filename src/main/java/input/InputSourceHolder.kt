/*
 * Keeps the current InputSource in Compose mutable state, which setInputSource changes only when
 * the validator accepts the new value.
 */
package input

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class InputSourceHolder(
    initialValue: InputSource,
    private val validator: (InputSource) -> Boolean
) : InputSourceSetter {
    /**
     * The initial value is stored without going through the validator.
     */
    private val state: MutableState<InputSource> = mutableStateOf(initialValue)

    fun setInputSource(inputSource: InputSource) {
        if (!validator(inputSource)) return
        state.value = inputSource
    }
}
