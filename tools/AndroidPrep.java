// Build helper run by exec-maven-plugin as `java tools/AndroidPrep.java key=value...` (JDK 11+ single-file launch).
// 1. unpacks every AAR that maven-dependency-plugin copied (main scope -> target/classes, test-only -> target/test-classes)
// 2. copies the libraries' res/ with rewrites that aapt v1 (Debian aapt 10) needs
// 3. runs aapt: R.java for the app package + a binary resource apk for Robolectric
// 4. writes one small R class per library package (and per package named in extraRPackages) that inherits the
//    app's R fields (instead of --extra-packages)
// 5. writes com/android/tools/test_config.properties for Robolectric
// 6. copies src/main/java into the compiled source root, leaving out what excluded-sources.txt lists
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Turns unpacked Android libraries and app resources into inputs that a plain JVM build and
 * Robolectric tests can use. main parses key=value arguments into the shared opt map and then runs
 * the steps in a fixed order, because each step consumes the previous step's output. Unpacked AAR
 * directories feed class merging, macro collection, resource copying and package discovery. The
 * macro map must be complete before any XML is rewritten. aapt must succeed before its R.java is
 * read and patched.
 */
public class AndroidPrep {
  /**
   * Filled once by main; later steps look their settings up here by key.
   */
  static Map<String, String> opt = new HashMap<>();

