package firebase;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Registered with surefire (pom.xml) before any test runs. Under Robolectric the Firebase Sessions client of an
 * earlier test's App binds its lifecycle service to a null binder, and its background coroutine then fails;
 * Crashlytics' handler, finding no default handler before it, ends the test JVM with System.exit(1). With this one
 * in place Crashlytics hands the failure on here, where it is printed and the run goes on.
 */
public class UncaughtInTests extends RunListener {
  @Override
  public void testRunStarted(Description description) {
    Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
      System.err.println("uncaught in " + thread.getName() + ":");
      error.printStackTrace();
    });
  }
}
