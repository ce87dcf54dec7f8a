/*
 * Loads the list of video template items, choosing by region between two stored JSON strings and
 * their matching raw resources. fetchItems picks the pair, and resolveList parses the stored JSON
 * or, when that string is empty, falls back to RemoteItemsRepo with the raw resource.
 */
package com.ixlaro.aivideo.repository

import model.TemplateItem

import android.content.Context

import app.di.RawIds

import com.elrino.artimindchatbox.utils.AppPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import helper.RemoteItemsRepo

class ListCacheRepo {

    private suspend fun resolveList(
        context: Context,
        json: String,
        rawRes: Int
    ): ArrayList<TemplateItem?> {
        if (json.isEmpty()) {
            return RemoteItemsRepo.fetchRemoteItems(context, rawRes)
        } else {
            // TypeToken keeps the generic element type, so Gson builds TemplateItem objects rather
            // than plain maps.
            val type = object : TypeToken<List<TemplateItem?>?>() {}.type
            return Gson().fromJson(json, type)
        }
    }

    suspend fun fetchItems(context: Context): ArrayList<TemplateItem?> {
        val json: String
        val rawRes: Int
        if (AppPreferences.instance.isUsRegion) {
            json = AppPreferences.instance.getTemplateVideo()
            rawRes = RawIds.templateVideoUs
        } else {
            json = AppPreferences.instance.getTemplateVideoIndia()
            rawRes = RawIds.templateVideoIndia
        }
        return resolveList(context, json, rawRes)
    }



}
