package server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.concurrent.ThreadLocalRandom;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Starts the server stand-in (stubs/server/StandInServer.java) in a process of its own for the
 * tests and the start command. It listens on port 443 of a loopback address picked once per JVM,
 * so that builds running side by side do not meet; its hosts file and certificate are the ones the
 * surefire argLine names (jdk.net.hosts.file, javax.net.ssl.trustStore under target/stand-in).
 * Tests and the start run with {@link Runner}, which starts it before Robolectric creates the Application.
 */
public final class StandIn {
    private static final String PROCESS = "stand-in.process";
    private static final String ADDRESS = "stand-in.address";

    private StandIn() {
    }

    /** Starts the stand-in unless it runs already; returns once it answers. */
    public static synchronized void start() {
        // Kept in the system properties so that every class loader (Robolectric has its own) sees one server.
        Process running = (Process) System.getProperties().get(PROCESS);
        if (running != null && running.isAlive()) return;
        ThreadLocalRandom random = ThreadLocalRandom.current();
        String address = System.getProperty(ADDRESS,
            "127." + random.nextInt(1, 255) + "." + random.nextInt(0, 256) + "." + random.nextInt(1, 255));
        System.setProperty(ADDRESS, address);
        try {
            Process process = new ProcessBuilder(
                Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-Djava.awt.headless=true", "-cp", "target/classes", "server.StandInServer",
                "target/stand-in", "stubs/server", address)
                .redirectErrorStream(true).start();
            BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            StringBuilder seen = new StringBuilder();
            for (String line = output.readLine(); ; line = output.readLine()) {
                if (line == null) throw new IllegalStateException("the stand-in did not start:\n" + seen);
                if (line.startsWith("stand-in ready")) break;
                seen.append(line).append('\n');
            }
            Thread drain = new Thread(() -> {
                try {
                    while (output.readLine() != null) { }
                } catch (IOException ignored) { }
            });
            drain.setDaemon(true);
            drain.start();
            System.getProperties().put(PROCESS, process);
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        } catch (IOException e) {
            throw new IllegalStateException("the stand-in did not start", e);
        }
    }

    /** Stops the stand-in: its hosts keep pointing at its address, where nothing answers now. */
    public static synchronized void stop() throws InterruptedException {
        Process running = (Process) System.getProperties().remove(PROCESS);
        if (running != null) {
            running.destroy();
            running.waitFor();
        }
    }

    /**
     * Robolectric's runner, with the stand-in up before each test's Application is created, as a
     * phone's servers are there before the app's process starts.
     */
    public static final class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            start();
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }
}
