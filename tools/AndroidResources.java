/*
 * Turns the AAR archives that Maven lists, plus the app's own res tree, into what javac and
 * Robolectric need, in one fixed sequence run by main: unpack archives, copy resources with
 * rewrites, one aapt run, per-library R classes, then a properties file. The rewrite helpers share
 * the static REWRITES counter, which main prints at the end. Every resource tree's macros must be
 * gathered by collectMacros before copySanitized runs, because sanitizeXml expands references to a
 * macro defined in any tree. The aar, res and gen trees are wiped before use, so files from an
 * earlier dependency set never reach aapt.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Android resource step for a plain Maven build; run by exec-maven-plugin with `java tools/AndroidResources.java`
 * (JDK 11+ single-file launch, no compilation step, only the JDK and Debian's aapt are needed).
 *
 * <ol>
 *   <li>explodes every AAR listed (Maven's dependency order) into target/android/aar/NAME;
 *   <li>unpacks each AAR's classes.jar and libs/*.jar into target/classes (main AARs) or
 *       target/test-classes (test-only AARs), so javac, kotlinc and Surefire see them;
 *   <li>copies the app's and the AARs' res/ to target/android/res/NAME, rewriting the few aapt2-only
 *       constructs that aapt 1 rejects (see {@link #sanitizeValues} and {@link #sanitizeXml});
 *   <li>runs `aapt package` once: R.java for the app package and for every AAR package that has resources
 *       (--extra-packages), plus target/android/resources.ap_ (binary resources + manifest);
 *   <li>writes com/android/tools/test_config.properties into target/test-classes for Robolectric.
 * </ol>
 *
 * Arguments: --key value pairs, see main(); optional: --assets DIR, --aapt PATH, --no-res-aars REGEX (exploded AAR
 * names whose resources are left out), --library-r txt|full
 * (txt, the default: each library's R holds the symbols of its own R.txt, as Android Gradle Plugin does;
 * full: aapt's --extra-packages, every library R holds the whole table).
 */
public final class AndroidResources {

  public static void main(String[] args) throws Exception {
    Map<String, String> o = new HashMap<>();
    // Arguments are read strictly in pairs from index 0: an odd trailing argument is ignored, a
    // repeated key keeps its last value, and the leading -- is stripped so keys match the names
    // checked below.
    for (int i = 0; i + 1 < args.length; i += 2) o.put(args[i].replaceFirst("^--", ""), args[i + 1]);
    for (String k : List.of("target", "main-aars", "test-aars", "manifest", "res", "framework", "gen",
        "classes", "test-classes", "package")) {
      if (!o.containsKey(k)) throw new IllegalArgumentException("missing --" + k);
    }
    long t0 = System.nanoTime();
    Path target = Paths.get(o.get("target"));
    Path work = target.resolve("android");
    List<Path> mainAars = readPathList(Paths.get(o.get("main-aars")));
    // The test-aars list holds main and test AARs together; removing mainAars leaves the ones only
    // tests need, still in the test list's order.
    List<Path> allAars = readPathList(Paths.get(o.get("test-aars")));
    Set<Path> testOnly = new LinkedHashSet<>(allAars);
    testOnly.removeAll(mainAars);

    Path classes = Paths.get(o.get("classes"));
    Path testClasses = Paths.get(o.get("test-classes"));
    Path aarDir = work.resolve("aar");
    // Only the AAR folder is wiped; classes and test-classes are not cleared, and unzip replaces
    // entries already there.
    deleteTree(aarDir);
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);

