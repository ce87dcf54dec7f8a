/*
 * Defines the per-fragment Dagger subcomponent for Hilt's FragmentComponent, built from
 * ActivitySubcomponent through FragmentModule. The implemented entry points add the inject and
 * accessor methods that fragments reach by casting, and ViewWithFragmentModule is its only module.
 * Bindings marked @FragmentScoped live once per instance.
 */
package app.di;

import alledor.UsAlleDorFragmentEntryPoint;

import aiartui.AlleDorFragmentEntryPoint;

import banner.BannerFragmentEntryPoint;

import banner2.Banner2FragmentEntryPoint;

import com.elrino.artimindchatbox.classes.us.home.UsHomeFragmentInjector;
import com.elrino.artimindchatbox.classes.us.result.ResultFragmentInjector;

import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

import generate.UsAiFashionFragmentEntryPoint;

import language.LanguageFragmentEntryPoint;

import settings.TextToImageFragmentEntryPoint;

import style.StyleFragmentEntryPoint;

/**
 * A fragment whose entry point is missing from the implements list cannot be cast to it, so each
 * new injected fragment's interface must be added there.
 */
@Subcomponent(
    modules = ViewWithFragmentModule.class
)
@FragmentScoped
public abstract class FragmentSubcomponent implements GeneratedComponent, UsAlleDorFragmentEntryPoint, BannerFragmentEntryPoint, StyleFragmentEntryPoint, LanguageFragmentEntryPoint, UsAiFashionFragmentEntryPoint, UsHomeFragmentInjector, AlleDorFragmentEntryPoint, Banner2FragmentEntryPoint, ResultFragmentInjector, TextToImageFragmentEntryPoint, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
    /**
     * Dagger generates this builder; it declares nothing beyond FragmentComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
}
