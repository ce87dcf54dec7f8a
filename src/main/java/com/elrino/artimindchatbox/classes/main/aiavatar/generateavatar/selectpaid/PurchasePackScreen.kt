package com.elrino.artimindchatbox.classes.main.aiavatar.generateavatar.selectpaid

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.billing.BillingListener
import app.billing.PremiumManager
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.data.model.getPackInfo
import pack.AvatarPack

/** The one-time pack purchase: the packs with their prices; goes on once a pack is bought. */
@Composable
fun PurchasePackScreen(onPurchased: () -> Unit, viewModel: PurchasePackOneTimeViewModel = viewModel()) {
    val state by viewModel.state.collectAsState()
    val activity = LocalContext.current as Activity
    LaunchedEffect(state.isPurchaseSuccess) { if (state.isPurchaseSuccess) onPurchased() }
    // A pack the store reports bought is kept; the kept id then marks the purchase a success.
    DisposableEffect(viewModel) {
        PremiumManager.getInstance().setPurchaseListener(object : BillingListener {
            override fun onPurchaseSuccess(productId: String?, purchaseDetails: String?) {
                if (productId == viewModel.state.value.selectedPack.id) viewModel.saveSelectedPackId()
            }
        })
        onDispose { PremiumManager.getInstance().setBillingListener(null) }
    }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        state.packPrices.filter { it.pack != AvatarPack.UNKNOWN }.forEach { packPrice ->
            val selected = packPrice.pack == state.selectedPack
            Row(Modifier.selectable(selected) { viewModel.selectPack(packPrice.pack) }) {
                RadioButton(selected = selected, onClick = null)
                Text(stringResource(R.string.avatar_pack, packPrice.pack.getPackInfo().totalImages, packPrice.price))
            }
        }
        Button(onClick = {
            viewModel.logSelectedPack()
            viewModel.startPurchase(activity)
        }) { Text(stringResource(R.string.avatar_buy)) }
    }
}