    // 1+2: explode AARs, unpack their classes
    List<Path> exploded = new ArrayList<>(); // main AARs only, in order
    for (Path aar : concat(mainAars, new ArrayList<>(testOnly))) {
      // The folder is the file name without .aar, e.g. core.aar becomes android/aar/core.
      Path dir = aarDir.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
      // No skip filter here, so R.txt, res/ and AndroidManifest.xml, read further down, are all
      // extracted.
      unzip(aar, dir, null);
      Path into = testOnly.contains(aar) ? testClasses : classes;
      List<Path> jars = new ArrayList<>();
      if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      if (Files.isDirectory(dir.resolve("libs"))) {
        try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
          // Sorted so the unpack order is stable; if two jars hold the same entry, the one later
          // in this order wins.
          s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
      }
      for (Path jar : jars) unzip(jar, into, AndroidResources::skipClassEntry);
      if (!testOnly.contains(aar)) exploded.add(dir); // test-only AARs (androidx.test:monitor...) give classes only
    }

    // 3: resources. Order: app first, then AARs in Maven's order (pom lists dependents before dependencies):
    // aapt 1 gives precedence to the leftmost -S directory.
    Path resOut = work.resolve("res");
    deleteTree(resOut);
    List<Path> resDirs = new ArrayList<>();
    List<Path> rawRes = new ArrayList<>();
    Path appRes = Paths.get(o.get("res"));
    if (Files.isDirectory(appRes)) rawRes.add(appRes);
    Map<String, Set<String>> librarySymbols = new java.util.TreeMap<>(); // package -> "type name" from R.txt
    // AARs whose path matches --no-res-aars give classes and an R class (from their R.txt, with the ids that the
    // other libraries define under the same names) but no resources of their own
    Pattern noRes = Pattern.compile(o.getOrDefault("no-res-aars", "$^"));
    for (Path dir : exploded) {
      Path r = dir.resolve("res");
      boolean withRes = !noRes.matcher(dir.getFileName().toString()).matches();
      // A res folder holding only empty directories is left out, since isNonEmptyDir looks for at
      // least one regular file.
      if (withRes && isNonEmptyDir(r)) rawRes.add(r);
      Path rTxt = dir.resolve("R.txt");
      if (Files.exists(rTxt)) {
        // AARs that share a manifest package also share one symbol set.
        Set<String> names = librarySymbols.computeIfAbsent(manifestPackage(dir.resolve("AndroidManifest.xml")),
            k -> new java.util.TreeSet<>());
        for (String line : Files.readAllLines(rTxt)) {
          String[] f = line.trim().split("\\s+");
          // R.txt lines are "TYPE CLASS NAME VALUE": "int string foo 0x7f0f0000" adds "string
          // foo", "int[] styleable Bar { ... }" adds "styleable Bar"; lines with fewer than three
          // fields are skipped.
          if (f.length >= 3) names.add(f[1] + " " + f[2]);
        }
        // A package whose R.txt gave no symbols is dropped, so no empty R class is written for it.
        if (names.isEmpty()) librarySymbols.remove(manifestPackage(dir.resolve("AndroidManifest.xml")));
      }
    }
    Map<String, String> macros = new HashMap<>();
    // All macros are gathered before any copy; putIfAbsent keeps the first definition seen, and
    // rawRes lists the app first.
    for (Path r : rawRes) collectMacros(r, macros);
    for (Path r : rawRes) {
      // r is DIR/res, so the parent name is the exploded AAR folder; the app's tree goes to 0-app,
      // and resDirs keeps rawRes order for the -S flags.
      String name = r.equals(appRes) ? "0-app" : r.getParent().getFileName().toString();
      Path dst = resOut.resolve(name);
      copySanitized(r, dst, macros);
      resDirs.add(dst);
    }
    String appPackage = o.get("package");
    // aapt writes the app package's R itself from the -M manifest, so it must not get a second R
    // from writeLibraryR.
    librarySymbols.remove(appPackage);

