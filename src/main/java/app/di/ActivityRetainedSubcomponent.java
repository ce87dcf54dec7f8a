/*
 * Defines the Hilt activity-retained Dagger subcomponent, the layer between the singleton
 * AppComponent and the per-activity ActivitySubcomponent. AppComponent reaches it through
 * ActivityRetainedModule and hands out its Builder. This class includes ActivityComponentModule,
 * so each ActivitySubcomponent is built from it and sees its bindings. Bindings marked
 * @ActivityRetainedScoped are created once per instance of this subcomponent and are shared by
 * every activity component built from that instance.
 */
package app.di;

import app.ui.alledor.AlleDorViewModelKeyModule;



import com.elrino.artimindchatbox.classes.india.home.HomeViewModelKeyModule;
import com.elrino.artimindchatbox.classes.india.loading.LoadingViewModelMapModule;
import com.elrino.artimindchatbox.classes.main.enhance.loading.EnhanceLoadingViewModelMapModule;
import com.elrino.artimindchatbox.classes.main.enhance.preview.EnhancePreviewViewModelMapModule;
import com.elrino.artimindchatbox.classes.main.enhance.result.EnhanceResultViewModelKeyModule;
import com.elrino.artimindchatbox.classes.main.splash.SplashViewModelKeyModule;
import com.elrino.artimindchatbox.classes.main.ui.savesuccessfully.SaveSuccessfullyViewModelMapModule;
import com.elrino.artimindchatbox.classes.main.ui.selectphoto.AIGeneratorSelectionViewModelMapModule;
import com.elrino.artimindchatbox.classes.us.fashion.ui.pickerphoto.PickerPhotoViewModelModule;
import com.elrino.artimindchatbox.classes.us.fashion.ui.preview.PreviewViewModelModule;
import com.elrino.artimindchatbox.classes.us.fashion.ui.result.ResultViewModelModule;
import com.elrino.artimindchatbox.classes.us.home.UsHomePrimaryViewModelKeyModule;
import com.elrino.artimindchatbox.classes.us.home.UsHomeSecondaryViewModelKeyModule;
import com.elrino.artimindchatbox.classes.us.result.newresult.NewResultViewModelMapModule;
import com.elrino.artimindchatbox.classes.us.result.texttoimage.TextToImageViewModelMapModule;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.internal.GeneratedComponent;

import ads.AdViewModelKeyModule;

import generate.GeneratePhotoViewModelKeyModule;

import app.ui.result.GenerateResultViewModelKeyModule;

import com.elrino.artimindchatbox.classes.us.fashion.fragment.FashionViewModelKeyModule;

import app.style.StyleViewModelKeyModule;

import app.textimage.ui.PositivePromptViewModelKeyModule;
import app.textimage.ui.TextToImageViewModelKeyModule;

/**
 * Dagger merges the bindings of every module listed here, and their order does not matter. A
 * module left off this list contributes nothing at this level, and two modules that bind the same
 * key cause a duplicate binding error when the graph is compiled. Two classes named
 * LoadingViewModelMapModule are included: one is imported and one is written with its full package
 * name, because Java cannot import two types with the same simple name.
 */
@Subcomponent(
    modules = {
      AIGeneratorSelectionViewModelMapModule.class,
      ActivityComponentModule.class,
      EnhanceLoadingViewModelMapModule.class,
      EnhancePreviewViewModelMapModule.class,
      GeneratePhotoViewModelKeyModule.class,
      FashionViewModelKeyModule.class,
      GenerateResultViewModelKeyModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_SavedStateHandleModule.class,
      HomeViewModelKeyModule.class,
      AlleDorViewModelKeyModule.class,
      LoadingViewModelMapModule.class,
      StyleViewModelKeyModule.class,
      TextToImageViewModelKeyModule.class,
      EnhanceResultViewModelKeyModule.class,
      SaveSuccessfullyViewModelMapModule.class,
      AdViewModelKeyModule.class,
      SplashViewModelKeyModule.class,
      PositivePromptViewModelKeyModule.class,
      PickerPhotoViewModelModule.class,
      PreviewViewModelModule.class,
      ResultViewModelModule.class,
      com.elrino.artimindchatbox.classes.us.loading.LoadingViewModelMapModule.class,
      UsHomePrimaryViewModelKeyModule.class,
      TextToImageViewModelMapModule.class,
      NewResultViewModelMapModule.class,
      UsHomeSecondaryViewModelKeyModule.class
    }
)
@ActivityRetainedScoped
public abstract class ActivityRetainedSubcomponent implements GeneratedComponent, ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
  // Dagger generates the implementation of this builder. It adds no methods, so creating the
  // subcomponent uses only what ActivityRetainedComponentBuilder declares. The
  // ActivityComponentBuilderEntryPoint implemented above lets Hilt's ActivityComponentManager get
  // the activity builder from an instance of this component.
  @Subcomponent.Builder
  interface Builder extends ActivityRetainedComponentBuilder {
  }
}
