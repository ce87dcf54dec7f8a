/*
 * Injects App's koinApplication field through the static injectKoinApplication. injectMembers
 * holds no provider and sets nothing.
 */
package app.di;

import com.elrino.artimindchatbox.App;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import org.koin.core.KoinApplication;

@QualifierMetadata
@DaggerGenerated
public final class App_MembersInjector implements MembersInjector<App> {
  @Override
  public void injectMembers(App instance) {
    // No provider is held here; the component injects through injectKoinApplication.
  }

  @InjectedFieldSignature("com.elrino.artimindchatbox.App.koinApplication")
  public static void injectKoinApplication(App instance, KoinApplication koinApplication) {
    // A direct field write, so each call replaces whatever instance the App held before.
    instance.koinApplication = koinApplication;
  }
}
