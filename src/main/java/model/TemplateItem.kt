package model

/**
 * One entry of the video template list: its name, its animated preview and the project it plays.
 */
class TemplateItem(
    var name: String? = null,
    var previewPath: String = "",
    var isReward: Boolean? = null,
    var project: TemplateProject = TemplateProject(),
)
