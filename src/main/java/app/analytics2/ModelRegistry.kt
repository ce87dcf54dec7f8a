/*
 * Process-wide holder for the model list, an optional selected index and an enabled flag.
 */
package app.analytics2

import app.aimodel.AiModel

object ModelRegistry {

    private val modelList: MutableList<AiModel> = mutableListOf()

    var models: List<AiModel>
        get() = modelList
        set(value) {
            modelList.clear()
            modelList.addAll(value)
        }

    var selectedIndex: Int? = null

    var enabled = false
}
