package com.main.coreai.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A view holder whose item view is the root of the given binding.
 */
open class BaseHolder<T : ViewBinding>(binding: T) : RecyclerView.ViewHolder(binding.root)
