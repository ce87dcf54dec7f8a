/*
 * Fills the subIconHelper field of a UsAiFashionFragment. The static injectLottieImageBinder
 * stores whatever binder it is passed, while injectMembers leaves the instance unchanged.
 */
package com.elrino.artimindchatbox.classes.us.fashion.fragment;

import animation.LottieImageBinder;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UsAiFashionFragment_MembersInjector implements MembersInjector<UsAiFashionFragment> {
  @Override
  public void injectMembers(UsAiFashionFragment instance) {
    // No provider is held here; the component passes the binder to injectLottieImageBinder.
  }

  @InjectedFieldSignature("com.elrino.artimindchatbox.classes.us.fashion.fragment.UsAiFashionFragment.subIconHelper")
  public static void injectLottieImageBinder(UsAiFashionFragment instance, LottieImageBinder subIconHelper) {
    // This writes the field directly, so subIconHelper cannot be private in UsAiFashionFragment
    // and must be visible from this package.
    instance.subIconHelper = subIconHelper;
  }
}
