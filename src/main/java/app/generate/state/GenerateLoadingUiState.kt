/*
 * Holds generation state: a style use case, two mutable lists, a task status starting at IDLE, an
 * editable prompt and an image path.
 */
package app.generate.state

import app.fashion.FashionConceptStore
import com.main.coreai.model.FashionStyle
import com.main.coreai.model.TaskStatus
import java.util.ArrayList
import usecase.StyleUseCase

data class GenerateLoadingUiState(
    val useCase: StyleUseCase = StyleUseCase.default(),
    val actionUnique: ArrayList<String> = ArrayList(),
    val selectedCategory: ArrayList<FashionStyle> = ArrayList(),
    val taskStatus: TaskStatus = TaskStatus.IDLE,
    var prompt: String = "",
    val imageUri: String? = FashionConceptStore.instance.photoPath
)
