/*
 * Maps each keyword category to its fixed tag list from KeywordCatalog.
 */
package app.generate

fun keywordsFor(keywordCategory: KeywordCategory): List<KeyTag> {
    // The when has no else branch, so adding a KeywordCategory entry stops compilation until a
    // matching branch is added here.
    return when (keywordCategory) {
        KeywordCategory.Quality -> KeywordCatalog.qualityTags
        KeywordCategory.Artist -> KeywordCatalog.paintingArtists
        KeywordCategory.Photographer -> KeywordCatalog.photographyArtists
        KeywordCategory.Style -> KeywordCatalog.renderingStyles
        KeywordCategory.Painting -> KeywordCatalog.paintingTechniques
        KeywordCategory.Color -> KeywordCatalog.colorEffects
        KeywordCategory.Light -> KeywordCatalog.lightingTypes
        KeywordCategory.Lens_Effects -> KeywordCatalog.lensTypes
        KeywordCategory.Pose_Angle -> KeywordCatalog.portraitShots
    }
}
