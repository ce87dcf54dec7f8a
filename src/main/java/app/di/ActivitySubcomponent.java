/*
 * Defines the per-activity Dagger subcomponent for Hilt's ActivityComponent, built from
 * ActivityRetainedSubcomponent through ActivityComponentModule. Each implemented entry-point
 * interface adds its abstract methods to this class, and Dagger implements them. Code that holds
 * this component can therefore cast it to one of those interfaces and call its inject or accessor
 * methods. FragmentModule and ViewModule make FragmentSubcomponent and ViewSubcomponent its
 * children, and the two builder entry points let Hilt's component managers build those children
 * from here. Bindings marked @ActivityScoped are created once per instance of this component.
 */
package app.di;

import com.elrino.artimindchatbox.classes.india.generate.GenerateEntryPoint;
import com.elrino.artimindchatbox.classes.india.home.HomeActivityEntryPoint;
import com.elrino.artimindchatbox.classes.india.loading.LoadingActivityEntryPoint;
import com.elrino.artimindchatbox.classes.india.result.GenerateResultEntryPoint;
import com.elrino.artimindchatbox.classes.india.result.ResultVideoUnavailableEntryPoint;
import com.elrino.artimindchatbox.classes.india.savesuccess.SaveSuccessEntryPoint;
import com.elrino.artimindchatbox.classes.india.selectphoto.SelectPhotoActivityEntryPoint;
import com.elrino.artimindchatbox.classes.main.MainActivityEntryPoint;
import com.elrino.artimindchatbox.classes.main.enhance.loading.EnhanceLoadingActivityEntryPoint;
import com.elrino.artimindchatbox.classes.main.enhance.preview.EnhancePreviewActivityEntryPoint;
import com.elrino.artimindchatbox.classes.main.enhance.result.EnhanceResultEntryPoint;
import com.elrino.artimindchatbox.classes.main.language.lfo.LanguageFirstOpenEntryPoint;
import com.elrino.artimindchatbox.classes.main.splash.SplashEntryPoint;
import com.elrino.artimindchatbox.classes.main.aiavatar.AiAvatarActivityEntryPoint;
import com.elrino.artimindchatbox.classes.main.ui.savesuccessfully.SaveSuccessTextToImageEntryPoint;
import com.elrino.artimindchatbox.classes.main.ui.savesuccessfully.SaveSuccessfullyActivityEntryPoint;
import com.elrino.artimindchatbox.classes.main.ui.selectphoto.AIGeneratorSelectionEntryPoint;
import com.elrino.artimindchatbox.classes.us.fashion.ui.pickerphoto.PickerPhotoActivityEntryPoint;
import com.elrino.artimindchatbox.classes.us.fashion.ui.preview.PreviewActivityEntryPoint;
import com.elrino.artimindchatbox.classes.us.fashion.ui.result.ResultActivityEntryPoint;
import com.elrino.artimindchatbox.classes.us.generate.UsGeneratePhotoActivityInjector;
import com.elrino.artimindchatbox.classes.us.home.UsHomeActivityInjector;
import com.elrino.artimindchatbox.classes.us.loading.LoadingActivityInjector;
import com.elrino.artimindchatbox.classes.us.result.ResultActivityInjector;
import com.elrino.artimindchatbox.classes.us.result.newresult.NewResultActivityInjector;
import com.elrino.artimindchatbox.classes.us.result.texttoimage.TextToImageLoadingEntryPoint;
import com.elrino.artimindchatbox.classes.us.result.texttoimage.UsTextToImageResultEntryPoint;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * FragmentModule and ViewModule are empty and only declare the child subcomponents; the two
 * wrapper modules come from the Hilt library. Adding an activity that needs injection means adding
 * its entry-point interface to the implements list below, because casting this component to an
 * interface it does not implement throws ClassCastException.
 */
@Subcomponent(
    modules = {
      FragmentModule.class,
      ViewModule.class,
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class
    }
)
@ActivityScoped
public abstract class ActivitySubcomponent implements GeneratedComponent, AiAvatarActivityEntryPoint, GenerateEntryPoint, HomeActivityEntryPoint, LoadingActivityEntryPoint, GenerateResultEntryPoint, ResultVideoUnavailableEntryPoint, SaveSuccessEntryPoint, SelectPhotoActivityEntryPoint, MainActivityEntryPoint, EnhanceLoadingActivityEntryPoint, EnhancePreviewActivityEntryPoint, EnhanceResultEntryPoint, LanguageFirstOpenEntryPoint, SplashEntryPoint, SaveSuccessTextToImageEntryPoint, SaveSuccessfullyActivityEntryPoint, AIGeneratorSelectionEntryPoint, PickerPhotoActivityEntryPoint, PreviewActivityEntryPoint, ResultActivityEntryPoint, UsGeneratePhotoActivityInjector, UsHomeActivityInjector, LoadingActivityInjector, ResultActivityInjector, NewResultActivityInjector, TextToImageLoadingEntryPoint, UsTextToImageResultEntryPoint, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint {
  // Dagger generates this builder, which declares nothing beyond ActivityComponentBuilder.
  // DefaultViewModelFactories.ActivityEntryPoint and the HiltViewModelFactory creator entry point
  // on this class expose the pieces Hilt uses to build ViewModel factories for the activity.
  @Subcomponent.Builder
  interface Builder extends ActivityComponentBuilder {
  }
}
