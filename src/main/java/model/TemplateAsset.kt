package model

/**
 * A file a template plays, such as its music: a server path in the data, a local file once
 * downloaded, empty when the download failed.
 */
class TemplateAsset(
    var path: String = "",
)
