package com.elrino.artimindchatbox.classes.main.aiavatar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface AiAvatarActivityEntryPoint {
  /**
   * Receives the avatar activity so the component can set its injected fields.
   */
  void inject(AiAvatarActivity aiAvatarActivity);
}
