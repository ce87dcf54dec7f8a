/*
 * Builds StyleModel from either source, using "premium" when the type is missing. Remote-config
 * styles get thumbnails prefixed with https, and "key" and "after" both point at the after image.
 * Network items keep their thumbnail map, or an empty one, and take the prompt and style from
 * config when it is present.
 */
package app.mapping

import com.elrino.artimindchatbox.data.dto.RemoteConfigStyleDto
import com.main.coreai.model.StyleModel
import com.main.coreai.network.action.response.StyleItemResponse

class StyleModelMapper {
    fun RemoteConfigStyleDto.fromRemoteConfigStyle(): StyleModel =
        StyleModel(
            this.id,
            this.name,
            "",
            mapOf(
                "key" to "https://$thumbnailAfter",
                "before" to "https://$thumbnailBefore",
                "after" to "https://$thumbnailAfter"
            ),
            this.type ?: "premium",
            null,
            null,
            null,
            false,
            ""
        )

    fun StyleItemResponse.toStyleModel(): StyleModel =
        StyleModel(
            this.id,
            this.name,
            "",
            this.thumbnails ?: emptyMap(),
            this.subscriptionType ?: "premium",
            this.config?.positivePrompt,
            null,
            null,
            false,
            this.config?.style ?: ""
        )
}
