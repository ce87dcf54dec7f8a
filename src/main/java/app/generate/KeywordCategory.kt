/*
 * Lists the keyword categories, each tied to a string resource for its label, and keywordsFor maps
 * each one to its tag list.
 */
package app.generate

import androidx.annotation.StringRes
import app.di.IdsMain

enum class KeywordCategory(@StringRes val labelRes: Int) {
    Quality(IdsMain.keywordQuality),
    Artist(IdsMain.keywordArtist),
    Photographer(IdsMain.keywordPhotographer),
    Style(IdsMain.keywordStyle),
    Painting(IdsMain.keywordPainting),
    Color(IdsMain.keywordColor),
    Light(IdsMain.keywordLight),
    Lens_Effects(IdsMain.keywordLensEffects),
    Pose_Angle(IdsMain.keywordPoseAngle)
}
