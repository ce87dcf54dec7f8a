package app.analytics;

import android.app.Application;
import android.content.Context;

/**
 * The shared app configuration that the navigator fills before each screen opens: the app's
 * identity, debug flag, theme resources, language and ad configurations. Readers take the
 * application context from it once it is set.
 */
public class AnalyticsBuilder {
  private static final AnalyticsBuilder instance = new AnalyticsBuilder();

  private Application application;
  private boolean debug;
  private String appName;
  private String applicationId;
  private boolean darkTheme;
  private boolean showAds;
  private String title;
  private int logo;
  private int primaryColor;
  private int buttonColor;
  private int textColor;
  private int indicatorColor;
  private int accentColor;
  private int selectedIcon;
  private int unselectedIcon;
  private String languageCode;
  private String languageAdConfig;
  private String onboardingAdConfig;
  private String adConfig;

  public static AnalyticsBuilder getInstance() {
    return instance;
  }

  /** Null until setApplication has run. */
  public Context getContext() {
    return application;
  }

  public void setApplication(Application application) {
    this.application = application;
  }

  public void setDebug(boolean debug) {
    this.debug = debug;
  }

  public void setAppName(String appName) {
    this.appName = appName;
  }

  public void setApplicationId(String applicationId) {
    this.applicationId = applicationId;
  }

  public void setDarkTheme(boolean darkTheme) {
    this.darkTheme = darkTheme;
  }

  public void setShowAds(boolean showAds) {
    this.showAds = showAds;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setLogo(int logo) {
    this.logo = logo;
  }

  public void setPrimaryColor(int primaryColor) {
    this.primaryColor = primaryColor;
  }

  public void setButtonColor(int buttonColor) {
    this.buttonColor = buttonColor;
  }

  public void setTextColor(int textColor) {
    this.textColor = textColor;
  }

  public void setIndicatorColor(int indicatorColor) {
    this.indicatorColor = indicatorColor;
  }

  public void setAccentColor(int accentColor) {
    this.accentColor = accentColor;
  }

  public void setSelectedIcon(int selectedIcon) {
    this.selectedIcon = selectedIcon;
  }

  public void setUnselectedIcon(int unselectedIcon) {
    this.unselectedIcon = unselectedIcon;
  }

  public void setLanguageCode(String languageCode) {
    this.languageCode = languageCode;
  }

  public void setLanguageAdConfig(String languageAdConfig) {
    this.languageAdConfig = languageAdConfig;
  }

  public void setOnboardingAdConfig(String onboardingAdConfig) {
    this.onboardingAdConfig = onboardingAdConfig;
  }

  public void setAdConfig(String adConfig) {
    this.adConfig = adConfig;
  }

  /** The defaults the style catalogue is asked with. */
  public static class DefaultConfig {
    public static final DefaultConfig config = new DefaultConfig();

    public static DefaultConfig getInstance() {
      return config;
    }

    /** The home's category ids as a comma-separated list; no list is configured, so the home keeps its own. */
    public String getCategoryIds() {
      return null;
    }

    /** The catalogue project of this app. */
    public String getProject() {
      return "artimind";
    }
  }
}
