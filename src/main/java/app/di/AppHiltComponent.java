/*
 * Wires the app's dependency graph as a tree of components: a root component builds
 * application-wide objects, and child components for retained activities, activities, fragments,
 * views, view models and services are made from it through builders. Each builder rejects a null
 * input when it is set and refuses to build until its required input is present, then passes its
 * parent components down so every child can reach the root's providers. Application-wide objects
 * come from an id-switching provider wrapped in DoubleCheck, so each is made on first use and then
 * reused. View models come from a second id-switching provider that makes a new instance on every
 * request, after HiltViewModelFactory has checked the activity's key map and looked the class up
 * in the view model component's provider map. Activities, fragments and the App receive fields
 * through inject methods, and many of those methods set nothing.
 */
package app.di;

import com.elrino.artimindchatbox.classes.main.aiavatar.MainAvatarViewModel;
import com.elrino.artimindchatbox.classes.main.aiavatar.pack.ViewPackAvatarViewModel;
import com.elrino.artimindchatbox.classes.main.aiavatar.generateavatar.GenerateAvatarSharedViewModel;
import com.elrino.artimindchatbox.classes.main.aiavatar.generateavatar.filterimage.FilterImageViewModel;
import com.elrino.artimindchatbox.classes.main.aiavatar.generateavatar.selectpaid.PurchasePackOneTimeViewModel;
import com.elrino.artimindchatbox.classes.main.aiavatar.generateavatar.selectstyle.ChoiceStyleAvatarViewModel;
import com.elrino.artimindchatbox.classes.main.aiavatar.AiAvatarActivity;
import com.elrino.artimindchatbox.classes.main.aiavatar.DownloadAvatarViewModel;
import com.elrino.artimindchatbox.classes.main.aiavatar.viewall.AiAvatarViewAllViewModel;
import com.elrino.artimindchatbox.classes.main.aiavatar.viewdetail.AiAvatarDetailViewModel;
import download.DownloadImageManager;
import download.DownloadManager;
import download.ImageDownloader;
import android.app.Application;
import android.content.Context;
import avatarrepo.AiAvatarRepository;
import com.norrinor.aperoavatar.network.AvatarServiceRepository;
import datastore.AvatarDataStore;
import network.NetworkMonitor;
import subscription.SubscriptionRepository;
import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import animation.LottieImageBinder;

import com.elrino.aigenerate.network.repository.texttoimage.TextToImageGeneratorRepository;
import com.elrino.artimindchatbox.App;
import com.elrino.artimindchatbox.classes.india.generate.INGeneratePhotoActivity;
import com.elrino.artimindchatbox.classes.india.home.HomeActivity;
import com.elrino.artimindchatbox.classes.india.home.HomeActivity_MembersInjector;
import com.elrino.artimindchatbox.classes.india.home.HomeViewModel;
import com.elrino.artimindchatbox.classes.india.home.HomeViewModelBindsLazyKey;
import com.elrino.artimindchatbox.classes.india.home.HomeViewModelKeyLazyKey;
import com.elrino.artimindchatbox.classes.india.home.HomeViewModelKeyModule;
import com.elrino.artimindchatbox.classes.india.loading.GenerateLoadingViewModel;
import com.elrino.artimindchatbox.classes.india.loading.LoadingClassNames;
import com.elrino.artimindchatbox.classes.india.loading.LoadingKeyNames;
import com.elrino.artimindchatbox.classes.india.loading.INGenerateLoadingActivity;
import com.elrino.artimindchatbox.classes.india.result.INGenerateResultActivity;
import com.elrino.artimindchatbox.classes.india.result.InResultVideoUnavailableActivity;
import com.elrino.artimindchatbox.classes.india.savesuccess.INSaveSuccessfullyActivity;
import com.elrino.artimindchatbox.classes.india.selectphoto.INAIGeneratorSelectionActivity;
import com.elrino.artimindchatbox.classes.main.MainActivity;
import com.elrino.artimindchatbox.classes.main.enhance.loading.EnhanceLoadingActivity;
import com.elrino.artimindchatbox.classes.main.enhance.loading.EnhanceLoadingViewModel;
import com.elrino.artimindchatbox.classes.main.enhance.loading.EnhanceLoadingIdentifiers;
import com.elrino.artimindchatbox.classes.main.enhance.loading.EnhanceLoadingLazyNames;
import com.elrino.artimindchatbox.classes.main.enhance.loading.EnhanceLoadingViewModelMapModule;
import com.elrino.artimindchatbox.classes.main.enhance.preview.EnhancePreviewActivity;
import com.elrino.artimindchatbox.classes.main.enhance.preview.EnhancePreviewViewModel;
import com.elrino.artimindchatbox.classes.main.enhance.preview.EnhancePreviewIdentifiers;
import com.elrino.artimindchatbox.classes.main.enhance.preview.EnhancePreviewLazyNames;
import com.elrino.artimindchatbox.classes.main.enhance.preview.EnhancePreviewViewModelMapModule;
import com.elrino.artimindchatbox.classes.main.enhance.result.EnhanceResultActivity;
import com.elrino.artimindchatbox.classes.main.enhance.result.ResultEnhanceViewModel;
import com.elrino.artimindchatbox.classes.main.enhance.result.EnhanceResultViewModelKeyModule;
import com.elrino.artimindchatbox.classes.main.enhance.result.EnhanceResultViewModelKeyName;
import com.elrino.artimindchatbox.classes.main.enhance.result.EnhanceResultViewModelMapKeyName;
import com.elrino.artimindchatbox.classes.main.language.LanguageFragment;
import com.elrino.artimindchatbox.classes.main.language.lfo.LanguageFirstOpenActivity;
import com.elrino.artimindchatbox.classes.main.splash.SplashActivity;
import com.elrino.artimindchatbox.classes.main.splash.SplashViewModel;
import com.elrino.artimindchatbox.classes.main.splash.SplashViewModelKeyModule;
import com.elrino.artimindchatbox.classes.main.splash.SplashViewModelKeyName;
import com.elrino.artimindchatbox.classes.main.splash.SplashViewModelMapKeyName;
import com.elrino.artimindchatbox.classes.main.ui.savesuccessfully.SaveSuccessTextToImageActivity;
import com.elrino.artimindchatbox.classes.main.ui.savesuccessfully.SaveSuccessfullyActivity;
import com.elrino.artimindchatbox.classes.main.ui.savesuccessfully.SaveSuccessfullyViewModel;
import com.elrino.artimindchatbox.classes.main.ui.savesuccessfully.SaveSuccessfullyViewModelMapModule;
import com.elrino.artimindchatbox.classes.main.ui.savesuccessfully.SaveSuccessfullyViewModelNames;
import com.elrino.artimindchatbox.classes.main.ui.savesuccessfully.SaveSuccessfullyViewModelNamesAlt;
import com.elrino.artimindchatbox.classes.main.ui.selectphoto.AIGeneratorSelectionActivity;
import com.elrino.artimindchatbox.classes.main.ui.selectphoto.SelectPhotoViewModel;
import com.elrino.artimindchatbox.classes.main.ui.selectphoto.AIGeneratorSelectionViewModelMapModule;
import com.elrino.artimindchatbox.classes.main.ui.selectphoto.AIGeneratorSelectionViewModelNames;
import com.elrino.artimindchatbox.classes.main.ui.selectphoto.AIGeneratorSelectionViewModelNamesAlt;
import com.elrino.artimindchatbox.classes.us.fashion.fragment.UsAiFashionFragment;
import com.elrino.artimindchatbox.classes.us.fashion.ui.pickerphoto.PickerPhotoViewModel;
import com.elrino.artimindchatbox.classes.us.fashion.ui.pickerphoto.PickerPhotoClassNameHolder;
import com.elrino.artimindchatbox.classes.us.fashion.ui.pickerphoto.PickerPhotoClassNameHolderAlt;
import com.elrino.artimindchatbox.classes.us.fashion.ui.pickerphoto.PickerPhotoViewModelModule;
import com.elrino.artimindchatbox.classes.us.fashion.ui.pickerphoto.UsFashionPickerPhotoActivity;
import com.elrino.artimindchatbox.classes.us.fashion.ui.preview.FashionPreviewViewModel;
import com.elrino.artimindchatbox.classes.us.fashion.ui.preview.PreviewClassNameHolder;
import com.elrino.artimindchatbox.classes.us.fashion.ui.preview.PreviewClassNameHolderAlt;
import com.elrino.artimindchatbox.classes.us.fashion.ui.preview.PreviewViewModelModule;
import com.elrino.artimindchatbox.classes.us.fashion.ui.preview.UsFashionPreviewActivity;
import com.elrino.artimindchatbox.classes.us.fashion.ui.result.UsFashionResultActivity;
import com.elrino.artimindchatbox.classes.us.fashion.ui.result.UsFashionResultViewModel;
import com.elrino.artimindchatbox.classes.us.fashion.ui.result.ResultClassNameHolder;
import com.elrino.artimindchatbox.classes.us.fashion.ui.result.ResultClassNameHolderAlt;
import com.elrino.artimindchatbox.classes.us.fashion.ui.result.ResultViewModelModule;
import com.elrino.artimindchatbox.classes.us.generate.UsGeneratePhotoActivity;
import com.elrino.artimindchatbox.classes.us.home.StylesGridFragment;
import com.elrino.artimindchatbox.classes.us.home.UsHomeActivity;
import com.elrino.artimindchatbox.classes.us.home.UsHomeActivity_MembersInjector;
import com.elrino.artimindchatbox.classes.us.home.UsHomeViewModel;
import com.elrino.artimindchatbox.classes.us.home.UsHomePrimaryViewModelClassName;
import com.elrino.artimindchatbox.classes.us.home.UsHomePrimaryViewModelClassNameHolder;
import com.elrino.artimindchatbox.classes.us.home.UsHomePrimaryViewModelKeyModule;
import com.elrino.artimindchatbox.classes.us.home.UsStyleViewModel;
import com.elrino.artimindchatbox.classes.us.home.UsHomeSecondaryViewModelClassName;
import com.elrino.artimindchatbox.classes.us.home.UsHomeSecondaryViewModelClassNameHolder;
import com.elrino.artimindchatbox.classes.us.home.UsHomeSecondaryViewModelKeyModule;
import com.elrino.artimindchatbox.classes.us.home.art.UsAlleDorFragment;
import com.elrino.artimindchatbox.classes.us.loading.UsGenerateLoadingActivity;
import com.elrino.artimindchatbox.classes.us.loading.UsGenerateLoadingViewModel;
import com.elrino.artimindchatbox.classes.us.loading.LoadingClassNameA;
import com.elrino.artimindchatbox.classes.us.loading.LoadingClassNameB;
import com.elrino.artimindchatbox.classes.us.result.UsGenerateResultActivity;
import com.elrino.artimindchatbox.classes.us.result.UsResultFragment;
import com.elrino.artimindchatbox.classes.us.result.newresult.UsResultActivity;
import com.elrino.artimindchatbox.classes.us.result.newresult.UsResultViewModel;
import com.elrino.artimindchatbox.classes.us.result.newresult.NewResultClassNameA;
import com.elrino.artimindchatbox.classes.us.result.newresult.NewResultClassNameB;
import com.elrino.artimindchatbox.classes.us.result.newresult.NewResultViewModelMapModule;
import com.elrino.artimindchatbox.classes.us.result.texttoimage.TextToImageLoadingActivity;
import com.elrino.artimindchatbox.classes.us.result.texttoimage.UsResultTextToImageViewModel;
import com.elrino.artimindchatbox.classes.us.result.texttoimage.TextToImageViewModelClassName;
import com.elrino.artimindchatbox.classes.us.result.texttoimage.TextToImageViewModelClassNameAlt;
import com.elrino.artimindchatbox.classes.us.result.texttoimage.TextToImageViewModelMapModule;
import com.elrino.artimindchatbox.classes.us.result.texttoimage.UsTextToImageResultActivity;
import com.elrino.artimindchatbox.classes.us.text2image.fragment.TextToImageFragment;
import com.elrino.artimindchatbox.data.DataManager;
import com.elrino.artimindchatbox.data.database.AppDatabase;
import com.elrino.artimindchatbox.utils.AppPreferences;

