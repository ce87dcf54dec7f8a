/*
 * Base for data-binding fragments. onAttach keeps the host as both Context and Activity, and
 * onCreateView inflates the layout from getLayoutId. It then calls six overridable hooks in a
 * fixed order before returning the binding root.
 */
package com.elrino.artimindchatbox.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.language.enum_.Language

abstract class BaseFragment<T : ViewDataBinding> : Fragment() {

    protected var listLanguage = mutableListOf<Language>()
    protected lateinit var binding: T
    protected lateinit var myActivity: Activity
    protected lateinit var myContext: Context

    /**
     * Calls getString, so it needs the fragment attached. Each entry pairs a language code with
     * its localized label and a position string from "0" to "5".
     */
    protected fun initListLanguage() {
        listLanguage = mutableListOf(
            Language("en",getString( R.string.setting_uk), "0"),
            Language( "es",getString(R.string.setting_es), "1"),
            Language( "fr",getString(R.string.setting_fr), "2"),
            Language("hi", getString(R.string.setting_hi), "3"),
            Language("pt",getString(R.string.setting_pt), "4"),
            Language("ru",getString(R.string.setting_rs), "5"),
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        myContext = context
        // Casts the context, so a host that is not an Activity throws here.
        myActivity = myContext as Activity
    }


    protected abstract fun getLayoutId(): Int

    protected open fun setupData() {
    }

    protected open fun setupUI() {
    }

    protected open fun bindUI() {
    }

    protected open fun bindData() {
    }
    protected open fun setupViewModel() {

    }

    protected open fun setupListener() {

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Every hook runs after binding is assigned and before the view is returned, so hooks may
        // use binding even though the view is not yet attached.
        setupData()
        setupUI()
        bindUI()
        bindData()
        setupViewModel()
        setupListener()

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
