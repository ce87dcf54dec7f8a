package app.di;

import alledor.LoadingViewModel;

import aiartui.AlleDorFragmentEntryPoint;

import banner.AnalyticsTracker;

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

import generate.MediaFragmentEntryPoint;

import language.LanguageFragmentEntryPoint;

import settings.SettingsFragmentEntryPoint;

import style.StyleFragmentEntryPoint;

@Subcomponent(
    modules = ViewWithFragmentModule.class
)
@FragmentScoped
public abstract class FragmentSubcomponent implements GeneratedComponent, LoadingViewModel, AnalyticsTracker, StyleFragmentEntryPoint, LanguageFragmentEntryPoint, MediaFragmentEntryPoint, UsHomeFragmentInjector, AlleDorFragmentEntryPoint, Banner2FragmentEntryPoint, ResultFragmentInjector, SettingsFragmentEntryPoint, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
}
