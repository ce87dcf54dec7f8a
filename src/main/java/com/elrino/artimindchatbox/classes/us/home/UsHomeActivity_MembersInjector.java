package com.elrino.artimindchatbox.classes.us.home;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.taskstatus.TaskStatusStore;

@QualifierMetadata
@DaggerGenerated
public final class UsHomeActivity_MembersInjector implements MembersInjector<UsHomeActivity> {
  @Override
  public void injectMembers(UsHomeActivity instance) {
    // No provider is held here, so nothing is injected.
  }

  /**
   * Assigns the field directly, so appDependency must stay visible within this package.
   */
  @InjectedFieldSignature("com.elrino.artimindchatbox.classes.us.home.UsHomeActivity.appDependency")
  public static void injectDataStore(UsHomeActivity instance, TaskStatusStore dataStore) {
    instance.appDependency = dataStore;
  }
}