    Path gen = Paths.get(o.get("gen"));
    // Cleared so R classes of packages no longer present do not linger in the generated sources.
    deleteTree(gen);
    Files.createDirectories(gen);
    Path apk = work.resolve("resources.ap_");
    // -m puts R.java in package folders under gen; --output-text-symbols makes aapt write
    // work/R.txt with the final ids, read back below; --auto-add-overlay lets a later -S folder
    // add resources that earlier ones lack.
    List<String> cmd = new ArrayList<>(List.of(o.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "-M", o.get("manifest"), "-I", o.get("framework"),
        "-J", gen.toString(), "-F", apk.toString(), "--output-text-symbols", work.toString()));
    for (Path d : resDirs) {
      cmd.add("-S");
      cmd.add(d.toString());
    }
    boolean fullLibraryR = "full".equals(o.get("library-r"));
    if (fullLibraryR && !librarySymbols.isEmpty()) {
      // every library package gets the whole table, as aapt 1 does it (larger, slower to compile)
      cmd.add("--extra-packages");
      cmd.add(String.join(":", librarySymbols.keySet()));
    }
    if (o.containsKey("assets") && isNonEmptyDir(Paths.get(o.get("assets")))) {
      cmd.add("-A");
      cmd.add(o.get("assets"));
    }
    // Saved so a failed run can be repeated by hand; the exception below points to this file.
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // Output is read to the end before waitFor, because with stderr merged, an unread pipe could
    // fill and leave aapt blocked.
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(out);
      throw new IllegalStateException("aapt failed (" + rc + "); command in " + work.resolve("aapt-command.txt"));
    }

    // R for each library package, as Android Gradle Plugin does it: the symbols of the library's own R.txt,
    // with the final ids of the app's table (aapt --output-text-symbols). --extra-packages would give every
    // package the whole table (32 x 2.5 MB of R.java here) and triple javac's time.
    Map<String, String> finalSymbols = new HashMap<>();
    for (String line : Files.readAllLines(work.resolve("R.txt"))) {
      // At most four fields, so an int[] value such as "{ 0x7f040001, 0x7f040002 }" stays whole in
      // f[3]; the key matches librarySymbols' "type name" and the value is "int" or "int[]", a
      // tab, then the value text.
      String[] f = line.trim().split("\\s+", 4);
      if (f.length == 4) finalSymbols.put(f[1] + " " + f[2], f[0] + "\t" + f[3]);
    }
    int missing = 0;
    for (Map.Entry<String, Set<String>> e : librarySymbols.entrySet()) {
      // In full mode aapt has already written these classes, so nothing is written and missing
      // stays 0.
      if (!fullLibraryR) missing += writeLibraryR(gen, e.getKey(), e.getValue(), finalSymbols);
    }
    if (missing > 0) {
      // e.g. material's R.txt still lists appcompat drawables that appcompat 1.7 removed: no code of theirs uses them
      System.out.println("android resources: note: " + missing + " symbols of library R.txt files are not in the"
          + " linked table (dropped by newer dependencies); left out of their R classes");
    }

    // 4: Robolectric's build-system contract (the file Android Gradle Plugin writes for unit tests)
    Properties props = new Properties();
    props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    props.setProperty("android_merged_manifest", Paths.get(o.get("manifest")).toAbsolutePath().toString());
    props.setProperty("android_custom_package", appPackage);
    // Same test as for the -A flag, so the config names assets only when aapt was given them.
    if (o.containsKey("assets") && isNonEmptyDir(Paths.get(o.get("assets")))) {
      props.setProperty("android_merged_assets", Paths.get(o.get("assets")).toAbsolutePath().toString());
    }
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    try (var w = Files.newBufferedWriter(cfg, StandardCharsets.UTF_8)) {
      // Properties.store also writes a date comment line, so this file's content changes on every
      // run.
      props.store(w, "generated by tools/AndroidResources.java");
    }
    System.out.println("android resources: aapt2->aapt1 rewrites " + REWRITES);
    // The package count is the library packages plus one for the app.
    System.out.printf("android resources: %d AARs (%d test-only), %d res dirs, R for %d packages, %s (%.1f s)%n",
        mainAars.size() + testOnly.size(), testOnly.size(), resDirs.size(), librarySymbols.size() + 1,
        target.relativize(apk), (System.nanoTime() - t0) / 1e9);
  }

  // ---------------------------------------------------------------- aapt2 -> aapt 1 rewrites

  private static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>",
      Pattern.DOTALL);
  /**
   * A macro name may contain letters, digits, underscores and dots; the reference ends at the
   * first other character.
   */
  private static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  /**
   * Only values* folders are searched; being a regex rather than an XML parser, a macro body runs
   * to the first </macro> and is trimmed before it is stored.
   */
  private static void collectMacros(Path res, Map<String, String> macros) throws IOException {
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(AndroidResources::isValuesXml).collect(Collectors.toList())) {
        Matcher m = MACRO_DEF.matcher(Files.readString(f));
        while (m.find()) macros.putIfAbsent(m.group(1), m.group(2).trim());
      }
    }
  }

  /**
   * values*.xml as written by AGP/aapt2 into AARs, rewritten to what aapt 1 accepts; meaning is unchanged:
   * <ul>
   *   <li>{@code <macro>} (aapt2, API 31 toolchain) is dropped, its uses are expanded by {@link #sanitizeXml};
   *   <li>{@code <id name="x"/>} becomes {@code <item type="id" name="x"/>};
   *   <li>{@code <dimen name="x">30%</dimen>} becomes {@code <item name="x" type="dimen">30%</item>};
   *   <li>a {@code format} on a framework attribute inside declare-styleable is dropped (aapt 1 reads it as a
   *       redefinition of android:attr), and an attribute listed twice in one declare-styleable is kept once.
   * </ul>
   */
  static final Map<String, Integer> REWRITES = new java.util.TreeMap<>();

  /**
   * The regex runs twice: find() counts matches for REWRITES, then replaceAll resets the same
   * matcher and replaces them. With no match the text and counter stay untouched; several calls
   * may share one rule name and their counts add up.
   */
  private static String rewrite(String rule, String text, String regex, String replacement) {
    Matcher m = Pattern.compile(regex).matcher(text);
    int n = 0;
    while (m.find()) n++;
    if (n == 0) return text;
    REWRITES.merge(rule, n, Integer::sum);
    return m.replaceAll(replacement);
  }

  static String sanitizeValues(String t) {
    // Surrounding spaces, tabs and one line break are removed with the definition, so no blank
    // line is left behind.
    t = rewrite("<macro> definitions dropped", t, "(?s)[ \\t]*<macro\\s+name=\"[^\"]+\"\\s*>.*?</macro>[ \\t]*\\r?\\n?", "");
    // Both the self-closing form and an empty open/close pair are rewritten.
    t = rewrite("<id/> -> <item type=id/>", t, "<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>");
    t = rewrite("<dimen>N%</dimen> -> <item type=dimen>", t,
        "<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
    t = rewrite("format= on android: attr dropped", t,
        "<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
    // Two patterns because format and name may come in either order; only self-closing attrs whose
    // name starts with android: are touched.
    t = rewrite("format= on android: attr dropped", t,
        "<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>");
    // Runs after the format= drop, so <attr name="android:x" format="..."/> and a plain <attr
    // name="android:x"/> in one block now read alike and the second is removed. quoteReplacement
    // keeps $ and \ in the block from being read as group references.
    Matcher m = Pattern.compile("(?s)<declare-styleable\\b.*?</declare-styleable>").matcher(t);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(dedupeStyleable(m.group())));
    m.appendTail(sb);
    return sb.toString();
  }

  private static String dedupeStyleable(String block) {
    // Only self-closing attrs are matched, so an attr with enum or flag children is never counted
    // or removed.
    Matcher m = Pattern.compile("<attr\\s+name=\"([^\"]+)\"\\s*/>").matcher(block);
    Set<String> seen = new LinkedHashSet<>();
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      boolean first = seen.add(m.group(1));
      if (!first) REWRITES.merge("duplicate attr in declare-styleable dropped", 1, Integer::sum);
      m.appendReplacement(sb, first ? Matcher.quoteReplacement(m.group()) : "");
    }
    m.appendTail(sb);
    return sb.toString();
  }

  /** Every XML file: expand {@code @macro/name}; XML outside values: {@code @id/x} becomes {@code @+id/x}
   *  (aapt2 resolves forward id references across files, aapt 1 only ids it has already seen). */
  static String sanitizeXml(String t, boolean values, Map<String, String> macros) {
    // Repeats so a macro whose body names another macro is expanded too, up to 10 passes; a name
    // missing from the map stops the build.
    for (int i = 0; i < 10 && t.contains("@macro/"); i++) {
      Matcher m = MACRO_REF.matcher(t);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String v = macros.get(m.group(1));
        if (v == null) throw new IllegalStateException("undefined macro " + m.group());
        REWRITES.merge("@macro/ reference expanded", 1, Integer::sum);
        m.appendReplacement(sb, Matcher.quoteReplacement(v));
      }
      m.appendTail(sb);
      t = sb.toString();
    }
    // Only the exact ="@id/ form at the start of an attribute value is rewritten, and only when
    // the values flag is false.
    if (!values) t = rewrite("@id/ -> @+id/ outside values", t, "=\"@id/", "=\"@+id/");
    return t;
  }

  private static void copySanitized(Path src, Path dst, Map<String, String> macros) throws IOException {
    // walkFileTree visits a directory before its files, so preVisitDirectory has created each
    // target folder before visitFile writes into it.
    Files.walkFileTree(src, new SimpleFileVisitor<>() {
      @Override
      public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes a) throws IOException {
        Files.createDirectories(dst.resolve(src.relativize(dir).toString()));
        return FileVisitResult.CONTINUE;
      }

      @Override
      public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException {
        Path to = dst.resolve(src.relativize(f).toString());
        if (f.getFileName().toString().endsWith(".xml")) {
          boolean values = isValuesXml(f);
          String t = Files.readString(f, StandardCharsets.UTF_8);
          // Values files pass through sanitizeValues first, then every XML file through
          // sanitizeXml; files that are not XML are copied byte for byte.
          String n = sanitizeXml(values ? sanitizeValues(t) : t, values, macros);
          Files.writeString(to, n, StandardCharsets.UTF_8);
        } else {
          Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
        }
        return FileVisitResult.CONTINUE;
      }
    });
  }

  private static boolean isValuesXml(Path f) {
    // A values file is any .xml whose direct parent folder name starts with values, e.g.
    // values-v21/styles.xml.
    return f.getFileName().toString().endsWith(".xml") && f.getParent() != null
        && f.getParent().getFileName().toString().startsWith("values");
  }

  /** Writes PACKAGE/R.java with the given "type name" symbols; returns how many were not found. */
  private static int writeLibraryR(Path gen, String pkg, Set<String> symbols, Map<String, String> table)
      throws IOException {
    // TreeMap gives one nested class per type in name order; symbols come from a TreeSet, so
    // fields inside each class are sorted too.
    Map<String, StringBuilder> byType = new java.util.TreeMap<>();
    int missing = 0;
    for (String s : symbols) {
      String v = table.get(s);
      // Symbols absent from aapt's table are counted and left out, not treated as an error.
      if (v == null) {
        missing++;
        continue;
      }
      String[] tn = s.split(" ");
      String[] kv = v.split("\t", 2);
      // For "string foo" with table value "int\t0x7f0f0001" this gives "public static final int
      // foo = 0x7f0f0001;"; an int[] keeps aapt's brace list as its initializer.
      String decl = kv[0].equals("int[]")
          ? "    public static final int[] " + tn[1] + " = " + kv[1] + ";\n"
          : "    public static final int " + tn[1] + " = " + kv[1] + ";\n";
      byType.computeIfAbsent(tn[0], k -> new StringBuilder()).append(decl);
    }
    StringBuilder sb = new StringBuilder("/* generated by tools/AndroidResources.java from the library's R.txt */\n")
        .append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, StringBuilder> e : byType.entrySet()) {
      sb.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey())
          .append("() {}\n").append(e.getValue()).append("  }\n");
    }
    sb.append("}\n");
    // Dots become folders, e.g. androidx.appcompat gives gen/androidx/appcompat/R.java.
    Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, sb.toString());
    return missing;
  }

  // ---------------------------------------------------------------- small helpers

  private static String manifestPackage(Path manifest) throws IOException {
    // The regex takes the package attribute from the manifest start tag; [^>] also crosses line
    // breaks, so attributes on several lines are found.
    Matcher m = Pattern.compile("<manifest\\b[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL)
        .matcher(Files.readString(manifest));
    if (!m.find()) throw new IllegalStateException("no package in " + manifest);
    return m.group(1);
  }

  private static boolean skipClassEntry(String name) {
    // Skipped: the jar manifest, module-info.class at any depth, and signature files (.SF, .RSA,
    // .DSA in any case) under META-INF, so many jars can be merged into one folder without
    // carrying their per-jar metadata along.
    String u = name.toUpperCase();
    return name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class")
        || (u.startsWith("META-INF/") && (u.endsWith(".SF") || u.endsWith(".RSA") || u.endsWith(".DSA")));
  }

  /**
   * Target of the skipClassEntry method reference; unzip treats a null Skip as "extract
   * everything".
   */
  interface Skip {
    boolean test(String entryName);
  }

  /** Unzips, keeping each entry's time (so javac's stale check still sees the app's own sources as newer). */
  private static void unzip(Path zip, Path dst, Skip skip) throws IOException {
    Path root = dst.toAbsolutePath().normalize();
    try (ZipFile z = new ZipFile(zip.toFile())) {
      for (ZipEntry e : java.util.Collections.list(z.entries())) {
        if (skip != null && skip.test(e.getName())) continue;
        Path to = root.resolve(e.getName()).normalize();
        // An entry that normalises to a path outside dst, such as ../x, aborts the unzip with an
        // IOException.
        if (!to.startsWith(root)) throw new IOException("bad entry " + e.getName() + " in " + zip);
        if (e.isDirectory()) {
          Files.createDirectories(to);
          continue;
        }
        Files.createDirectories(to.getParent());
        try (InputStream in = z.getInputStream(e)) {
          Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
        }
        // ZipEntry.getTime() is -1 when no time is stored; such files keep the time they were
        // written.
        if (e.getTime() > 0) Files.setLastModifiedTime(to, FileTime.fromMillis(e.getTime()));
      }
    }
  }

  private static List<Path> readPathList(Path file) throws IOException {
    // A missing list file counts as empty; entries are split on ':' or newlines and blanks
    // dropped, so "a.aar:b.aar\n" gives [a.aar, b.aar].
    String s = Files.exists(file) ? Files.readString(file).trim() : "";
    List<Path> out = new ArrayList<>();
    for (String p : s.split("[:\\n]")) if (!p.isBlank()) out.add(Paths.get(p.trim()));
    return out;
  }

  private static boolean isNonEmptyDir(Path d) throws IOException {
    if (!Files.isDirectory(d)) return false;
    try (Stream<Path> s = Files.walk(d)) {
      // True only if a regular file exists somewhere below; a tree of empty folders counts as
      // empty.
      return s.anyMatch(Files::isRegularFile);
    }
  }

  private static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Deepest paths first by name count, so every directory is deleted after its contents; a
      // failed delete leaves as UncheckedIOException and aborts main.
      s.sorted((a, b) -> b.getNameCount() - a.getNameCount()).forEach(x -> {
        try {
          Files.delete(x);
        } catch (IOException e) {
          throw new UncheckedIOException(e);
        }
      });
    }
  }

  @SafeVarargs
  private static <T> List<T> concat(List<T>... ls) {
    List<T> r = new ArrayList<>();
    // Keeps each list's order and any duplicates, so the main AARs come before the test-only ones.
    for (List<T> l : ls) r.addAll(l);
    return r;
  }

  private AndroidResources() {}
}
