/*
 * Drives a one-time avatar pack purchase screen. init fills the UI state with a price for every
 * pack and starts watching the stored purchased pack id, which sets the success flag. The screen
 * selects a pack and then starts a purchase. That purchase goes through billing, or in debug
 * builds stores the id directly, and the same watcher turns the stored id into success.
 */
package com.elrino.artimindchatbox.classes.main.aiavatar.generateavatar.selectpaid

import android.app.Activity
import androidx.annotation.MainThread
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.PremiumManager as BillingManager
import com.elrino.artimindchatbox.BuildConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import datastore.AvatarDataStore
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pack.AvatarPack
import packstate.PackPrice
import packstate.PurchasePackUiState
import subscription.SubscriptionRepository

@HiltViewModel
class PurchasePackOneTimeViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val dataStore: AvatarDataStore
) : ViewModel() {

    /**
     * Single holder of UI state; every method changes it through update, so each copy is made from
     * the latest value.
     */
    private val mutableState = MutableStateFlow(PurchasePackUiState())
    val state = mutableState.asStateFlow()

    init {
        loadPackPrices()
        observePurchaseSuccess()
    }

    private fun loadPackPrices() {
        viewModelScope.launch {
            // associateWith keeps the order of AvatarPack.values(), so packPrices lists one price
            // per pack in declaration order, each fetched one after another.
            val priceMap = AvatarPack.values().toList().associateWith { pack ->
                subscriptionRepository.getPrice(pack.id)
            }
            mutableState.update { state ->
                state.copy(packPrices = priceMap.map { PackPrice(pack = it.key, price = it.value) }
                    .toImmutableList())
            }
        }
    }

    // A non-blank stored pack id means the purchase went through.
    private fun observePurchaseSuccess(){
        viewModelScope.launch {
            dataStore.purchasedPackIdFlow().collectLatest {
                // Once set to true, isPurchaseSuccess is never set back to false here; a null or
                // blank id leaves the state unchanged.
                if (!it.isNullOrBlank()){
                    mutableState.update { state ->
                        state.copy(isPurchaseSuccess = true)
                    }

                }
            }
        }
    }

    @MainThread
    fun logSelectedPack() {
        // Uses whichever pack is selected at call time, so selectPack must run first or the
        // default selectedPack from PurchasePackUiState is used.
        BillingManager.getInstance().selectProduct(state.value.selectedPack.id)
    }

    @MainThread
    fun startPurchase(activity: Activity) {
        // Debug builds skip billing and store the pack directly.
        if (BuildConfig.build_debug) {
            // Storing the id makes the watcher started in init report success, the same path a
            // real purchase takes.
            saveSelectedPackId()
            return
        }
        BillingManager.getInstance().purchase(
            activity,
            state.value.selectedPack.id,
        )
    }

    fun saveSelectedPackId(){
        viewModelScope.launch {
            // selectedPack is read when the coroutine runs, not when this method is called.
            dataStore.savePurchasedPackId(state.value.selectedPack.id)
        }
    }

    fun selectPack(pack: AvatarPack) {
        mutableState.update { state ->
            state.copy(selectedPack = pack)
        }
    }
}