import ads.AdViewModel;
import ads.AdViewModelBindsLazyKey;
import ads.AdViewModelKeyLazyKey;
import ads.AdViewModelKeyModule;
import app.ui.alledor.AlleDorViewModel;
import app.ui.alledor.AlleDorViewModelBindsLazyKey;
import app.ui.alledor.AlleDorViewModelKeyLazyKey;
import app.ui.alledor.AlleDorViewModelKeyModule;
import app.banner.BannerFragment;
import com.elrino.artimindchatbox.classes.india.home.art.INAlleDorFragment;
import com.elrino.artimindchatbox.classes.us.fashion.fragment.FashionViewModel;
import com.elrino.artimindchatbox.classes.us.fashion.fragment.FashionViewModelBindsLazyKey;
import com.elrino.artimindchatbox.classes.us.fashion.fragment.FashionViewModelKeyLazyKey;
import com.elrino.artimindchatbox.classes.us.fashion.fragment.FashionViewModelKeyModule;
import com.elrino.artimindchatbox.classes.us.fashion.fragment.UsAiFashionFragment_MembersInjector;
import com.elrino.artimindchatbox.classes.us.home.art.UsAlleDorFragment_MembersInjector;
import app.database.dao.ChangeDao;
import app.database.dao.ItemDao;
import app.database.dao.ListDao;
import app.database.dao.RecordDao;
import app.database.dao.StoreDao;
import org.koin.core.KoinApplication;
import app.gallery.data.ImageFolderRepository;
import generate.GeneratePhotoViewModel;
import generate.GeneratePhotoViewModelBindsLazyKey;
import generate.GeneratePhotoViewModelKeyLazyKey;
import generate.GeneratePhotoViewModelKeyModule;
import modules.ApiServiceAIRepoModule;
import modules.AppDatabaseModule;
import modules.AppPreferencesModule;
import modules.ChangeDaoModule;
import modules.DataManagerModule;
import modules.DependencyAppModule;
import modules.FileStorageModule;
import modules.ImageFolderModule;
import modules.ImageServiceModule;
import modules.ItemDaoModule;
import modules.LazyStateModule;
import modules.ListDaoModule;
import modules.PrefsStoreModule;
import modules.RecordDaoModule;
import modules.ResettableRepositoryModule;
import modules.StoreDaoModule;
import modules.StyleRepositoryModule;
import modules.StyleUseCaseModule;
import modules.TaskStatusStoreModule;
import modules.TextToImageGeneratorRepositoryModule;
import modules.TextToImageRepositoryModule;
import app.network3.ApiServiceAIRepo;
import app.network3.ImageService;
import app.prefs.PrefsStore;
import app.repository.AiFashionRepository;
import app.repository.FileStorage;
import app.repository.ResettableRepository;
import app.repository.StyleRepository;
import app.repository.TextToImageRepository;
import app.ui.result.GenerateResultViewModel;
import app.ui.result.GenerateResultViewModelBindsLazyKey;
import app.ui.result.GenerateResultViewModelKeyLazyKey;
import app.ui.result.GenerateResultViewModelKeyModule;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import app.style.StyleViewModel;
import app.style.StyleViewModelBindsLazyKey;
import app.style.StyleViewModelKeyLazyKey;
import app.style.StyleViewModelKeyModule;
import app.style.StylesFragment;
import app.taskstatus.TaskStatusStore;
import com.elrino.artimindchatbox.classes.us.text2image.fragment.TextToImageFragment_MembersInjector;
import app.textimage.ui.PositivePromptViewModel;
import app.textimage.ui.PositivePromptViewModelBindsLazyKey;
import app.textimage.ui.PositivePromptViewModelKeyLazyKey;
import app.textimage.ui.PositivePromptViewModelKeyModule;
import app.textimage.ui.TextToImageViewModel;
import app.textimage.ui.TextToImageViewModelBindsLazyKey;
import app.textimage.ui.TextToImageViewModelKeyLazyKey;
import app.textimage.ui.TextToImageViewModelKeyModule;
import usecase.StyleUseCase;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Map;
import java.util.Set;

/**
 * The outer class only groups the component types: its one static method returns the root builder,
 * and every component and builder is a nested class that reaches its parents through
 * constructor-passed references.
 */
@DaggerGenerated
public final class AppHiltComponent {
    /**
     * Returns a new root builder on each call. applicationContextModule must be set before
     * build(), because build() refuses to run without it.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Collects the single input of the root component. Setting the module twice keeps the last
     * value. Passing null throws NullPointerException at once from checkNotNull, instead of
     * surfacing later as a missing module in build().
     */
    public static final class AppComponentBuilder {
        private ApplicationContextModule applicationContextModule;

        /**
         * The constructor is private, so AppHiltComponent.builder() is the only way to get an
         * instance.
         */
        private AppComponentBuilder() {
        }

        public AppComponentBuilder applicationContextModule(
                ApplicationContextModule applicationContextModule) {
            // Because checkNotNull throws on null here, a null field at build() time can only mean
            // that this setter was never called.
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        /**
         * Each call makes a new AppComponentImpl. Calling build() twice therefore gives two
         * separate graphs, each with its own DoubleCheck caches and its own copy of every
         * application-wide object.
         */
        public AppComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule
            // when the setter was skipped, so no component is ever built without a context source.
            Preconditions.checkBuilderRequirement(applicationContextModule,
                    ApplicationContextModule.class);
            return new AppHiltComponent.AppComponentImpl(applicationContextModule);
        }
    }

    /**
     * Builds the component that outlives a single activity instance. It needs a
     * SavedStateHandleHolder, and it links the new component to the root component that created
     * this builder.
     */
    private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        private SavedStateHandleHolder savedStateHandleHolder;

