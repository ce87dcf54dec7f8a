/*
 * Chooses which avatar screen to compose from the app state's current screen and wires each
 * screen's callbacks to navigation calls on that state. Values that later screens need are written
 * into the app state before navigating and read back to build the next screen's arguments: the
 * session id, the chosen avatar and its position. One shared view model feeds the home and pack
 * checks and is handed to the style screen. The view-all and detail screens get keyed view models
 * whose saved state is seeded by viewModelWithArgs.
 */
package avatarapp

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elrino.artimindchatbox.classes.main.aiavatar.AiAvatarAppState
import com.elrino.artimindchatbox.classes.main.aiavatar.AvatarScreen
import com.elrino.artimindchatbox.classes.main.aiavatar.MainAvatarScreen
import com.elrino.artimindchatbox.classes.main.aiavatar.generateavatar.GenerateAvatarSharedViewModel
import com.elrino.artimindchatbox.classes.main.aiavatar.generateavatar.filterimage.FilterImageScreen
import com.elrino.artimindchatbox.classes.main.aiavatar.generateavatar.selectpaid.PurchasePackScreen
import com.elrino.artimindchatbox.classes.main.aiavatar.generateavatar.selectstyle.ChoiceStyleAvatarScreen
import com.elrino.artimindchatbox.classes.main.aiavatar.pack.ViewPackAvatarScreen
import com.elrino.artimindchatbox.classes.main.aiavatar.viewall.AiAvatarViewAllArgs
import com.elrino.artimindchatbox.classes.main.aiavatar.viewall.AiAvatarViewAllScreen
import com.elrino.artimindchatbox.classes.main.aiavatar.viewdetail.AiAvatarDetailArgs
import com.elrino.artimindchatbox.classes.main.aiavatar.viewdetail.AiAvatarDetailScreen

/**
 * The avatar flow: the photos are picked and uploaded, a pack is bought unless one is already, and
 * the styles are chosen and generated; the kept sessions are then followed until their avatars are
 * made; a kept session's avatars are shown, and one of them in detail. Back goes to the previous screen.
 */
@Composable
fun AiAvatarApp(appState: AiAvatarAppState, modifier: Modifier = Modifier) {
    // Enabled only away from the root of the navigation stack, so at the root, back falls through
    // to the activity's own handling instead of popping.
    BackHandler(!appState.isNavHostRoot()) { appState.popBackStack() }
    // Taken from the nearest view model store owner, so every screen of this flow and every
    // recomposition share one instance.
    val sharedViewModel: GenerateAvatarSharedViewModel = viewModel()
    val shared by sharedViewModel.uiState.collectAsState()
    Box(modifier.fillMaxWidth()) {
        when (appState.currentScreen) {
            AvatarScreen.HOME -> MainAvatarScreen(
                hasAvatars = shared.isAiAvatarCreated,
                onPhotosPicked = { appState.navigate(AvatarScreen.FILTER_IMAGE) },
                onMyAvatars = { appState.navigate(AvatarScreen.VIEW_PACK) }
            )
            // The session id is stored before navigating because the style screen reads it back
            // from appState. A null or blank purchasePack, such as "" or "  ", sends the user to
            // buy a pack first; any other value goes straight to styles.
            AvatarScreen.FILTER_IMAGE -> FilterImageScreen(onContinue = { sessionId ->
                appState.sessionId = sessionId
                appState.navigate(if (shared.purchasePack.isNullOrBlank()) AvatarScreen.PURCHASE_PACK else AvatarScreen.CHOICE_STYLE)
            })
            AvatarScreen.PURCHASE_PACK -> PurchasePackScreen(onPurchased = { appState.replace(AvatarScreen.CHOICE_STYLE) })
            // A missing session id is passed as an empty string.
            AvatarScreen.CHOICE_STYLE -> ChoiceStyleAvatarScreen(appState.sessionId.orEmpty(), onGenerated = {
                appState.replace(AvatarScreen.VIEW_PACK)
            }, sharedViewModel)
            AvatarScreen.VIEW_PACK -> ViewPackAvatarScreen(onAvatar = {
                appState.avatar = it
                appState.navigate(AvatarScreen.VIEW_ALL)
            })
            // The key carries the avatar id, so each avatar gets its own view model. With no
            // avatar, the key ends in null and the args use id 0.
            AvatarScreen.VIEW_ALL -> AiAvatarViewAllScreen(
                onAvatar = {
                    appState.position = it
                    appState.navigate(AvatarScreen.VIEW_DETAIL)
                },
                viewModelWithArgs("view-all-${appState.avatar?.id}", AiAvatarViewAllArgs(appState.avatar?.id ?: 0).toBundle())
            )
            // The key combines avatar id and position, so choosing another image creates a fresh
            // view model seeded with its own args.
            AvatarScreen.VIEW_DETAIL -> AiAvatarDetailScreen(
                viewModelWithArgs("detail-${appState.avatar?.id}-${appState.position}", AiAvatarDetailArgs(appState.avatar, appState.position).toBundle())
            )
        }
    }
}

/** The activity's view model of [key], whose saved state starts from [args]. */
@Composable
private inline fun <reified VM : ViewModel> viewModelWithArgs(key: String, args: Bundle): VM {
    val owner = checkNotNull(LocalViewModelStoreOwner.current)
    // Copying the owner's default extras keeps what its default factory needs. The cast throws
    // ClassCastException if the owner does not provide them.
    val extras = MutableCreationExtras((owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras)
    extras[DEFAULT_ARGS_KEY] = args
    // args are used only when no view model exists yet under key; a later call with the same key
    // returns the existing one.
    return viewModel(owner, key, extras = extras)
}
