/*
 * Runs as a WorkManager worker that consumes the new-year in-app product through the billing
 * client and then marks it consumed in app preferences.
 */
package com.elrino.artimindchatbox.manager

import android.content.Context
import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.billing.PremiumManager as PurchaseClient
import com.elrino.artimindchatbox.utils.AppPreferences

@StabilityInferred(parameters = 0)
class ConsumePurchaseManager(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
	override fun doWork(): Result {
		Log.i("PurchaseEG", "execute consume new year iap")
		PurchaseClient.getInstance().consumePurchase("artimind.iap.newyear")
		AppPreferences.getInstance().setNewYearIapConsumed(true)
		// Success is returned on every run; no failure or retry result is produced.
		return Result.success()
	}
}
