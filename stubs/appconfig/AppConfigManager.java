// Stand-in for the in-house ad SDK's app-open manager of its other mediation (imported as appconfig.AppConfigManager,
// its package cut off; not served by any registry). No ad loads here; it keeps the resume switch the code sets.
package appconfig;

public class AppConfigManager {
    private static AppConfigManager instance;
    private boolean appResumeEnabled = true;

    public static synchronized AppConfigManager getInstance() {
        if (instance == null) instance = new AppConfigManager();
        return instance;
    }

    public void disableAppResume() {
        appResumeEnabled = false;
    }
}