  public static void main(String[] args) throws Exception {
    // Only the first '=' splits, so values may themselves contain '='. An argument without '='
    // makes substring(0, -1) throw, and a repeated key keeps its last value.
    for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
    Path mainAars = Paths.get(opt.get("mainAars")), testAars = Paths.get(opt.get("testAars"));
    Path work = Paths.get(opt.get("work")), classes = Paths.get(opt.get("classes")), testClasses = Paths.get(opt.get("testClasses"));
    Path manifest = Paths.get(opt.get("manifest")), appRes = Paths.get(opt.get("res")), gen = Paths.get(opt.get("gen"));
    Path apk = Paths.get(opt.get("apk")), framework = Paths.get(opt.get("framework"));
    Path assets = opt.containsKey("assets") ? Paths.get(opt.get("assets")) : null;
    String aapt = opt.getOrDefault("aapt", "aapt");
    // Runs only when "sources" is given, and then "excluded" and "sourcesOut" are required too.
    if (opt.containsKey("sources")) copySources(Paths.get(opt.get("sources")), Paths.get(opt.get("excluded")), Paths.get(opt.get("sourcesOut")));

    List<Path> main = listAars(mainAars), test = listAars(testAars);
    Set<String> mainNames = main.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
    // Compared by file name, so an AAR in both directories is unpacked and merged once, into
    // classes only.
    List<Path> testOnly = test.stream().filter(p -> !mainNames.contains(p.getFileName().toString())).collect(Collectors.toList());

    // 1. unpack + merge classes
    Path aarDir = work.resolve("aars");
    List<Path> mainUnpacked = new ArrayList<>(), testUnpacked = new ArrayList<>();
    for (Path a : main) mainUnpacked.add(unpack(a, aarDir));
    for (Path a : testOnly) testUnpacked.add(unpack(a, aarDir));
    mergeClasses(mainUnpacked, classes);
    mergeClasses(testUnpacked, testClasses);

    // 2. library res (main scope only), rewritten for aapt v1
    Path fixedRoot = work.resolve("res");
    // copyFixed never deletes anything, so clearing here keeps resources of AARs dropped since the
    // last run out of aapt's input.
    deleteTree(fixedRoot);
    Map<String, String> macros = new HashMap<>();
    List<Path> libRes = new ArrayList<>();
    for (Path u : mainUnpacked) {
      Path r = u.resolve("res");
      // Macros from every library are gathered before any file is rewritten, so one library may
      // use a macro defined in another. When two libraries define the same name, the later one in
      // sorted order wins.
      if (Files.isDirectory(r) && hasFiles(r)) { libRes.add(r); collectMacros(r, macros); }
    }
    List<Path> fixedRes = new ArrayList<>();
    for (Path r : libRes) {
      // Each copy is named after its unpacked directory, which is the AAR file name without
      // ".aar", so copies never collide.
      Path out = fixedRoot.resolve(r.getParent().getFileName());
      copyFixed(r, out, macros);
      fixedRes.add(out);
    }
    // A TreeSet sorts the packages and drops duplicates, so two AARs that share a package yield
    // one R class.
    Set<String> libPackages = new TreeSet<>();
    for (Path u : mainUnpacked) {
      Path m = u.resolve("AndroidManifest.xml");
      if (Files.exists(m)) {
        // Takes the first package="..." anywhere in the manifest text.
        Matcher mm = Pattern.compile("package=\"([^\"]+)\"").matcher(read(m));
        if (mm.find()) libPackages.add(mm.group(1));
      }
    }
    String appPackage = null;
    Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
    if (pm.find()) appPackage = pm.group(1);
    // the manifest's package is the application id; R lives in the code's own package (Gradle's namespace)
    appPackage = opt.getOrDefault("rPackage", appPackage);
    // The app's own R.java comes from aapt; a subclass R with the same package would overwrite it.
    libPackages.remove(appPackage);
    // own modules whose code reads their own R (e.g. com.main.coreai): same subclass R as the libraries get
    for (String extra : opt.getOrDefault("extraRPackages", "").split(",")) if (!extra.isBlank()) libPackages.add(extra.trim());

    // 3. aapt
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(apk.getParent());
    // -m writes R.java into package directories under gen. --auto-add-overlay lets later -S
    // directories add resources that earlier ones lack. The app res is added first, so aapt gives
    // its definitions precedence over the library copies.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework.toString(), "-J", gen.toString(), "-F", apk.toString(),
        "--custom-package", appPackage));
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (Path r : fixedRes) { cmd.add("-S"); cmd.add(r.toString()); }
    if (assets != null && Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    // Joined with plain spaces and no quoting, for rerunning by hand.
    Files.write(work.resolve("aapt-command.txt"), String.join(" ", cmd).getBytes(StandardCharsets.UTF_8));
    System.out.println("[AndroidPrep] " + main.size() + " main AARs, " + testOnly.size() + " test-only AARs, "
        + fixedRes.size() + " res dirs; running aapt (full command in " + work.resolve("aapt-command.txt") + ")");
    // stderr is merged into stdout and read fully before waitFor, so a full pipe cannot stall
    // aapt. The output is shown only on failure.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) { System.err.println(out); throw new RuntimeException("aapt failed with exit code " + rc); }

    // 4. app R: nested classes made non-final so library R classes can extend them
    Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
    String r = read(appR);
    // Collected before the rewrite below. For example, "public static final class string {" adds
    // "string" to types.
    Matcher nm = Pattern.compile("public static final class (\\w+) \\{").matcher(r);
    List<String> types = new ArrayList<>();
    while (nm.find()) types.add(nm.group(1));
    // Only nested classes match "static final class", so the top-level R keeps its modifiers.
    r = r.replaceAll("public static final class (\\w+) \\{", "public static class $1 {");
    Files.write(appR, r.getBytes(StandardCharsets.UTF_8));
    // For lp "com.x.lib" and types [id, string], this writes com/x/lib/R.java, in which R.string
    // extends the app's R.string. com.x.lib.R.string.foo then resolves to the inherited constant.
    // The private constructors block instantiation.
    for (String lp : libPackages) {
      StringBuilder sb = new StringBuilder("// generated by tools/AndroidPrep.java: fields are inherited from " + appPackage + ".R\n");
      sb.append("package ").append(lp).append(";\n\npublic final class R {\n  private R() {}\n");
      for (String t : types) sb.append("  public static final class ").append(t).append(" extends ").append(appPackage).append(".R.").append(t)
          .append(" {\n    private ").append(t).append("() {}\n  }\n");
      sb.append("}\n");
      Path f = gen.resolve(lp.replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.write(f, sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    // 5. Robolectric build-system properties
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    StringBuilder c = new StringBuilder();
    c.append("android_resource_apk=").append(apk.toAbsolutePath()).append('\n');
    c.append("android_merged_manifest=").append(manifest.toAbsolutePath()).append('\n');
    if (assets != null && Files.isDirectory(assets)) c.append("android_merged_assets=").append(assets.toAbsolutePath()).append('\n');
    c.append("android_custom_package=").append(appPackage).append('\n');
    Files.write(cfg, c.toString().getBytes(StandardCharsets.UTF_8));
    System.out.println("[AndroidPrep] R for " + appPackage + " + " + libPackages.size() + " library packages; wrote " + apk + " and " + cfg);
  }

  // ---- the build list: every source under src/main/java but those matched by a line of excluded-sources.txt ----
  static void copySources(Path src, Path list, Path out) throws IOException {
    List<PathMatcher> excluded = new ArrayList<>();
    for (String line : Files.readAllLines(list, StandardCharsets.UTF_8)) {
      String l = line.trim();
      if (l.isEmpty() || l.startsWith("#")) continue;
      if (l.endsWith("/")) l += "**";
      excluded.add(FileSystems.getDefault().getPathMatcher("glob:" + l));
    }
    // Cleared so files newly listed as excluded do not linger. This is also why the copy below
    // needs no REPLACE_EXISTING.
    deleteTree(out);
    int kept = 0, left = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path rel = src.relativize(f);
        // Each glob is matched against the path relative to src, not the absolute path.
        if (excluded.stream().anyMatch(m -> m.matches(rel))) { left++; continue; }
        Path o = out.resolve(rel.toString());
        Files.createDirectories(o.getParent());
        Files.copy(f, o);
        kept++;
      }
    }
    System.out.println("[AndroidPrep] sources: " + kept + " compiled, " + left + " left out by " + list.getFileName());
  }

  static List<Path> listAars(Path dir) throws IOException {
    // A missing directory counts as no AARs. Sorting fixes the processing order, which decides
    // which duplicate class and which macro definition wins.
    if (!Files.isDirectory(dir)) return new ArrayList<>();
    try (Stream<Path> s = Files.list(dir)) {
      return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
  }

  static Path unpack(Path aar, Path into) throws IOException {
    String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
    Path dir = into.resolve(name);
    Path stamp = dir.resolve(".unpacked");
    // Reuses the earlier unpack when its stamp is at least as new as the AAR. A rewritten AAR has
    // a newer mtime, so it is unpacked again.
    if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) return dir;
    deleteTree(dir);
    unzip(aar, dir, e -> true);
    // The stamp is written only after unzip completes, so an interrupted unpack is redone on the
    // next run.
    Files.write(stamp, new byte[0]);
    return dir;
  }

  static void mergeClasses(List<Path> unpacked, Path target) throws IOException {
    Files.createDirectories(target);
    Map<String, String> owner = new HashMap<>();
    for (Path u : unpacked) {
      List<Path> jars = new ArrayList<>();
      if (Files.exists(u.resolve("classes.jar"))) jars.add(u.resolve("classes.jar"));
      Path libs = u.resolve("libs");
      if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
      for (Path j : jars) {
        unzip(j, target, e -> {
          String n = e.getName();
          // Skips jar manifests, module descriptors and multi-release variants.
          if (n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")) return false;
          String prev = owner.putIfAbsent(n, u.getFileName().toString());
          // Warns only for duplicate class and .kotlin_module files. Directories and other
          // resources repeat silently.
          if (prev != null && !e.isDirectory() && (n.endsWith(".class") || n.endsWith(".kotlin_module")))
            System.out.println("[AndroidPrep] WARNING " + n + " is in both " + prev + " and " + u.getFileName());
          return true;
        });
      }
    }
  }

  /**
   * Decides per entry whether to extract it. mergeClasses also uses it to record each entry's
   * owner.
   */
  interface EntryFilter { boolean accept(ZipEntry e); }

  static void unzip(Path zip, Path dir, EntryFilter f) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      ZipEntry e;
      while ((e = in.getNextEntry()) != null) {
        if (!f.accept(e)) continue;
        Path out = dir.resolve(e.getName()).normalize();
        // Entries whose normalized path leaves dir, such as "../x", are skipped.
        if (!out.startsWith(dir)) continue;
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        Files.createDirectories(out.getParent());
        // ZipInputStream stops at the end of the current entry, so this copies one entry only.
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  // ---- resource rewriting for aapt v1 ----
  static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);

  static void collectMacros(Path res, Map<String, String> macros) throws IOException {
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        // Reads only .xml files directly inside a directory whose name starts with "values", such
        // as values or values-v21.
        if (!f.getParent().getFileName().toString().startsWith("values") || !f.toString().endsWith(".xml")) continue;
        Matcher m = MACRO.matcher(read(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
  }

  /**
   * Mirrors the res tree into out. Non-XML files are copied unchanged; XML files pass through
   * fixXml, and values mode is chosen by the parent directory's name.
   */
  static void copyFixed(Path res, Path out, Map<String, String> macros) throws IOException {
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path o = out.resolve(res.relativize(f).toString());
        Files.createDirectories(o.getParent());
        if (!f.toString().endsWith(".xml")) { Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING); continue; }
        boolean values = f.getParent().getFileName().toString().startsWith("values");
        Files.write(o, fixXml(read(f), values, macros).getBytes(StandardCharsets.UTF_8));
      }
    }
  }

  static String fixXml(String t, boolean values, Map<String, String> macros) {
    if (values) {
      // aapt2-only <macro> resources: dropped here, their uses are inlined below
      t = MACRO.matcher(t).replaceAll("");
      // <id name="x"/> is aapt2 syntax; aapt v1 wants <item type="id" .../>
      t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
      // Both the self-closing form and the empty-element form become, for example, <item type="id"
      // name="foo"/>.
      t = t.replaceAll("<id name=\"([^\"]+)\">\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
      // aapt v1 rejects fractions inside <dimen>
      t = t.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
      // aapt v1 treats a format on an android: attr inside declare-styleable as a redefinition
      Matcher m = Pattern.compile("<attr\\b[^>]*name=\"android:[^\"]+\"[^>]*/>").matcher(t);
      StringBuffer sb = new StringBuffer();
      while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
      m.appendTail(sb);
      t = sb.toString();
    } else {
      // aapt2 accepts forward references to ids declared later in the same file; aapt v1 does not
      t = t.replace("\"@id/", "\"@+id/");
    }
    // Runs for both values and layout files, after the macro definitions themselves are removed.
    // For example, with foo mapped to "@string/x", @macro/foo becomes @string/x.
    if (t.contains("@macro/")) {
      Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
      StringBuffer sb = new StringBuffer();
      while (m.find()) {
        String v = macros.get(m.group(1));
        // An unknown macro name aborts the whole run rather than leaving an unresolved reference
        // for aapt.
        if (v == null) throw new IllegalStateException("unknown macro " + m.group(1));
        m.appendReplacement(sb, Matcher.quoteReplacement(v));
      }
      m.appendTail(sb);
      t = sb.toString();
    }
    return t;
  }

  // ---- small utilities ----
  static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }

  /**
   * A res tree that holds only empty directories returns false, so it is not passed to aapt.
   */
  static boolean hasFiles(Path d) throws IOException {
    try (Stream<Path> s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); }
  }

  /**
   * A missing directory is a no-op.
   */
  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      // Reverse path order deletes children before their parents, so every directory is empty when
      // it is deleted.
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }
}
