/*
 * Lists the fixed set of interests, each tied to a string resource id that InterestAdapter
 * resolves for the row title. Declaration order sets the order of rows, since the ViewModel builds
 * its list from entries.
 */
package app.interest

import app.di.IdsMain

enum class InterestItem(val labelRes: Int) {
    Anime(IdsMain.anime),
    Sport(IdsMain.sport),
    Horror(IdsMain.horror),
    Fashion(IdsMain.fashion),
    Fantasy(IdsMain.fantasy),
    Ghibli(IdsMain.ghibli),
    MagicCreatures(IdsMain.magicCreatures),
    Comics(IdsMain.comics),
    Paintings(IdsMain.paintings),
    DigitalArt(IdsMain.digitalArt),
    Cosplay(IdsMain.cosplay),
    Mechanic(IdsMain.mechanic),
    Legends(IdsMain.legends),
    CgiArt(IdsMain.cgiArt),
    Goth(IdsMain.goth),
    Games(IdsMain.games),
    Vehicles(IdsMain.vehicles),
    ProfessionalOutfit(IdsMain.professionalOutfit),
    Yearbook(IdsMain.yearbook)
}
