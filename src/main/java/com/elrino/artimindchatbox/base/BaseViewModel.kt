/*
 * Adds a DataManager to the core library's base view model.
 */
package com.elrino.artimindchatbox.base

import com.elrino.artimindchatbox.data.DataManager

open class BaseViewModel(val dataManager: DataManager) : com.main.coreai.base.BaseViewModel()
