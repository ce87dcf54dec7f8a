/*
 * Sets UsAlleDorFragment's subIconHelper from outside the class. injectLottieImageBinder writes
 * the binder it is given, and injectMembers does nothing on its own.
 */
package com.elrino.artimindchatbox.classes.us.home.art;

import animation.LottieImageBinder;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UsAlleDorFragment_MembersInjector implements MembersInjector<UsAlleDorFragment> {
  @Override
  public void injectMembers(UsAlleDorFragment instance) {
    // No provider is held here; the component passes the binder to injectLottieImageBinder.
  }

  @InjectedFieldSignature("com.elrino.artimindchatbox.classes.us.home.art.UsAlleDorFragment.subIconHelper")
  public static void injectLottieImageBinder(UsAlleDorFragment instance, LottieImageBinder subIconHelper) {
    // This is a direct write, so the field must be visible from this package.
    instance.subIconHelper = subIconHelper;
  }
}
