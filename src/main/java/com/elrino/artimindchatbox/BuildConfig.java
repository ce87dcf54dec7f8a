package com.elrino.artimindchatbox;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.artimind.alledor.artgenerator.artavatar";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "appProduct";
  public static final int VERSION_CODE = 31;
  public static final String VERSION_NAME = "1.3.1";
  public static final String BASE_URL = "https://api-style-manager.example/";
  public static final String URL_GENERATE_IMAGE = "https://api-img-gen-wrapper.example/api/image-ai";
  public static final Boolean build_debug = false;
  public static final String ad_open = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String inter_lose_it = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String inter_splash = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String native_language = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String native_ob = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String native_result = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String reward_generate = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String reward_watch_ads = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String rewardre_create = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
}
