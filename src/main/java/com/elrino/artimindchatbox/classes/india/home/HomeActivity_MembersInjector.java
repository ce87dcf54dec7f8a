/*
 * Writes a LottieImageBinder into HomeActivity's subIconHelper field. The static
 * injectLottieImageBinder does the assignment, and injectMembers leaves the instance unchanged, so
 * the field is set only when that static method is called.
 */
package com.elrino.artimindchatbox.classes.india.home;

import animation.LottieImageBinder;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  @Override
  public void injectMembers(HomeActivity instance) {
    // No provider is held here; the component passes the binder to injectLottieImageBinder.
  }

  @InjectedFieldSignature("com.elrino.artimindchatbox.classes.india.home.HomeActivity.subIconHelper")
  public static void injectLottieImageBinder(HomeActivity instance, LottieImageBinder subIconHelper) {
    instance.subIconHelper = subIconHelper;
  }
}