        private ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AppHiltComponent.ActivityRetainedComponentBuilderImpl savedStateHandleHolder(
                SavedStateHandleHolder savedStateHandleHolder) {
            // Storing a null holder is impossible: checkNotNull throws NullPointerException before
            // the field changes.
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            // build() fails with IllegalStateException if savedStateHandleHolder(...) was never
            // called on this builder.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            // Every retained component made here shares the same root, so all of them see the same
            // cached application-wide objects.
            return new AppHiltComponent.ActivityRetainedComponentImpl(appComponentImpl, savedStateHandleHolder);
        }
    }

    /**
     * Made by a retained component for each activity. Every activity component it builds links to
     * the same root and to the retained component that created the builder.
     */
    private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        private final AppHiltComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private Activity activity;

        private ActivityComponentBuilderImpl(AppComponentImpl appComponentImpl,
                                             AppHiltComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public AppHiltComponent.ActivityComponentBuilderImpl activity(Activity activity) {
            // The activity is required. A null argument throws here, and an unset one makes
            // build() throw IllegalStateException.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // The check runs before construction, so an ActivityComponentImpl never exists without
            // an activity having been supplied.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new AppHiltComponent.ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
        }
    }

    /**
     * Needs the whole chain from root to fragment, so a view hosted inside a fragment can reach
     * the fragment, activity, retained and application scopes through the component it builds.
     */
    private static final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        private final AppHiltComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final AppHiltComponent.ActivityComponentImpl activityComponentImpl;

        private final AppHiltComponent.FragmentComponentImpl fragmentComponentImpl;

        private View view;

        private ViewWithFragmentComponentBuilderImpl(AppComponentImpl appComponentImpl,
                                                     AppHiltComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl,
                                                     AppHiltComponent.ActivityComponentImpl activityComponentImpl,
                                                     AppHiltComponent.FragmentComponentImpl fragmentComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.fragmentComponentImpl = fragmentComponentImpl;
        }

        @Override
        public AppHiltComponent.ViewWithFragmentComponentBuilderImpl view(View view) {
            // A null view throws NullPointerException here, before any component exists.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ViewWithFragmentComponent build() {
            // build() throws IllegalStateException when view(...) was never called, which keeps
            // the four-argument constructor below from running without a view.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new AppHiltComponent.ViewWithFragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl, view);
        }
    }

    /**
     * Made by an activity component for each fragment. It carries the root, retained and activity
     * components forward so the fragment component can hand them to the builders and factories it
     * creates.
     */
    private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        private final AppHiltComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final AppHiltComponent.ActivityComponentImpl activityComponentImpl;

        private Fragment fragment;

        private FragmentComponentBuilderImpl(AppComponentImpl appComponentImpl,
                                             AppHiltComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl,
                                             AppHiltComponent.ActivityComponentImpl activityComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public AppHiltComponent.FragmentComponentBuilderImpl fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            // Missing fragment means IllegalStateException. The fragment itself is checked for
            // null in fragment(...) above.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new AppHiltComponent.FragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
        }
    }

    /**
     * Serves views attached straight to an activity. Unlike the fragment-view builder, it holds no
     * fragment component, so views built through it cannot reach fragment scope.
     */
    private static final class ViewComponentBuilderImpl implements ViewComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        private final AppHiltComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final AppHiltComponent.ActivityComponentImpl activityComponentImpl;

        private View view;

        private ViewComponentBuilderImpl(AppComponentImpl appComponentImpl,
                                         AppHiltComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl,
                                         AppHiltComponent.ActivityComponentImpl activityComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public AppHiltComponent.ViewComponentBuilderImpl view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ViewComponent build() {
            // build() needs view(...) to have been called. Otherwise checkBuilderRequirement
            // throws IllegalStateException naming View.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new AppHiltComponent.ViewComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, view);
        }
    }

    /**
     * Hangs off the retained component rather than an activity component. A view model component
     * built here therefore holds no reference to any activity component.
     */
    private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        private final AppHiltComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private SavedStateHandle savedStateHandle;

        private ViewModelLifecycle viewModelLifecycle;

        private ViewModelComponentBuilderImpl(AppComponentImpl appComponentImpl,
                                              AppHiltComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public AppHiltComponent.ViewModelComponentBuilderImpl savedStateHandle(
                SavedStateHandle handle) {
            // The handle passed here ends up in ViewModelComponentImpl.savedStateHandle, which the
            // view model cases read.
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public AppHiltComponent.ViewModelComponentBuilderImpl viewModelLifecycle(
                ViewModelLifecycle viewModelLifecycle) {
            // Null is rejected at once. An unset lifecycle is rejected only in build().
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Both inputs are required, and the SavedStateHandle is checked first. When both are
            // missing, the IllegalStateException names SavedStateHandle.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // Each build() makes a separate ViewModelComponentImpl with its own fresh set of view
            // model providers.
            return new AppHiltComponent.ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * Services attach straight to the root component and skip the retained and activity chain, so
     * a service component can reach only application-wide objects.
     */
    private static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        private Service service;

        private ServiceComponentBuilderImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AppHiltComponent.ServiceComponentBuilderImpl service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public ServiceComponent build() {
            // A missing service makes build() throw IllegalStateException naming Service.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new AppHiltComponent.ServiceComponentImpl(appComponentImpl, service);
        }
    }

    /**
     * Root of the graph. It owns one DoubleCheck-wrapped provider for each application-wide type,
     * so each object is made at most once per component and the same instance goes to every child
     * component and view model that asks for it.
     */
    private static final class AppComponentImpl extends AppComponent {
        /**
         * Source of both the Context and the Application that the provider cases pass to modules
         * and view models.
         */
        private final ApplicationContextModule applicationContextModule;

        /**
         * Self-reference handed to each SwitchingProvider so its cases can read the sibling
         * provider fields through the static getters below.
         */
        private final AppComponentImpl appComponentImpl = this;

        /**
         * Provider of the KoinApplication (id 0). It is read only by injectApp.
         */
        private Provider<KoinApplication> koinApplicationProvider;

        /**
         * Provider of the preferences DataStore (id 2). TaskStatusStore and every AvatarDataStore
         * wrap this one instance.
         */
        private Provider<DataStore<Preferences>> providesLazyStateProvider;

        /**
         * Provider of the TaskStatusStore (id 1), read through getTaskStatusStoreProvider.
         */
        private Provider<TaskStatusStore> dataHelperProvider;

        /**
         * Provider of the FileStorage (id 3), read through getFileStorageProvider.
         */
        private Provider<FileStorage> preferenceStorageProvider;

        /**
         * Provider of the ImageFolderRepository (id 4). The photo-picking view models are its only
         * readers.
         */
        private Provider<ImageFolderRepository> folderRepositoryProvider;

        /**
         * Provider of the ImageService (id 6). ApiServiceAIRepo is the only binding built on it.
         */
        private Provider<ImageService> imageServiceProvider;

        private Provider<ApiServiceAIRepo> apiServiceAIRepoProvider;

        /**
         * The single AppDatabase (id 8). ChangeDao, ItemDao, RecordDao, ListDao, StoreDao and each
         * new AiAvatarRepository are all drawn from this one instance.
         */
        private Provider<AppDatabase> appDatabaseProvider;

        /**
         * Provider of the ChangeDao (id 7), read through getChangeDaoProvider.
         */
        private Provider<ChangeDao> dbProvider;

        /**
         * Provider of the StyleUseCase (id 9), read through getStyleUseCaseProvider.
         */
        private Provider<StyleUseCase> loggingUserPrefsStorageProvider;

        /**
         * Provider of the ItemDao (id 11), read through getItemDaoProvider.
         */
        private Provider<ItemDao> dbStylePrefsProvider;

        /**
         * Provider of the DataManager (id 12), read through getDataManagerProvider.
         */
        private Provider<DataManager> deletePreferenceStorageProvider;

        /**
         * Provider of the RecordDao (id 13), read through getRecordDaoProvider.
         */
        private Provider<RecordDao> dbCategoryPrefsProvider;

        /**
         * Provider of the ListDao (id 14), read through getListDaoProvider.
         */
        private Provider<ListDao> favouritePreferenceStorageProvider;

        /**
         * Provider of the StyleRepository (id 10). More view models depend on it than on any other
         * binding.
         */
        private Provider<StyleRepository> styleRepositoryProvider;

        private Provider<AppPreferences> appPreferencesProvider;

        private Provider<StoreDao> storeDaoProvider;

        /**
         * Provider of the TextToImageRepository (id 16). It is built from StoreDao and
         * StyleUseCase.
         */
        private Provider<TextToImageRepository> textToImageRepositoryProvider;

        /**
         * Provider of the PrefsStore (id 18), read through getPrefsStoreProvider.
         */
        private Provider<PrefsStore> provideProvider;

        /**
         * Provider of the ResettableRepository (id 19), read through
         * getResettableRepositoryProvider.
         */
        private Provider<ResettableRepository> provideResetProvider;

        /**
         * Provider of the TextToImageGeneratorRepository (id 20), which takes no inputs.
         */
        private Provider<TextToImageGeneratorRepository> provideRepoProvider;

        /**
         * Stores the module before initialize() runs, so providers created there can read it
         * later. Nothing is built here, only the provider wrappers.
         */
        private AppComponentImpl(ApplicationContextModule applicationContextModuleParam) {
            this.applicationContextModule = applicationContextModuleParam;
            initialize(applicationContextModuleParam);
        }

        /**
         * The static accessors below let SwitchingProvider cases read this component's state. Each
         * one returns a raw Provider, so the caller casts the result of get() to the type it
         * expects.
         */
        static ApplicationContextModule getApplicationContextModule(AppComponentImpl instance) {
            return instance.applicationContextModule;
        }

        /**
         * Returns the cached StyleRepository provider. Calling get() on it for the first time
         * builds the repository and its five inputs.
         */
        static Provider getStyleRepositoryProvider(AppComponentImpl instance) {
            return instance.styleRepositoryProvider;
        }

        static Provider getImageServiceProvider(AppComponentImpl instance) {
            return instance.imageServiceProvider;
        }

        /**
         * Returns the DataStore provider under the name getLazyStateProvider. The field behind it
         * is providesLazyStateProvider.
         */
        static Provider getLazyStateProvider(AppComponentImpl instance) {
            return instance.providesLazyStateProvider;
        }

        static Provider getAppDatabaseProvider(AppComponentImpl instance) {
            return instance.appDatabaseProvider;
        }

        static Provider getAppPreferencesProvider(AppComponentImpl instance) {
            return instance.appPreferencesProvider;
        }

        /**
         * Returns the ItemDao provider, stored in dbStylePrefsProvider.
         */
        static Provider getItemDaoProvider(AppComponentImpl instance) {
            return instance.dbStylePrefsProvider;
        }

        /**
         * Returns the DataManager provider, stored in deletePreferenceStorageProvider.
         */
        static Provider getDataManagerProvider(AppComponentImpl instance) {
            return instance.deletePreferenceStorageProvider;
        }

        /**
         * Returns the ChangeDao provider, stored in dbProvider.
         */
        static Provider getChangeDaoProvider(AppComponentImpl instance) {
            return instance.dbProvider;
        }

        /**
         * Returns the TaskStatusStore provider, stored in dataHelperProvider.
         */
        static Provider getTaskStatusStoreProvider(AppComponentImpl instance) {
            return instance.dataHelperProvider;
        }

        /**
         * Returns the FileStorage provider, stored in preferenceStorageProvider.
         */
        static Provider getFileStorageProvider(AppComponentImpl instance) {
            return instance.preferenceStorageProvider;
        }

        /**
         * Returns the ListDao provider, stored in favouritePreferenceStorageProvider.
         */
        static Provider getListDaoProvider(AppComponentImpl instance) {
            return instance.favouritePreferenceStorageProvider;
        }

        /**
         * Returns the ImageFolderRepository provider, stored in folderRepositoryProvider.
         */
        static Provider getImageFolderRepositoryProvider(AppComponentImpl instance) {
            return instance.folderRepositoryProvider;
        }

        static Provider getApiServiceAIRepoProvider(AppComponentImpl instance) {
            return instance.apiServiceAIRepoProvider;
        }

        /**
         * Returns the PrefsStore provider, stored in provideProvider.
         */
        static Provider getPrefsStoreProvider(AppComponentImpl instance) {
            return instance.provideProvider;
        }

        /**
         * Returns the ResettableRepository provider, stored in provideResetProvider.
         */
        static Provider getResettableRepositoryProvider(AppComponentImpl instance) {
            return instance.provideResetProvider;
        }

        /**
         * Returns the RecordDao provider, stored in dbCategoryPrefsProvider.
         */
        static Provider getRecordDaoProvider(AppComponentImpl instance) {
            return instance.dbCategoryPrefsProvider;
        }

        static Provider getStoreDaoProvider(AppComponentImpl instance) {
            return instance.storeDaoProvider;
        }

        /**
         * Returns the TextToImageGeneratorRepository provider, stored in provideRepoProvider.
         */
        static Provider getTextToImageGeneratorRepositoryProvider(AppComponentImpl instance) {
            return instance.provideRepoProvider;
        }

        static Provider getTextToImageRepositoryProvider(AppComponentImpl instance) {
            return instance.textToImageRepositoryProvider;
        }

        /**
         * Returns the StyleUseCase provider, stored in loggingUserPrefsStorageProvider.
         */
        static Provider getStyleUseCaseProvider(AppComponentImpl instance) {
            return instance.loggingUserPrefsStorageProvider;
        }

        /**
         * Assigns every provider field. The order differs from the id order because no case runs
         * here: a SwitchingProvider looks up its dependencies only when get() is first called, and
         * by then every field is set. A get() during initialize would read null fields and fail
         * with NullPointerException.
         */
        private void initialize(final ApplicationContextModule applicationContextModuleParam) {
            // DoubleCheck.provider stores the first result and returns it on every later call. It
            // locks while creating, so two threads asking at the same time still receive one
            // instance.
            this.koinApplicationProvider = DoubleCheck.provider(new SwitchingProvider<KoinApplication>(appComponentImpl, 0));
            this.providesLazyStateProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(appComponentImpl, 2));
            this.dataHelperProvider = DoubleCheck.provider(new SwitchingProvider<TaskStatusStore>(appComponentImpl, 1));
            this.preferenceStorageProvider = DoubleCheck.provider(new SwitchingProvider<FileStorage>(appComponentImpl, 3));
            this.folderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ImageFolderRepository>(appComponentImpl, 4));
            this.imageServiceProvider = DoubleCheck.provider(new SwitchingProvider<ImageService>(appComponentImpl, 6));
            this.apiServiceAIRepoProvider = DoubleCheck.provider(new SwitchingProvider<ApiServiceAIRepo>(appComponentImpl, 5));
            // The database is opened lazily. Nothing touches it until some DAO, repository or
            // avatar view model first asks for it.
            this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(appComponentImpl, 8));
            this.dbProvider = DoubleCheck.provider(new SwitchingProvider<ChangeDao>(appComponentImpl, 7));
            this.loggingUserPrefsStorageProvider = DoubleCheck.provider(new SwitchingProvider<StyleUseCase>(appComponentImpl, 9));
            this.dbStylePrefsProvider = DoubleCheck.provider(new SwitchingProvider<ItemDao>(appComponentImpl, 11));
            this.deletePreferenceStorageProvider = DoubleCheck.provider(new SwitchingProvider<DataManager>(appComponentImpl, 12));
            this.dbCategoryPrefsProvider = DoubleCheck.provider(new SwitchingProvider<RecordDao>(appComponentImpl, 13));
            this.favouritePreferenceStorageProvider = DoubleCheck.provider(new SwitchingProvider<ListDao>(appComponentImpl, 14));
            // Example: the first styleRepositoryProvider.get() runs case 10. That case asks for
            // ItemDao (case 11), which builds the AppDatabase (case 8). RecordDao (13) and ListDao
            // (14) then reuse that cached database instead of opening a second one.
            this.styleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StyleRepository>(appComponentImpl, 10));
            this.appPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<AppPreferences>(appComponentImpl, 15));
            this.storeDaoProvider = DoubleCheck.provider(new SwitchingProvider<StoreDao>(appComponentImpl, 17));
            this.textToImageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TextToImageRepository>(appComponentImpl, 16));
            this.provideProvider = DoubleCheck.provider(new SwitchingProvider<PrefsStore>(appComponentImpl, 18));
            this.provideResetProvider = DoubleCheck.provider(new SwitchingProvider<ResettableRepository>(appComponentImpl, 19));
            this.provideRepoProvider = DoubleCheck.provider(new SwitchingProvider<TextToImageGeneratorRepository>(appComponentImpl, 20));
        }

        /**
         * Sets the App's KoinApplication from the cached provider. The first injection triggers
         * case 0, and any later injection of another App instance receives the same
         * KoinApplication.
         */
        private App injectApp(App instance) {
            App_MembersInjector.injectKoinApplication(instance, koinApplicationProvider.get());
            return instance;
        }

        /**
         * Public entry point for the App. It forwards to injectApp and discards the returned
         * instance.
         */
        @Override
        public void inject(App app) {
            injectApp(app);
        }

        /**
         * Returns an empty immutable set, so this component contributes no value for the fragment
         * getContext setting.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return ImmutableSet.of();
        }

        /**
         * A new builder on every call. The caller must supply a SavedStateHandleHolder before
         * build().
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new AppHiltComponent.ActivityRetainedComponentBuilderImpl(appComponentImpl);
        }

        /**
         * A new builder per service. The resulting component links only to this root.
         */
        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new AppHiltComponent.ServiceComponentBuilderImpl(appComponentImpl);
        }

        // Creates the application-scoped binding selected by id.
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;

            /**
             * Fixed at construction. It selects the case in get() and must match the id given to
             * this provider in initialize().
             */
            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.id = id;
            }

            /**
             * Each case calls one module factory method and fetches its dependencies through the
             * static getters. Because those getters return the cached DoubleCheck providers, a
             * dependency shared by several cases is built once. Every instance of this class is
             * wrapped in DoubleCheck in initialize(), so each case runs at most once per
             * component.
             */
            @Override
            public T get() {
                switch (id) {
                    case 0:  {
                        // The Koin application is built from the context held by
                        // ApplicationContextModule.
                        return (T) DependencyAppModule.provideDependencyApp(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getApplicationContextModule(appComponentImpl)));
                    }

                    case 1:  {
                        // Wraps the DataStore from case 2, building it first if no one has asked
                        // for it yet. The avatar view models wrap that same DataStore again.
                        return (T) TaskStatusStoreModule.provideTaskStatusStore((DataStore) AppComponentImpl.getLazyStateProvider(appComponentImpl).get());
                    }

                    case 2:  {
                        // Creates the preferences DataStore from the application context. Being
                        // cached, it is the only DataStore this graph ever creates.
                        return (T) LazyStateModule.provideLazyState(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getApplicationContextModule(appComponentImpl)));
                    }

                    case 3:  {
                        // FileStorage needs only the context. It is shared by the photo selection
                        // and enhance view models.
                        return (T) FileStorageModule.provideFileStorage(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getApplicationContextModule(appComponentImpl)));
                    }

                    case 4:  {
                        return (T) ImageFolderModule.provideImageFolder(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getApplicationContextModule(appComponentImpl)));
                    }

                    case 5:  {
                        // Needs the ImageService from case 6, so the first request for the API
                        // repository also builds the image service.
                        return (T) ApiServiceAIRepoModule.provideApiServiceAIRepo((ImageService) AppComponentImpl.getImageServiceProvider(appComponentImpl).get());
                    }

                    case 6:  {
                        // Takes no inputs from the graph.
                        return (T) ImageServiceModule.provideImageService();
                    }

                    case 7:  {
                        // ChangeDao comes from the shared AppDatabase. Each AiFashionRepository
                        // receives this same DAO.
                        return (T) ChangeDaoModule.provideChangeDao((AppDatabase) AppComponentImpl.getAppDatabaseProvider(appComponentImpl).get());
                    }

                    case 8:  {
                        // Passes the Application rather than a plain Context to the database
                        // module.
                        return (T) AppDatabaseModule.provideAppDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.getApplicationContextModule(appComponentImpl)));
                    }

                    case 9:  {
                        // Takes no inputs. The one StyleUseCase reaches StyleRepository,
                        // TextToImageRepository, every AiFashionRepository and
                        // GeneratePhotoViewModel.
                        return (T) StyleUseCaseModule.provideStyleUseCase();
                    }

                    case 10:  {
                        // The heaviest case, with five dependencies. Four of them are DAOs or the
                        // DataManager, and each may trigger its own case on first use.
                        return (T) StyleRepositoryModule.provideStyleRepository((ItemDao) AppComponentImpl.getItemDaoProvider(appComponentImpl).get(),
                                (DataManager) AppComponentImpl.getDataManagerProvider(appComponentImpl).get(),
                                (RecordDao) AppComponentImpl.getRecordDaoProvider(appComponentImpl).get(),
                                (ListDao) AppComponentImpl.getListDaoProvider(appComponentImpl).get(),
                                (StyleUseCase) AppComponentImpl.getStyleUseCaseProvider(appComponentImpl).get());
                    }

                    case 11:  {
                        // ItemDao, like the other DAOs here, is taken from the cached AppDatabase.
                        // A second database is never opened.
                        return (T) ItemDaoModule.provideItemDao((AppDatabase) AppComponentImpl.getAppDatabaseProvider(appComponentImpl).get());
                    }

                    case 12:  {
                        // DataManager is built without inputs and shared by StyleRepository and
                        // several view models.
                        return (T) DataManagerModule.provideDataManager();
                    }

                    case 13:  {
                        return (T) RecordDaoModule.provideRecordDao((AppDatabase) AppComponentImpl.getAppDatabaseProvider(appComponentImpl).get());
                    }

                    case 14:  {
                        return (T) ListDaoModule.provideListDao((AppDatabase) AppComponentImpl.getAppDatabaseProvider(appComponentImpl).get());
                    }

                    case 15:  {
                        // AppPreferences takes no inputs. Only StyleViewModel and UsStyleViewModel
                        // read it.
                        return (T) AppPreferencesModule.provideAppPreferences();
                    }

                    case 16:  {
                        // Builds the text-to-image repository from StoreDao (case 17) and the
                        // shared StyleUseCase (case 9).
                        return (T) TextToImageRepositoryModule.provideTextToImageRepository((StoreDao) AppComponentImpl.getStoreDaoProvider(appComponentImpl).get(),
                                (StyleUseCase) AppComponentImpl.getStyleUseCaseProvider(appComponentImpl).get());
                    }

                    case 17:  {
                        // StoreDao comes from the same database as the other DAOs.
                        return (T) StoreDaoModule.provideStoreDao((AppDatabase) AppComponentImpl.getAppDatabaseProvider(appComponentImpl).get());
                    }

                    case 18:  {
                        // PrefsStore is built from the application context. SplashViewModel is its
                        // only reader.
                        return (T) PrefsStoreModule.providePrefsStore(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getApplicationContextModule(appComponentImpl)));
                    }

                    case 19:  {
                        // ResettableRepository is also built from the context, and it too is read
                        // only by SplashViewModel.
                        return (T) ResettableRepositoryModule.provideResettableRepository(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getApplicationContextModule(appComponentImpl)));
                    }

                    case 20:  {
                        return (T) TextToImageGeneratorRepositoryModule.provideTextToImageGeneratorRepository();
                    }

                    // Ids 0 to 20 all have cases, so this branch throws AssertionError with the id
                    // only if a field in initialize() is given an id with no case.
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Keeps references to every enclosing component so bindings of any outer scope stay reachable.
     * It declares no bindings or inject methods of its own.
     */
    private static final class ViewWithFragmentComponentImpl implements ViewWithFragmentComponent, GeneratedComponent {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        private final FragmentComponentImpl fragmentComponentImpl;

        /**
         * Self-reference kept for parity with the other components. It is the same object as this.
         */
        private final ViewWithFragmentComponentImpl viewWithFragmentComponentImpl = this;

        private ViewWithFragmentComponentImpl(AppComponentImpl appComponentImpl,
                                              ActivityRetainedComponentImpl activityRetainedComponentImpl,
                                              ActivityComponentImpl activityComponentImpl,
                                              FragmentComponentImpl fragmentComponentImpl, View viewParam) {

            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.fragmentComponentImpl = fragmentComponentImpl;
        }
    }

    /**
     * Per-fragment component. Only three fragment types receive anything, a new LottieImageBinder
     * each, and the other inject methods leave the fragment untouched.
     */
    private static final class FragmentComponentImpl extends FragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        private final FragmentComponentImpl fragmentComponentImpl = this;

        private FragmentComponentImpl(AppComponentImpl appComponentImpl,
                                      ActivityRetainedComponentImpl activityRetainedComponentImpl,
                                      ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {

            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * Delegates to the host activity's component. A fragment therefore sees the same view
         * model key map, and its view models attach to the same retained component as the
         * activity's.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityComponentImpl.getHiltInternalFactoryFactory();
        }

        /**
         * Passes this fragment component down so a view inside this fragment can reach the
         * fragment scope.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new AppHiltComponent.ViewWithFragmentComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl);
        }

        /**
         * Makes a new LottieImageBinder per injection. Binders are not shared between fragments,
         * or between two injections of the same fragment.
         */
        private TextToImageFragment injectTextToImageFragment(TextToImageFragment instance) {
            TextToImageFragment_MembersInjector.injectLottieImageBinder(instance, new LottieImageBinder());
            return instance;
        }

        /**
         * Same pattern as above: the UsAlleDorFragment gets its own new binder.
         */
        private UsAlleDorFragment injectUsAlleDorFragment(UsAlleDorFragment instance) {
            UsAlleDorFragment_MembersInjector.injectLottieImageBinder(instance, new LottieImageBinder());
            return instance;
        }

        /**
         * Same pattern: each UsAiFashionFragment injection gets a fresh binder.
         */
        private UsAiFashionFragment injectAiFashionFragment(UsAiFashionFragment instance) {
            UsAiFashionFragment_MembersInjector.injectLottieImageBinder(instance, new LottieImageBinder());
            return instance;
        }

        /**
         * BannerFragment, StylesFragment, UsResultFragment, LanguageFragment, StylesGridFragment
         * and AlleDorFragment have no injected members here. These methods do nothing but must exist
         * because FragmentComponent declares them.
         */
        @Override
        public void injectBannerFragment(BannerFragment bannerFragment) {
        }

        @Override
        public void injectStylesFragment(StylesFragment stylesFragment) {
        }

        @Override
        public void injectResultFragment(UsResultFragment usResultFragment) {
        }

        @Override
        public void injectLanguageFragment(LanguageFragment languageFragment) {
        }

        @Override
        public void injectFragment(StylesGridFragment stylesGridFragment) {
        }

        /**
         * Public entry that forwards to the private helper, which sets the LottieImageBinder.
         */
        @Override
        public void injectTextToImage(TextToImageFragment textToImageFragment) {
            injectTextToImageFragment(textToImageFragment);
        }

        /**
         * Forwards to injectUsAlleDorFragment, so the fragment's binder is set before this call
         * returns.
         */
        @Override
        public void injectAlleDor(UsAlleDorFragment usAlleDorFragment) {
            injectUsAlleDorFragment(usAlleDorFragment);
        }

        /**
         * Forwards to injectAiFashionFragment, giving the fragment a new binder.
         */
        @Override
        public void injectAiFashion(UsAiFashionFragment usAiFashionFragment) {
            injectAiFashionFragment(usAiFashionFragment);
        }

        @Override
        public void injectAlleDorFragment(INAlleDorFragment alleDorFragment) {
        }

        /**
         * This parameter is the BannerFragment from app.banner2, a different class from the
         * app.banner one despite the shared simple name. Nothing is set on it either.
         */
        @Override
        public void injectSecondBannerFragment(app.banner2.BannerFragment bannerFragment) {
        }
    }

    /**
     * Per-view component for views hosted directly by an activity. It keeps the root, retained and
     * activity components reachable and injects nothing itself.
     */
    private static final class ViewComponentImpl extends ViewSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        private final ViewComponentImpl viewComponentImpl = this;

        private ViewComponentImpl(AppComponentImpl appComponentImpl,
                                  ActivityRetainedComponentImpl activityRetainedComponentImpl,
                                  ActivityComponentImpl activityComponentImpl, View viewParam) {

            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }
    }

    /**
     * Per-activity component. It supplies the view model factory pieces, makes builders for
     * fragment and view children, and field-injects activities. Only HomeActivity, UsHomeActivity
     * and AiAvatarActivity receive values here.
     */
    private static final class ActivityComponentImpl extends ActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivityComponentImpl activityComponentImpl = this;

        private ActivityComponentImpl(AppComponentImpl appComponentImpl,
                                      ActivityRetainedComponentImpl activityRetainedComponentImpl,
                                      Activity activityParam) {

            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        /**
         * Pairs the key map with a fresh ViewModelComponentBuilderImpl tied to the retained
         * component. HiltViewModelFactory uses that builder to make a view model component when a
         * keyed class is requested.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new AppHiltComponent.ViewModelComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl));
        }

        /**
         * Keys are class names held as strings, and LazyClassKeyMap resolves them on lookup, so no
         * view model class is loaded just to build this map. The list must name the same 31 view
         * models as getHiltViewModelMap; a key listed here but not there has no provider to create
         * it. The expected size of 25 is only a capacity hint. build() throws
         * IllegalArgumentException if the same key is put twice.
         */
        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            // The first 24 entries take their key strings from holder classes and their values
            // from module methods. The last nine spell out avatar view model class names with a
            // fixed true. HiltViewModelFactory sends a requested class that is absent from these
            // keys to its delegate factory instead of this graph.
            return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(25)
                    .put(AIGeneratorSelectionViewModelNames.className, AIGeneratorSelectionViewModelMapModule.kprovideViewModelKey())
                    .put(EnhanceLoadingLazyNames.bindingClassName, EnhanceLoadingViewModelMapModule.enhanceLoadingViewModelEnabled())
                    .put(EnhancePreviewLazyNames.bindingClassName, EnhancePreviewViewModelMapModule.enhancePreviewViewModelEnabled())
                    .put(FashionViewModelKeyLazyKey.lazyClassKeyName, FashionViewModelKeyModule.provide())
                    .put(GeneratePhotoViewModelKeyLazyKey.lazyClassKeyName, GeneratePhotoViewModelKeyModule.provide())
                    .put(GenerateResultViewModelKeyLazyKey.lazyClassKeyName, GenerateResultViewModelKeyModule.provide())
                    .put(HomeViewModelKeyLazyKey.lazyClassKeyName, HomeViewModelKeyModule.provide())
                    .put(AlleDorViewModelKeyLazyKey.lazyClassKeyName, AlleDorViewModelKeyModule.provide())
                    .put(LoadingKeyNames.className, com.elrino.artimindchatbox.classes.india.loading.LoadingViewModelMapModule.provideEnabledFlag())
                    .put(StyleViewModelKeyLazyKey.lazyClassKeyName, StyleViewModelKeyModule.provide())
                    .put(PositivePromptViewModelKeyLazyKey.lazyClassKeyName, PositivePromptViewModelKeyModule.provide())
                    .put(EnhanceResultViewModelKeyName.viewModelClassName, EnhanceResultViewModelKeyModule.provideEnhanceResultViewModelKey())
                    .put(SaveSuccessfullyViewModelNames.className, SaveSuccessfullyViewModelMapModule.kprovideViewModelKey())
                    .put(AdViewModelKeyLazyKey.lazyClassKeyName, AdViewModelKeyModule.provide())
                    .put(SplashViewModelKeyName.viewModelClassName, SplashViewModelKeyModule.provideSplashViewModelKey())
                    .put(TextToImageViewModelKeyLazyKey.lazyClassKeyName, TextToImageViewModelKeyModule.provide())
                    .put(PickerPhotoClassNameHolder.className, PickerPhotoViewModelModule.provideEntry())
                    .put(PreviewClassNameHolder.className, PreviewViewModelModule.provideEntry())
                    .put(ResultClassNameHolder.className, ResultViewModelModule.provideEntry())
                    .put(LoadingClassNameA.className, com.elrino.artimindchatbox.classes.us.loading.LoadingViewModelMapModule.provideLoadingViewModelEntry())
                    .put(UsHomePrimaryViewModelClassName.className, UsHomePrimaryViewModelKeyModule.provideViewModelKeyEnabled())
                    .put(TextToImageViewModelClassName.viewModelClassName, TextToImageViewModelMapModule.provideTextToImageViewModelEnabled())
                    .put(NewResultClassNameA.className, NewResultViewModelMapModule.provideViewModelKey())
                    .put(UsHomeSecondaryViewModelClassName.className, UsHomeSecondaryViewModelKeyModule.provideViewModelKeyEnabled())
                    .put("com.elrino.artimindchatbox.classes.main.aiavatar.MainAvatarViewModel", true)
                    .put("com.elrino.artimindchatbox.classes.main.aiavatar.generateavatar.GenerateAvatarSharedViewModel", true)
                    .put("com.elrino.artimindchatbox.classes.main.aiavatar.generateavatar.filterimage.FilterImageViewModel", true)
                    .put("com.elrino.artimindchatbox.classes.main.aiavatar.generateavatar.selectpaid.PurchasePackOneTimeViewModel", true)
                    .put("com.elrino.artimindchatbox.classes.main.aiavatar.generateavatar.selectstyle.ChoiceStyleAvatarViewModel", true)
                    .put("com.elrino.artimindchatbox.classes.main.aiavatar.pack.ViewPackAvatarViewModel", true)
                    .put("com.elrino.artimindchatbox.classes.main.aiavatar.viewall.AiAvatarViewAllViewModel", true)
                    .put("com.elrino.artimindchatbox.classes.main.aiavatar.viewdetail.AiAvatarDetailViewModel", true)
                    .put("com.elrino.artimindchatbox.classes.main.aiavatar.DownloadAvatarViewModel", true)
                    .build());
        }

        /**
         * Another route to a view model component builder. Like the factory above, it ties the
         * component to the retained scope rather than to this activity.
         */
        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new AppHiltComponent.ViewModelComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl);
        }

        /**
         * Each fragment of this activity gets its own builder, carrying this activity component as
         * the parent.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new AppHiltComponent.FragmentComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
        }

        /**
         * Builder for views attached directly to this activity, as opposed to views inside a
         * fragment.
         */
        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new AppHiltComponent.ViewComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
        }

        /**
         * HomeActivity gets its own new LottieImageBinder, separate from any binder given to
         * fragments it hosts.
         */
        private HomeActivity injectHomeActivityMembers(HomeActivity instance) {
            HomeActivity_MembersInjector.injectLottieImageBinder(instance, new LottieImageBinder());
            return instance;
        }

        /**
         * UsHomeActivity receives the app-wide TaskStatusStore. It is the same cached instance
         * that FashionViewModel, HomeViewModel, UsHomeViewModel and others are given.
         */
        private UsHomeActivity injectUsHomeActivityMembers(UsHomeActivity instance) {
            UsHomeActivity_MembersInjector.injectDataStore(instance, (TaskStatusStore) AppComponentImpl.getTaskStatusStoreProvider(appComponentImpl).get());
            return instance;
        }

        /**
         * Empty because AIGeneratorSelectionActivity has no fields to set here. The other empty
         * inject methods in this class exist because ActivitySubcomponent declares them.
         */
        @Override
        public void inject(AIGeneratorSelectionActivity aIGeneratorSelectionActivity) {
        }

        @Override
        public void inject(SaveSuccessTextToImageActivity saveSuccessTextToImageActivity) {
        }

        @Override
        public void inject(SaveSuccessfullyActivity saveSuccessfullyActivity) {
        }

        /**
         * injectActivity is overloaded for four activity types. The argument's static type picks
         * the overload, and only the UsHomeActivity version sets anything.
         */
        @Override
        public void injectActivity(UsTextToImageResultActivity usTextToImageResultActivity) {
        }

        @Override
        public void injectEnhancePreviewActivity(EnhancePreviewActivity enhancePreviewActivity) {
        }

        @Override
        public void inject(EnhanceResultActivity enhanceResultActivity) {
        }

        @Override
        public void injectINGeneratePhotoActivity(INGeneratePhotoActivity iNGeneratePhotoActivity) {
        }

        @Override
        public void injectResultVideoUnavailable(InResultVideoUnavailableActivity inResultVideoUnavailableActivity) {
        }

        /**
         * Forwards to the private helper so HomeActivity's binder is set.
         */
        @Override
        public void injectHomeActivity(HomeActivity homeActivity) {
            injectHomeActivityMembers(homeActivity);
        }

        @Override
        public void injectActivity(TextToImageLoadingActivity textToImageLoadingActivity) {
        }

        @Override
        public void inject(UsFashionPickerPhotoActivity usFashionPickerPhotoActivity) {
        }

        @Override
        public void injectSelectPhotoActivity(INAIGeneratorSelectionActivity iNAIGeneratorSelectionActivity) {
        }

        @Override
        public void inject(SplashActivity splashActivity) {
        }

        @Override
        public void inject(UsFashionResultActivity usFashionResultActivity) {
        }

        @Override
        public void injectResultActivity(UsGenerateResultActivity usGenerateResultActivity) {
        }

        @Override
        public void injectNewResultActivity(UsResultActivity usResultActivity) {
        }

        /**
         * injectLoadingActivity has two overloads, one for INGenerateLoadingActivity here and one
         * for UsGenerateLoadingActivity below. Both leave the activity untouched.
         */
        @Override
        public void injectLoadingActivity(INGenerateLoadingActivity iNGenerateLoadingActivity) {
        }

        @Override
        public void injectSaveSuccess(INSaveSuccessfullyActivity iNSaveSuccessfullyActivity) {
        }

        @Override
        public void injectActivity(UsGeneratePhotoActivity usGeneratePhotoActivity) {
        }

        @Override
        public void injectEnhanceLoadingActivity(EnhanceLoadingActivity enhanceLoadingActivity) {
        }

        /**
         * The UsHomeActivity overload of injectActivity. It is the only one that sets a field, the
         * TaskStatusStore.
         */
        @Override
        public void injectActivity(UsHomeActivity usHomeActivity) {
            injectUsHomeActivityMembers(usHomeActivity);
        }

        @Override
        public void injectGenerateResult(INGenerateResultActivity iNGenerateResultActivity) {
        }

        @Override
        public void inject(LanguageFirstOpenActivity languageFirstOpenActivity) {
        }

        @Override
        public void injectLoadingActivity(UsGenerateLoadingActivity usGenerateLoadingActivity) {
        }

        @Override
        public void injectMainActivity(MainActivity mainActivity) {
        }

        /**
         * Assigns the field directly instead of through a members injector. Each injection makes a
         * new NetworkMonitor, so the activity does not share a monitor with the avatar view
         * models, which build their own.
         */
        @Override
        public void inject(AiAvatarActivity aiAvatarActivity) {
            // The monitor is built from the application context rather than the activity, so it
            // holds no reference to the activity.
            aiAvatarActivity.networkMonitor = new NetworkMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getApplicationContextModule(appComponentImpl)));
        }

        @Override
        public void inject(UsFashionPreviewActivity usFashionPreviewActivity) {
        }
    }

    /**
     * One component is built per view model creation request. It keeps the SavedStateHandle given
     * to its builder and hands it to view models 6, 11, 12 and 22.
     */
    private static final class ViewModelComponentImpl implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ViewModelComponentImpl viewModelComponentImpl = this;

        /**
         * Kept for this component's lifetime, so every view model made from this component reads
         * the same handle.
         */
        private final SavedStateHandle savedStateHandle;

        /**
         * The view model providers are plain SwitchingProviders, not DoubleCheck, so each get()
         * builds a new view model. Keeping one instance per owner is left to the ViewModelStore
         * that requests it.
         */
        private Provider<SelectPhotoViewModel> selectPhotoViewModelProvider;

        private Provider<EnhanceLoadingViewModel> enhanceLoadingViewModelProvider;

        private Provider<EnhancePreviewViewModel> enhancePreviewViewModelProvider;

        /**
         * Provider of FashionViewModel (id 3), despite the field name.
         */
        private Provider<FashionViewModel> textAssistantViewModelProvider;

        private Provider<GeneratePhotoViewModel> generatePhotoViewModelProvider;

        private Provider<GenerateResultViewModel> generateResultViewModelProvider;

        private Provider<HomeViewModel> homeViewModelProvider;

        private Provider<AlleDorViewModel> alleDorViewModelProvider;

        private Provider<GenerateLoadingViewModel> generateLoadingViewModelProvider;

        private Provider<StyleViewModel> styleViewModelProvider;

        private Provider<PositivePromptViewModel> positivePromptViewModelProvider;

        private Provider<ResultEnhanceViewModel> resultEnhanceViewModelProvider;

        private Provider<SaveSuccessfullyViewModel> saveSuccessfullyViewModelProvider;

        private Provider<AdViewModel> adViewModelProvider;

        private Provider<SplashViewModel> splashViewModelProvider;

        private Provider<TextToImageViewModel> textToImageViewModelProvider;

        private Provider<PickerPhotoViewModel> pickerPhotoViewModelProvider;

        private Provider<FashionPreviewViewModel> fashionPreviewViewModelProvider;

        private Provider<UsFashionResultViewModel> usFashionResultViewModelProvider;

        private Provider<UsGenerateLoadingViewModel> usGenerateLoadingViewModelProvider;

        private Provider<UsHomeViewModel> usHomeViewModelProvider;

        private Provider<UsResultTextToImageViewModel> usResultTextToImageViewModelProvider;

        private Provider<UsResultViewModel> usResultViewModelProvider;

        private Provider<UsStyleViewModel> usStyleViewModelProvider;

        private Provider<MainAvatarViewModel> mainAvatarViewModelProvider;

        private Provider<GenerateAvatarSharedViewModel> generateAvatarSharedViewModelProvider;

        private Provider<FilterImageViewModel> filterImageViewModelProvider;

        private Provider<PurchasePackOneTimeViewModel> purchasePackOneTimeViewModelProvider;

        private Provider<ChoiceStyleAvatarViewModel> choiceStyleAvatarViewModelProvider;

        private Provider<ViewPackAvatarViewModel> viewPackAvatarViewModelProvider;

        private Provider<AiAvatarViewAllViewModel> aiAvatarViewAllViewModelProvider;

        private Provider<AiAvatarDetailViewModel> aiAvatarDetailViewModelProvider;

        private Provider<DownloadAvatarViewModel> downloadAvatarViewModelProvider;

        /**
         * Stores the handle before initialize(), so cases that read it through getSavedStateHandle
         * never see null.
         */
        private ViewModelComponentImpl(AppComponentImpl appComponentImpl,
                                        ActivityRetainedComponentImpl activityRetainedComponentImpl,
                                        SavedStateHandle savedStateHandleParam,
                                        ViewModelLifecycle viewModelLifecycleParam) {

            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;

            this.savedStateHandle = savedStateHandleParam;
            initialize(savedStateHandleParam, viewModelLifecycleParam);
        }

        /**
         * Static accessor the SwitchingProvider cases use to pass the handle into view model
         * constructors.
         */
        static SavedStateHandle getSavedStateHandle(ViewModelComponentImpl instance) {
            return instance.savedStateHandle;
        }

        /**
         * Returns a newly built repository on each call, because it delegates to the unscoped
         * helper below.
         */
        static AiFashionRepository getAiFashionRepository(ViewModelComponentImpl instance) {
            return instance.aiFashionRepository();
        }

        /**
         * Unscoped: every call makes a new AiFashionRepository. SplashViewModel and
         * FashionViewModel each get their own, though all copies wrap the single ChangeDao
         * and StyleUseCase.
         */
        private AiFashionRepository aiFashionRepository() {
            return new AiFashionRepository((ChangeDao) AppComponentImpl.getChangeDaoProvider(appComponentImpl).get(),
                    (StyleUseCase) AppComponentImpl.getStyleUseCaseProvider(appComponentImpl).get());
        }

        /**
         * Ids 0 to 33 follow the field order and must match the cases in SwitchingProvider.get().
         * Creating these providers builds no view model.
         */
        private void initialize(final SavedStateHandle savedStateHandleParam,
                                final ViewModelLifecycle viewModelLifecycleParam) {
            // Each provider receives all three component references, so its case can reach
            // app-wide providers and this component's SavedStateHandle.
            this.selectPhotoViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
            this.enhanceLoadingViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
            this.enhancePreviewViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
            this.textAssistantViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
            this.generatePhotoViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
            this.generateResultViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
            this.homeViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 6);
            this.alleDorViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 7);
            this.generateLoadingViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 8);
            this.styleViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 9);
            this.positivePromptViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 10);
            this.resultEnhanceViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 11);
            this.saveSuccessfullyViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 12);
            this.adViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 13);
            this.splashViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 14);
            this.textToImageViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 15);
            this.pickerPhotoViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 17);
            this.fashionPreviewViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 18);
            this.usFashionResultViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 19);
            this.usGenerateLoadingViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 20);
            this.usHomeViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 21);
            this.usResultTextToImageViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 22);
            this.usResultViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 23);
            this.usStyleViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 24);
            this.mainAvatarViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 25);
            this.generateAvatarSharedViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 26);
            this.filterImageViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 27);
            this.purchasePackOneTimeViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 28);
            this.choiceStyleAvatarViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 29);
            this.viewPackAvatarViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 30);
            this.aiAvatarViewAllViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 31);
            this.aiAvatarDetailViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 32);
            this.downloadAvatarViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 33);
        }

        /**
         * Empty map: no view model here uses assisted injection, so every one is created through
         * getHiltViewModelMap.
         */
        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return ImmutableMap.<Class<?>, Object>of();
        }

        /**
         * Rebuilt on each call, but cheaply: the providers already exist, and LazyClassKeyMap
         * compares class names, so a lookup loads no other view model class. For example, a
         * request for MainAvatarViewModel matches its name string and returns
         * mainAvatarViewModelProvider, whose get() runs case 25.
         */
        @Override
        public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            // The raw (Provider) casts let each typed provider sit in a map of
            // Provider<ViewModel>. The casts are unchecked, so the compiler does not confirm that
            // each key names the class its provider builds.
            return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(25)
                    .put(AIGeneratorSelectionViewModelNamesAlt.className, (Provider) selectPhotoViewModelProvider)
                    .put(EnhanceLoadingIdentifiers.bindingClassName, (Provider) enhanceLoadingViewModelProvider)
                    .put(EnhancePreviewIdentifiers.bindingClassName, (Provider) enhancePreviewViewModelProvider)
                    .put(FashionViewModelBindsLazyKey.lazyClassKeyName, (Provider) textAssistantViewModelProvider)
                    .put(GeneratePhotoViewModelBindsLazyKey.lazyClassKeyName, (Provider) generatePhotoViewModelProvider)
                    .put(GenerateResultViewModelBindsLazyKey.lazyClassKeyName, (Provider) generateResultViewModelProvider)
                    .put(HomeViewModelBindsLazyKey.lazyClassKeyName, (Provider) homeViewModelProvider)
                    .put(AlleDorViewModelBindsLazyKey.lazyClassKeyName, (Provider) alleDorViewModelProvider)
                    .put(LoadingClassNames.className, (Provider) generateLoadingViewModelProvider)
                    .put(StyleViewModelBindsLazyKey.lazyClassKeyName, (Provider) styleViewModelProvider)
                    .put(PositivePromptViewModelBindsLazyKey.lazyClassKeyName, (Provider) positivePromptViewModelProvider)
                    .put(EnhanceResultViewModelMapKeyName.viewModelClassName, (Provider) resultEnhanceViewModelProvider)
                    .put(SaveSuccessfullyViewModelNamesAlt.className, (Provider) saveSuccessfullyViewModelProvider)
                    .put(AdViewModelBindsLazyKey.lazyClassKeyName, (Provider) adViewModelProvider)
                    .put(SplashViewModelMapKeyName.viewModelClassName, (Provider) splashViewModelProvider)
                    .put(TextToImageViewModelBindsLazyKey.lazyClassKeyName, (Provider) textToImageViewModelProvider)
                    .put(PickerPhotoClassNameHolderAlt.className, (Provider) pickerPhotoViewModelProvider)
                    .put(PreviewClassNameHolderAlt.className, (Provider) fashionPreviewViewModelProvider)
                    .put(ResultClassNameHolderAlt.className, (Provider) usFashionResultViewModelProvider)
                    .put(LoadingClassNameB.className, (Provider) usGenerateLoadingViewModelProvider)
                    .put(UsHomePrimaryViewModelClassNameHolder.className, (Provider) usHomeViewModelProvider)
                    .put(TextToImageViewModelClassNameAlt.viewModelClassName, (Provider) usResultTextToImageViewModelProvider)
                    .put(NewResultClassNameB.className, (Provider) usResultViewModelProvider)
                    .put(UsHomeSecondaryViewModelClassNameHolder.className, (Provider) usStyleViewModelProvider)
                    .put("com.elrino.artimindchatbox.classes.main.aiavatar.MainAvatarViewModel", (Provider) mainAvatarViewModelProvider)
                    .put("com.elrino.artimindchatbox.classes.main.aiavatar.generateavatar.GenerateAvatarSharedViewModel", (Provider) generateAvatarSharedViewModelProvider)
                    .put("com.elrino.artimindchatbox.classes.main.aiavatar.generateavatar.filterimage.FilterImageViewModel", (Provider) filterImageViewModelProvider)
                    .put("com.elrino.artimindchatbox.classes.main.aiavatar.generateavatar.selectpaid.PurchasePackOneTimeViewModel", (Provider) purchasePackOneTimeViewModelProvider)
                    .put("com.elrino.artimindchatbox.classes.main.aiavatar.generateavatar.selectstyle.ChoiceStyleAvatarViewModel", (Provider) choiceStyleAvatarViewModelProvider)
                    .put("com.elrino.artimindchatbox.classes.main.aiavatar.pack.ViewPackAvatarViewModel", (Provider) viewPackAvatarViewModelProvider)
                    .put("com.elrino.artimindchatbox.classes.main.aiavatar.viewall.AiAvatarViewAllViewModel", (Provider) aiAvatarViewAllViewModelProvider)
                    .put("com.elrino.artimindchatbox.classes.main.aiavatar.viewdetail.AiAvatarDetailViewModel", (Provider) aiAvatarDetailViewModelProvider)
                    .put("com.elrino.artimindchatbox.classes.main.aiavatar.DownloadAvatarViewModel", (Provider) downloadAvatarViewModelProvider)
                    .build());
        }

        // Creates the view model selected by id; a new instance on every call.
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;

            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

            private final ViewModelComponentImpl viewModelComponentImpl;

            /**
             * Selects the view model case in get(). It is fixed when initialize() creates the
             * provider.
             */
            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl,
                              ActivityRetainedComponentImpl activityRetainedComponentImpl,
                              ViewModelComponentImpl viewModelComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.id = id;
            }

            // The avatar flow's store, on the app's preferences DataStore.
            private AvatarDataStore getAvatarDataStore() {
                // Makes a new AvatarDataStore on each call, but every one wraps the same cached
                // DataStore<Preferences> that TaskStatusStore also uses.
                return new AvatarDataStore((DataStore<Preferences>) AppComponentImpl.getLazyStateProvider(appComponentImpl).get());
            }

            /**
             * Each case calls a view model constructor directly. Arguments come from the app-wide
             * cached providers, from this component's SavedStateHandle, or from objects made on
             * the spot, and nothing returned here is cached.
             */
            @Override
            public T get() {
                switch (id) {
                    case 0:  {
                        // SelectPhotoViewModel takes the same two shared inputs, FileStorage and
                        // ImageFolderRepository, as PickerPhotoViewModel in case 17.
                        return (T) new SelectPhotoViewModel((FileStorage) AppComponentImpl.getFileStorageProvider(appComponentImpl).get(),
                                (ImageFolderRepository) AppComponentImpl.getImageFolderRepositoryProvider(appComponentImpl).get());
                    }

                    case 1:  {
                        // The enhance loading and preview view models (cases 1 and 2) take
                        // identical inputs: the shared API repository and FileStorage.
                        return (T) new EnhanceLoadingViewModel((ApiServiceAIRepo) AppComponentImpl.getApiServiceAIRepoProvider(appComponentImpl).get(),
                                (FileStorage) AppComponentImpl.getFileStorageProvider(appComponentImpl).get());
                    }

                    case 2:  {
                        return (T) new EnhancePreviewViewModel((ApiServiceAIRepo) AppComponentImpl.getApiServiceAIRepoProvider(appComponentImpl).get(),
                                (FileStorage) AppComponentImpl.getFileStorageProvider(appComponentImpl).get());
                    }

                    case 3:  {
                        // Gets a brand-new AiFashionRepository from the component helper, plus the
                        // shared TaskStatusStore.
                        return (T) new FashionViewModel(ViewModelComponentImpl.getAiFashionRepository(viewModelComponentImpl),
                                (TaskStatusStore) AppComponentImpl.getTaskStatusStoreProvider(appComponentImpl).get());
                    }

                    case 4:  {
                        // Receives StyleUseCase both directly and inside StyleRepository. Both
                        // references point at the one cached instance.
                        return (T) new GeneratePhotoViewModel((StyleRepository) AppComponentImpl.getStyleRepositoryProvider(appComponentImpl).get(),
                                (StyleUseCase) AppComponentImpl.getStyleUseCaseProvider(appComponentImpl).get(),
                                (TaskStatusStore) AppComponentImpl.getTaskStatusStoreProvider(appComponentImpl).get());
                    }

                    case 5:  {
                        return (T) new GenerateResultViewModel((StyleRepository) AppComponentImpl.getStyleRepositoryProvider(appComponentImpl).get());
                    }

                    case 6:  {
                        // One of the view models that read the SavedStateHandle, alongside three
                        // app-wide objects.
                        return (T) new HomeViewModel((StyleRepository) AppComponentImpl.getStyleRepositoryProvider(appComponentImpl).get(),
                                ViewModelComponentImpl.getSavedStateHandle(viewModelComponentImpl),
                                (DataManager) AppComponentImpl.getDataManagerProvider(appComponentImpl).get(),
                                (TaskStatusStore) AppComponentImpl.getTaskStatusStoreProvider(appComponentImpl).get());
                    }

                    case 7:  {
                        // Same inputs as HomeViewModel except for the SavedStateHandle.
                        return (T) new AlleDorViewModel((StyleRepository) AppComponentImpl.getStyleRepositoryProvider(appComponentImpl).get(),
                                (DataManager) AppComponentImpl.getDataManagerProvider(appComponentImpl).get(),
                                (TaskStatusStore) AppComponentImpl.getTaskStatusStoreProvider(appComponentImpl).get());
                    }

                    case 8:  {
                        return (T) new GenerateLoadingViewModel((StyleRepository) AppComponentImpl.getStyleRepositoryProvider(appComponentImpl).get());
                    }

                    case 9:  {
                        // StyleViewModel and UsStyleViewModel (case 24) are built from the same
                        // pair of shared inputs.
                        return (T) new StyleViewModel((StyleRepository) AppComponentImpl.getStyleRepositoryProvider(appComponentImpl).get(),
                                (AppPreferences) AppComponentImpl.getAppPreferencesProvider(appComponentImpl).get());
                    }

                    case 10:  {
                        return (T) new PositivePromptViewModel((TextToImageRepository) AppComponentImpl.getTextToImageRepositoryProvider(appComponentImpl).get(),
                                (TaskStatusStore) AppComponentImpl.getTaskStatusStoreProvider(appComponentImpl).get());
                    }

                    case 11:  {
                        // Reads the SavedStateHandle after two shared inputs, in that argument
                        // order.
                        return (T) new ResultEnhanceViewModel((ApiServiceAIRepo) AppComponentImpl.getApiServiceAIRepoProvider(appComponentImpl).get(),
                                (FileStorage) AppComponentImpl.getFileStorageProvider(appComponentImpl).get(),
                                ViewModelComponentImpl.getSavedStateHandle(viewModelComponentImpl));
                    }

                    case 12:  {
                        return (T) new SaveSuccessfullyViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelComponentImpl),
                                (StyleRepository) AppComponentImpl.getStyleRepositoryProvider(appComponentImpl).get());
                    }

                    case 13:  {
                        // No inputs. Each request gets a fresh AdViewModel.
                        return (T) new AdViewModel();
                    }

                    case 14:  {
                        // The most inputs of any case here, seven. A first splash request can
                        // therefore trigger creation of StyleRepository, TextToImageRepository,
                        // PrefsStore, ResettableRepository and the database behind the DAOs if
                        // nothing needed them earlier.
                        return (T) new SplashViewModel(ViewModelComponentImpl.getAiFashionRepository(viewModelComponentImpl),
                                (StyleRepository) AppComponentImpl.getStyleRepositoryProvider(appComponentImpl).get(),
                                (TextToImageRepository) AppComponentImpl.getTextToImageRepositoryProvider(appComponentImpl).get(),
                                (TaskStatusStore) AppComponentImpl.getTaskStatusStoreProvider(appComponentImpl).get(),
                                (PrefsStore) AppComponentImpl.getPrefsStoreProvider(appComponentImpl).get(),
                                (ResettableRepository) AppComponentImpl.getResettableRepositoryProvider(appComponentImpl).get(),
                                ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getApplicationContextModule(appComponentImpl)));
                    }

                    case 15:  {
                        // The generator repository comes from the cached provider, so every
                        // TextToImageViewModel shares one.
                        return (T) new TextToImageViewModel((TextToImageGeneratorRepository) AppComponentImpl.getTextToImageGeneratorRepositoryProvider(appComponentImpl).get());
                    }

                    case 17:  {
                        // Same inputs as SelectPhotoViewModel in case 0.
                        return (T) new PickerPhotoViewModel((FileStorage) AppComponentImpl.getFileStorageProvider(appComponentImpl).get(),
                                (ImageFolderRepository) AppComponentImpl.getImageFolderRepositoryProvider(appComponentImpl).get());
                    }

                    case 18:  {
                        // No inputs from the graph.
                        return (T) new FashionPreviewViewModel();
                    }

                    case 19:  {
                        // Only the shared DataManager is passed in.
                        return (T) new UsFashionResultViewModel((DataManager) AppComponentImpl.getDataManagerProvider(appComponentImpl).get());
                    }

                    case 20:  {
                        return (T) new UsGenerateLoadingViewModel((StyleRepository) AppComponentImpl.getStyleRepositoryProvider(appComponentImpl).get());
                    }

                    case 21:  {
                        // Combines the text-to-image repository with DataManager and
                        // TaskStatusStore, all three app-wide instances.
                        return (T) new UsHomeViewModel((TextToImageRepository) AppComponentImpl.getTextToImageRepositoryProvider(appComponentImpl).get(),
                                (DataManager) AppComponentImpl.getDataManagerProvider(appComponentImpl).get(),
                                (TaskStatusStore) AppComponentImpl.getTaskStatusStoreProvider(appComponentImpl).get());
                    }

                    case 22:  {
                        // Takes the SavedStateHandle, the application context and both
                        // text-to-image repositories, in that order.
                        return (T) new UsResultTextToImageViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelComponentImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getApplicationContextModule(appComponentImpl)),
                                (TextToImageRepository) AppComponentImpl.getTextToImageRepositoryProvider(appComponentImpl).get(),
                                (TextToImageGeneratorRepository) AppComponentImpl.getTextToImageGeneratorRepositoryProvider(appComponentImpl).get());
                    }

                    case 23:  {
                        // Needs only the shared StyleRepository, like cases 5, 8 and 20.
                        return (T) new UsResultViewModel((StyleRepository) AppComponentImpl.getStyleRepositoryProvider(appComponentImpl).get());
                    }

                    case 24:  {
                        return (T) new UsStyleViewModel((StyleRepository) AppComponentImpl.getStyleRepositoryProvider(appComponentImpl).get(),
                                (AppPreferences) AppComponentImpl.getAppPreferencesProvider(appComponentImpl).get());
                    }

                    case 25:  {
                        // The avatar view models from here on each get a new AvatarDataStore
                        // wrapper over the shared DataStore.
                        return (T) new MainAvatarViewModel(getAvatarDataStore());
                    }

                    case 26:  {
                        return (T) new GenerateAvatarSharedViewModel(getAvatarDataStore());
                    }

                    case 27:  {
                        // The cast requires the module's context to be an Application, since any
                        // other Context would throw ClassCastException here. The
                        // AvatarServiceRepository is new and belongs to this view model alone.
                        return (T) new FilterImageViewModel(new AvatarServiceRepository(), getAvatarDataStore(), (Application) ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getApplicationContextModule(appComponentImpl)));
                    }

                    case 28:  {
                        // A new SubscriptionRepository per view model. It is not shared with any
                        // other binding.
                        return (T) new PurchasePackOneTimeViewModel(new SubscriptionRepository(), getAvatarDataStore());
                    }

                    case 29:  {
                        // Mixes scopes. StyleRepository and the AppDatabase are app-wide, while
                        // the AvatarServiceRepository and the AiAvatarRepository wrapper are new
                        // for this view model.
                        return (T) new ChoiceStyleAvatarViewModel((StyleRepository) AppComponentImpl.getStyleRepositoryProvider(appComponentImpl).get(),
                                new AvatarServiceRepository(), new AiAvatarRepository((AppDatabase) AppComponentImpl.getAppDatabaseProvider(appComponentImpl).get()), getAvatarDataStore());
                    }

                    case 30:  {
                        // Fetched once so the same context serves both the Application cast and
                        // the NetworkMonitor.
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getApplicationContextModule(appComponentImpl));
                        // Five arguments. Only the database behind AiAvatarRepository is shared,
                        // and the other objects are new for this view model.
                        return (T) new ViewPackAvatarViewModel(new AvatarServiceRepository(),
                                new AiAvatarRepository((AppDatabase) AppComponentImpl.getAppDatabaseProvider(appComponentImpl).get()),
                                (Application) context, getAvatarDataStore(), new NetworkMonitor(context));
                    }

                    case 31:  {
                        // Reads the SavedStateHandle and gets a new AiAvatarRepository and
                        // ImageDownloader, built on the shared database and the application
                        // context.
                        return (T) new AiAvatarViewAllViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelComponentImpl),
                                new AiAvatarRepository((AppDatabase) AppComponentImpl.getAppDatabaseProvider(appComponentImpl).get()),
                                new ImageDownloader(ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getApplicationContextModule(appComponentImpl))));
                    }

                    case 32:  {
                        // Needs nothing app-wide: only the handle and a new DownloadManager from
                        // the download package, not android.app.DownloadManager.
                        return (T) new AiAvatarDetailViewModel(ViewModelComponentImpl.getSavedStateHandle(viewModelComponentImpl), new DownloadManager());
                    }

                    case 33:  {
                        // Same single-lookup pattern as case 30: one context feeds both the
                        // NetworkMonitor and the Application cast.
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(AppComponentImpl.getApplicationContextModule(appComponentImpl));
                        return (T) new DownloadAvatarViewModel(new DownloadImageManager(), new NetworkMonitor(context), (Application) context);
                    }

                    // An id outside 0 to 33 throws AssertionError carrying the id.
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Component kept across an activity's configuration changes. Both view model components and
     * activity components are created beneath it, which lets view models outlive any one activity
     * instance.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

        /**
         * DoubleCheck-wrapped, so the ActivityRetainedLifecycle is created once per retained
         * component and every getActivityRetainedLifecycle() call returns that same object.
         */
        private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

        private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl,
                                              SavedStateHandleHolder savedStateHandleHolderParam) {

            this.appComponentImpl = appComponentImpl;

            // The lifecycle provider is set here, in the constructor, before any caller can ask
            // for it.
            initialize(savedStateHandleHolderParam);
        }

        private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
            // Id 0 is the only case the nested SwitchingProvider handles.
            this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(appComponentImpl, activityRetainedComponentImpl, 0));
        }

        /**
         * A new builder per call. Each activity component built from it shares this retained
         * component.
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new AppHiltComponent.ActivityComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl);
        }

        /**
         * The first call creates the lifecycle, and later calls return the cached one.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return provideActivityRetainedLifecycleProvider.get();
        }

        /**
         * Same id-switching pattern as the other providers, with a single binding.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;

            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl,
                              ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.id = id;
            }

            @Override
            public T get() {
                switch (id) {
                    case 0:  {
                        // The lifecycle factory takes no input from this graph.
                        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                    }

                    // Any id other than 0 throws AssertionError with the id.
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Per-service component. It keeps only the root reachable and adds no bindings or inject
     * methods.
     */
    private static final class ServiceComponentImpl extends ServiceSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final ServiceComponentImpl serviceComponentImpl = this;

        private ServiceComponentImpl(AppComponentImpl appComponentImpl, Service serviceParam) {

            this.appComponentImpl = appComponentImpl;
        }
    }
}
