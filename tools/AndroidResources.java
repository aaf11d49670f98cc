// Build step run by Maven (exec-maven-plugin, phase generate-sources) with `java tools/AndroidResources.java key=value ...`
// (JDK 11+ single-file launch, no dependencies). It replaces what the Android Gradle Plugin does for resources:
//  1. unzips every .aar copied by maven-dependency-plugin (the unpack goal has no 'aar' archiver) and
//     extracts its classes.jar (+ libs/*.jar) into target/classes (test-scope aars: target/test-classes);
//  2. rewrites aapt2-only resource syntax in the aars' res/ so that aapt v1 accepts it
//     (<id name=.../>, <macro>/@macro/, format= on android: attrs in <declare-styleable>);
//  3. runs Debian's aapt v1 against the API-29 framework-res.apk -> target/android/resources.ap_ + R.txt;
//  4. writes one R.java per library package, holding only the symbols of that library's R.txt
//     (same ids as the app), into target/generated-sources/android-r;
//  5. checks the checked-in app R.java against aapt's ids (fails the build on a difference);
//  6. writes com/android/tools/test_config.properties for Robolectric's binary resource mode.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Everything runs in main as one ordered pass, and the helpers share static state. opt holds the
 * key=value arguments. FRAMEWORK_ATTRS must be filled from aapt's dump before the first copyRes,
 * because normalise reads it. normalise records the android: styleable attrs it strips in
 * strippedStyleableAttrs, so the library R step can still give them an index. copyRes collects the
 * too-new qualified dirs in droppedDirs for the final report. Macros come from every main aar
 * before any tree is copied, and publicFromR pins ids in the copied app res after declareIds,
 * before aapt runs.
 */
public class AndroidResources {
    static Map<String, String> opt = new HashMap<>();

    /**
     * Every option read through o() is mandatory and stops the build when absent. maxResApi,
     * publicFromR, stubRes and failOnRMismatch are read with opt.get/containsKey and may be left
     * out.
     */
    static String o(String k) {
        String v = opt.get(k);
        if (v == null) throw new IllegalArgumentException("missing option " + k);
        return v;
    }

    public static void main(String[] args) throws Exception {
        // Splits at the first '=', so a value may itself contain '='. An argument without '='
        // makes substring throw, and a repeated key keeps its last value.
        for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
        long t0 = System.currentTimeMillis();
        Path work = Paths.get(o("workDir"));
        Path classes = Paths.get(o("classesDir"));
        Path testClasses = Paths.get(o("testClassesDir"));
        Path gen = Paths.get(o("genDir"));
        String appPackage = o("appPackage");
        // Earlier outputs are removed so that an aar or resource dropped since the last run leaves
        // nothing behind. work itself is kept, and the files written into it are overwritten.
        deleteTree(work.resolve("aars")); deleteTree(work.resolve("res")); deleteTree(gen);
        Files.createDirectories(work); Files.createDirectories(classes); Files.createDirectories(testClasses);

        // 1. unzip aars
        List<Path> aars = new ArrayList<>();
        // Main aars give classes to classesDir plus resources and R classes; test aars only give
        // classes to testClassesDir. A missing dir is skipped, but its option must still be
        // passed.
        for (String[] pair : new String[][]{{"aarDir", "main"}, {"testAarDir", "test"}}) {
            Path dir = Paths.get(o(pair[0]));
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> s = Files.list(dir)) {
                // Sorted so runs are repeatable: a class present in two aars ends up as the last
                // one unzipped, and this order is also the -S order given to aapt.
                for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
                    String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                    Path out = work.resolve("aars").resolve(name);
                    unzip(aar, out, n -> n.equals("classes.jar") || n.startsWith("res/") || n.equals("AndroidManifest.xml")
                            || n.equals("R.txt") || (n.startsWith("libs/") && n.endsWith(".jar")) || n.startsWith("assets/"));
                    Path target = pair[1].equals("main") ? classes : testClasses;
                    if (Files.exists(out.resolve("classes.jar"))) unzip(out.resolve("classes.jar"), target, AndroidResources::isClassEntry);
                    if (Files.isDirectory(out.resolve("libs")))
                        try (Stream<Path> l = Files.list(out.resolve("libs"))) {
                            for (Path j : l.collect(Collectors.toList())) unzip(j, target, AndroidResources::isClassEntry);
                        }
                    // Only main aars take part in resource merging and library R generation.
                    if (pair[1].equals("main")) aars.add(out);
                }
            }
        }

        // 2. normalise aar resources for aapt v1
        Map<String, String> macros = new HashMap<>();
        // Definitions from all aars are collected before any copy, so a library may use a macro
        // another library defines. On a duplicate name, the last definition found wins.
        Pattern macroDef = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
        for (Path aar : aars) {
            if (!Files.isDirectory(aar.resolve("res"))) continue;
            for (Path f : xmlFiles(aar.resolve("res"))) {
                if (!f.getParent().getFileName().toString().startsWith("values")) continue;
                Matcher m = macroDef.matcher(read(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        // app res first (highest priority), then the aars
        FRAMEWORK_ATTRS = frameworkAttrs(o("aapt"), o("framework"));
        if (opt.containsKey("maxResApi")) MAX_RES_API = Integer.parseInt(opt.get("maxResApi"));
        List<Path> resDirs = new ArrayList<>();
        Path appRes = work.resolve("res").resolve("_app");
        // Macros come only from the aars, so an @macro/ used in app res must name an aar's macro
        // or normalise throws.
        copyRes(Paths.get(o("res")), appRes, macros);
        // Runs on the copy, where normalise has already turned every quoted @id/ into @+id/, so
        // those references get declared too.
        declareIds(appRes);
        // Runs after declareIds so the generated id items count as defined names, and before aapt
        // so the pins take effect.
        if ("true".equals(opt.get("publicFromR"))) publicFromR(Paths.get(o("appR")), appRes, aars, work);
        // stand-ins of outside SDKs (stubs/) bring their resources here; their R class is generated like a library's
        Path stubRes = opt.containsKey("stubRes") ? Paths.get(opt.get("stubRes")) : null;
        if (stubRes != null && Files.isDirectory(stubRes)) {
            Path outRes = work.resolve("res").resolve("_stubs");
            copyRes(stubRes, outRes, macros);
            // resDirs goes to aapt after the app res, stubs first, then aars in sorted file-name
            // order.
            resDirs.add(outRes);
        }
        for (Path aar : aars) {
            Path res = aar.resolve("res");
            if (!Files.isDirectory(res)) continue;
            Path outRes = work.resolve("res").resolve(aar.getFileName());
            copyRes(res, outRes, macros);
            resDirs.add(outRes);
        }

        // 3. aapt
        Path apk = work.resolve("resources.ap_");
        Path aaptGen = work.resolve("aapt-gen");
        deleteTree(aaptGen); Files.createDirectories(aaptGen);
        // --auto-add-overlay lets later -S dirs add resources the first one lacks, and
        // --output-text-symbols writes R.txt into work, which step 4 reads.
        List<String> cmd = new ArrayList<>(List.of(o("aapt"), "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "--min-sdk-version", o("minSdk"), "--target-sdk-version", o("targetSdk"),
                "-M", o("manifest"), "-I", o("framework"), "-F", apk.toString(),
                "-J", aaptGen.toString(), "--output-text-symbols", work.toString(), "-S", appRes.toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(Paths.get(o("assets")))) { cmd.add("-A"); cmd.add(o("assets")); }
        // Output is read to the end before waitFor, so a full pipe cannot stall aapt.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (rc != 0) { System.err.println(out); throw new IllegalStateException("aapt failed with exit code " + rc); }
        if (!out.isBlank()) Files.write(work.resolve("aapt.log"), out.getBytes(StandardCharsets.UTF_8));

        // 4. library R classes from the app's R.txt, filtered by each library's own R.txt
        Map<String, String> symbols = new LinkedHashMap<>(); // "type name" -> full R.txt line
        for (String line : Files.readAllLines(work.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) symbols.put(f[1] + " " + f[2], line);
        }
        // Sorted by package; two aars with the same package merge into one key set and one R.java.
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Path aar : aars) {
            Path rtxt = aar.resolve("R.txt"), man = aar.resolve("AndroidManifest.xml");
            // An aar with no manifest or an empty R.txt gets no R class. One declaring the app's
            // own package is skipped, so it cannot clash with the checked-in app R.java.
            if (!Files.exists(rtxt) || !Files.exists(man) || Files.size(rtxt) == 0) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(man));
            if (!m.find() || m.group(1).equals(appPackage)) continue;
            Set<String> keys = byPackage.computeIfAbsent(m.group(1), k -> new LinkedHashSet<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length == 4) keys.add(f[1] + " " + f[2]);
            }
        }
        // Stubs have no R.txt, so their keys are derived from the resource sources by symbolsOf
        // and put under the stubPackage option.
        if (stubRes != null && Files.isDirectory(stubRes)) byPackage.computeIfAbsent(o("stubPackage"), k -> new LinkedHashSet<>()).addAll(symbolsOf(stubRes));
        int missing = 0;
        List<String> missingSymbols = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String k : e.getValue()) {
                String line = symbols.get(k);
                // A styleable index stripped by normalise is absent from aapt's R.txt. It takes
                // the value of its app-namespace twin: if R.txt has "int styleable
                // ColorStateListItem_lStar 2", the library gets "int styleable
                // ColorStateListItem_android_lStar 2".
                if (line == null && k.startsWith("styleable ")) {
                    for (String alias : strippedStyleableAttrs) {
                        String[] a = alias.split(" ");
                        if (k.equals("styleable " + a[0]) && symbols.containsKey("styleable " + a[1])) {
                            String[] f = symbols.get("styleable " + a[1]).split(" ", 4);
                            line = "int styleable " + a[0] + " " + f[3];
                        }
                    }
                }
                // A missing symbol does not stop the build; each one is counted and written to
                // missing-library-symbols.txt at the end.
                if (line == null) { missing++; missingSymbols.add(e.getKey() + ": " + k); continue; }
                String[] f = line.split(" ", 4);
                // One nested class per resource type in name order; the fields keep the order of
                // the library's R.txt.
                StringBuilder sb = types.computeIfAbsent(f[1], x -> new StringBuilder());
                // The fields are static but not final, so they are not compile-time constants:
                // library code cannot use them as switch labels. An int[] value is already a brace
                // list, which is a valid initializer.
                if (f[0].equals("int[]")) sb.append("    public static int[] ").append(f[2]).append(" = ").append(f[3]).append(";\n");
                else sb.append("    public static int ").append(f[2]).append(" = ").append(f[3]).append(";\n");
            }
            StringBuilder src = new StringBuilder("/* generated by tools/AndroidResources.java from aapt's R.txt */\npackage ")
                    .append(e.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet())
                src.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey())
                        .append("() {}\n").append(t.getValue()).append("  }\n");
            src.append("}\n");
            Path dst = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(dst.getParent());
            Files.write(dst, src.toString().getBytes(StandardCharsets.UTF_8));
        }

        // 5. the checked-in app R.java must agree with the ids in resources.ap_
        Path appR = Paths.get(o("appR"));
        List<String> diffs = new ArrayList<>();
        int checked = 0, unusedInR = 0;
        // Without a checked-in app R.java there is nothing to compare, and the counts stay at
        // zero.
        if (Files.exists(appR)) {
            String type = null;
            // type is the class declared last, so each field belongs to the nearest preceding
            // nested class. int[] fields do not match fld, and styleable ints are skipped.
            Pattern cls = Pattern.compile("static\\s+final\\s+class\\s+(\\w+)");
            Pattern fld = Pattern.compile("static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+)\\s*;");
            for (String line : Files.readAllLines(appR)) {
                Matcher c = cls.matcher(line);
                if (c.find()) { type = c.group(1); continue; }
                Matcher f = fld.matcher(line);
                if (f.find() && type != null && !type.equals("styleable")) {
                    checked++;
                    // Parsed as long so hex like 0x7f0e0001 and negative decimals both fit; only
                    // the low 32 bits are compared.
                    long want = f.group(2).startsWith("0x") ? Long.parseLong(f.group(2).substring(2), 16) : Long.parseLong(f.group(2));
                    String line2 = symbols.get(type + " " + f.group(1));
                    if (line2 == null) { unusedInR++; continue; } // a name of R.java that no resource defines
                    // Long.decode accepts R.txt's "0x..." form.
                    long got = Long.decode(line2.split(" ", 4)[3].trim());
                    if ((int) got != (int) want) diffs.add(String.format("%s/%s: R.java 0x%08x, resources.ap_ 0x%08x", type, f.group(1), (int) want, (int) got));
                }
            }
            if (!diffs.isEmpty()) {
                diffs.forEach(d -> System.err.println("R.java mismatch: " + d));
                // Any value other than "false", including leaving the option out, makes a mismatch
                // fatal.
                if (!"false".equals(opt.get("failOnRMismatch"))) throw new IllegalStateException(diffs.size() + " ids of " + appR + " differ from resources.ap_ (fix res/values/public.xml)");
            }
        }

        // 6. Robolectric test config
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", Paths.get(o("manifest")).toAbsolutePath().toString());
        // Points at the res option as given, not at the normalised copy under work/res/_app.
        props.setProperty("android_merged_resources", Paths.get(o("res")).toAbsolutePath().toString());
        props.setProperty("android_merged_assets", Paths.get(o("assets")).toAbsolutePath().toString());
        props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
        props.setProperty("android_custom_package", appPackage);
        try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "generated by tools/AndroidResources.java"); }

        // Written even when empty, so the list from a previous run is replaced.
        Files.write(work.resolve("missing-library-symbols.txt"), missingSymbols);
        if (!droppedDirs.isEmpty()) Files.write(work.resolve("dropped-res-dirs.txt"), droppedDirs);
        System.out.printf("[android-resources] %d res dirs above API %d left out (see %s)%n", droppedDirs.size(), MAX_RES_API, work.resolve("dropped-res-dirs.txt"));
        // checked - unusedInR counts the R.java ids that aapt's R.txt also defines.
        System.out.printf("[android-resources] %d aars, %d res dirs, %d library R classes (%d symbols not found), app R.java: %d ids checked, %d differ, %d not defined; %s; %d ms%n",
                aars.size(), resDirs.size(), byPackage.size(), missing, checked - unusedInR, diffs.size(), unusedInR, apk, System.currentTimeMillis() - t0);
    }


    // Copies a res/ tree, rewriting XML for aapt v1. aapt v1 has no 'navigation' resource type:
    // res/navigation*/X.xml is compiled as res/xml*/X.xml and navigation/X becomes a values alias
    // (<item type="navigation" name="X">@xml/X</item>), so R.navigation.X exists and resolves to the graph.
    static void copyRes(Path res, Path outRes, Map<String, String> macros) throws IOException {
        // Collects one alias item per unqualified navigation graph; they are written after the
        // walk into one values file.
        StringBuilder aliases = new StringBuilder();
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                // Forward slashes so the first-segment test below also works with Windows
                // separators.
                String rel = res.relativize(f).toString().replace('\\', '/');
                // The first path segment, e.g. "values-v31" for "values-v31/colors.xml"; a file
                // directly under res gives "".
                String dir = rel.contains("/") ? rel.substring(0, rel.indexOf('/')) : "";
                Matcher api = API_QUALIFIER.matcher(dir);
                // "values-night-v31" gives 31, which is above 29, so every file in that dir is
                // skipped and the dir is recorded under the name of res's parent directory.
                if (api.find() && Integer.parseInt(api.group(1)) > MAX_RES_API) { droppedDirs.add(res.getParent().getFileName() + "/" + dir); continue; }
                if (dir.equals("navigation") || dir.startsWith("navigation-")) {
                    String name = f.getFileName().toString().replaceAll("\\.xml$", "");
                    // q is the qualifier suffix: "" for navigation, "-land" for navigation-land.
                    String q = dir.substring("navigation".length());
                    rel = "xml" + q + "/" + f.getFileName();
                    // The clash check looks in the source tree, where a same-named xml/ file would
                    // be overwritten by the graph.
                    if (Files.exists(res.resolve(rel))) throw new IllegalStateException("res/" + rel + " clashes with navigation/" + name);
                    if (q.isEmpty()) aliases.append("    <item type=\"navigation\" name=\"").append(name).append("\">@xml/").append(name).append("</item>\n");
                    else throw new IllegalStateException("qualified navigation dirs are not handled: " + dir);
                }
                Path dst = outRes.resolve(rel);
                Files.createDirectories(dst.getParent());
                // XML is rewritten, and values rules apply when the dir name starts with "values".
                // Any other file is copied byte for byte.
                if (f.toString().endsWith(".xml")) {
                    String t = read(f), n = normalise(t, dir.startsWith("values"), macros);
                    Files.write(dst, n.getBytes(StandardCharsets.UTF_8));
                } else Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        if (aliases.length() > 0) {
            Path a = outRes.resolve("values/zz_navigation_aliases.xml");
            Files.createDirectories(a.getParent());
            Files.write(a, ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + aliases + "</resources>\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    // Resources qualified for a newer API than the framework-res.apk that aapt compiles against (API 29) may use
    // framework attrs/colors that aapt cannot resolve (android:lStar, @android:color/system_*): they are left out.
    static int MAX_RES_API = 29;
    /**
     * Matches only a trailing version qualifier: "drawable-v24" gives 24, "drawable-night"
     * nothing.
     */
    static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)$");
    /**
     * Sorted and free of duplicates; filled by every copyRes call and reported at the end of main.
     */
    static final Set<String> droppedDirs = new TreeSet<>();
    /**
     * Matches a dimen whose whole value is a percentage such as "50%" or "12.5%p", which normalise
     * turns into a fraction-format item.
     */
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    // android: attrs newer than API 29 (e.g. android:lStar in androidx.core's ColorStateListItem) are taken out of
    // <declare-styleable>; the library R field S_android_X is then given the index of S_X (the app-namespace twin)
    static Set<String> FRAMEWORK_ATTRS;
    /**
     * Each entry is "S_android_X S_X", written by normalise and read when library R classes are
     * generated.
     */
    static final Set<String> strippedStyleableAttrs = new TreeSet<>();
    /**
     * Matches only a declare-styleable whose sole attribute is name; DOTALL and the lazy body make
     * each match end at its own closing tag.
     */
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\s+name=\"([^\"]+)\"\\s*>(.*?)</declare-styleable>", Pattern.DOTALL);
    /**
     * Only self-closing android: attr tags; the leading whitespace is taken too, so removing one
     * leaves no blank line.
     */
    static final Pattern ANDROID_ATTR_REF = Pattern.compile("\\s*<attr\\b[^>]*name=\"android:([^\"]+)\"[^>]*/>");

    static Set<String> frameworkAttrs(String aapt, String framework) throws Exception {
        // Error output is discarded; standard output is read fully before waitFor.
        Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        Set<String> s = new HashSet<>();
        // Keeps names of entries at 0x0101xxxx listed as android:attr.
        Matcher m = Pattern.compile("spec resource 0x0101[0-9a-f]{4} android:attr/([A-Za-z0-9_]+)").matcher(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        while (m.find()) s.add(m.group(1));
        p.waitFor();
        // Fewer than 1000 names is taken as a failed dump, since the exit code is not read.
        if (s.size() < 1000) throw new IllegalStateException("could not read attrs of " + framework);
        return s;
    }

    // aapt v1 only knows an @+id/ after it compiled that XML file, which is too late for <public type="id">:
    // declare every @+id/ of the app's XML files in values/ as well (aapt2 does this implicitly)
    static void declareIds(Path res) throws IOException {
        // ids holds @+id/ uses from non-values files; declared holds id items already in values
        // files. Only the difference gets written.
        Set<String> ids = new TreeSet<>(), declared = new HashSet<>();
        // Only quoted full values match, e.g. android:id="@+id/title"; dotted names are kept.
        Pattern use = Pattern.compile("\"@\\+id/([A-Za-z0-9_.]+)\""), decl = Pattern.compile("<item\\s+type=\"id\"\\s+name=\"([^\"]+)\"");
        for (Path f : xmlFiles(res)) {
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            Matcher m = (values ? decl : use).matcher(read(f));
            while (m.find()) (values ? declared : ids).add(m.group(1));
        }
        ids.removeAll(declared);
        // With nothing left undeclared, no file is written and values/ is not created.
        if (ids.isEmpty()) return;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.createDirectories(res.resolve("values"));
        Files.write(res.resolve("values/zz_generated_ids.xml"), sb.append("</resources>\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    // publicFromR=true: pin every id of the checked-in R.java with generated <public> entries (app and library
    // resources alike), so that R.java is the single source of truth. R field names have '_' where resource names
    // have '.', so real names are looked up in the res dirs. aapt v1 aborts with "First type is not attr!" unless type
    // 0x01 is attr, so an id is pinned only if (type byte == 0x01) == (type is attr); the others are listed and left
    // to aapt (and then reported as mismatches by the R.java check).
    static void publicFromR(Path appR, Path appRes, List<Path> aars, Path work) throws IOException {
        if (!Files.exists(appR)) return;
        Map<String, String> realNames = new HashMap<>(); // type/r_name -> real name
        // The app copy comes first and putIfAbsent is used below, so an app name wins over an aar
        // name for the same R field. Aars are read from their unnormalised res dirs.
        List<Path> dirs = new ArrayList<>(List.of(appRes));
        for (Path a : aars) if (Files.isDirectory(a.resolve("res"))) dirs.add(a.resolve("res"));
        Pattern named = Pattern.compile("<(\\w+)\\s[^>]*?name=\"([^\"]+)\"[^>]*>");
        Pattern typeAttr = Pattern.compile("type=\"(\\w+)\"");
        Set<String> alreadyPublic = new HashSet<>(), layoutIds = new HashSet<>();
        for (Path d : dirs) {
            try (Stream<Path> s = Files.walk(d)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    String dir = f.getParent().getFileName().toString();
                    // "layout-land" gives "layout"; a file in "values" or "values-xx" is parsed
                    // for tags instead.
                    String type = dir.contains("-") ? dir.substring(0, dir.indexOf('-')) : dir;
                    if (!type.equals("values")) {
                        // Everything from the first dot is dropped: "ic_arrow.9.png" gives
                        // "ic_arrow", keyed as "drawable/ic_arrow".
                        String n = f.getFileName().toString().replaceAll("\\..*$", "");
                        realNames.putIfAbsent(type + "/" + n.replace('.', '_'), n);
                        if (f.toString().endsWith(".xml")) { // ids a library declares in its layouts with @+id/
                            Matcher u = Pattern.compile("\"@\\+id/([A-Za-z0-9_.]+)\"").matcher(read(f));
                            while (u.find()) if (realNames.putIfAbsent("id/" + u.group(1).replace('.', '_'), u.group(1)) == null && !d.equals(appRes)) layoutIds.add(u.group(1));
                        }
                        continue;
                    }
                    if (!f.toString().endsWith(".xml")) continue;
                    Matcher m = named.matcher(read(f));
                    while (m.find()) {
                        String tag = m.group(1), n = m.group(2), t = tag;
                        // item and public tags carry the type in a type attribute. A tag without
                        // one is skipped.
                        if (tag.equals("item") || tag.equals("public")) {
                            Matcher ta = typeAttr.matcher(m.group(0));
                            if (!ta.find()) continue;
                            t = ta.group(1);
                            // Public entries already in the app res are not pinned again; those in
                            // aars are ignored.
                            if (tag.equals("public")) { if (d.equals(appRes)) alreadyPublic.add(t + "/" + n); continue; }
                        } else if (tag.equals("enum") || tag.equals("flag")) { // aapt gives each attr value an id too
                            if (realNames.putIfAbsent("id/" + n.replace('.', '_'), n) == null && !d.equals(appRes)) layoutIds.add(n);
                            continue;
                        } else if (tag.equals("declare-styleable")) continue;
                        else if (tag.equals("string-array") || tag.equals("integer-array")) t = "array";
                        // Framework names never become app R fields.
                        if (n.startsWith("android:")) continue;
                        realNames.putIfAbsent(t + "/" + n.replace('.', '_'), n);
                    }
                }
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated from R.java -->\n<resources>\n");
        List<String> skipped = new ArrayList<>();
        String type = null;
        Pattern cls = Pattern.compile("static\\s+final\\s+class\\s+(\\w+)");
        Pattern fld = Pattern.compile("static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+)\\s*;");
        int n = 0, undefined = 0;
        for (String line : Files.readAllLines(appR)) {
            Matcher c = cls.matcher(line);
            if (c.find()) { type = c.group(1); continue; }
            Matcher f = fld.matcher(line);
            if (!f.find() || type == null || type.equals("styleable")) continue;
            // Read the same way as in the R.java check of main.
            int id = (int) (f.group(2).startsWith("0x") ? Long.parseLong(f.group(2).substring(2), 16) : Long.parseLong(f.group(2)));
            String real = realNames.get(type + "/" + f.group(1));
            if (real == null) { undefined++; continue; } // R.java keeps names the app does not define (yet): nothing to pin
            if (alreadyPublic.contains(type + "/" + real)) continue;
            // The type byte is bits 16-23: 0x7f010005 gives 0x01, so it is pinned only if the
            // field is an attr. An attr at 0x7f030001 gives 0x03 and is listed as skipped.
            if ((((id >> 16) & 0xff) == 0x01) != type.equals("attr")) { skipped.add(String.format("%s/%s 0x%08x", type, real, id)); continue; }
            if (type.equals("id") && layoutIds.contains(real)) sb.append(String.format("    <item type=\"id\" name=\"%s\"/>%n", real));
            sb.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, real, id));
            n++;
        }
        Files.write(appRes.resolve("values/zz_public_from_R.xml"), sb.append("</resources>\n").toString().getBytes(StandardCharsets.UTF_8));
        // Always written, so an empty list replaces an old one.
        Files.write(work.resolve("public-from-R-skipped.txt"), skipped);
        System.out.printf("[android-resources] publicFromR: %d ids pinned from %s (%d names not defined in res), %d not pinnable (aapt v1 needs attr at type 0x01 and only attr there, see %s)%n",
                n, appR, undefined, skipped.size(), work.resolve("public-from-R-skipped.txt"));
    }

    // "type name" keys (as in R.txt) of the resources a res dir defines
    static Set<String> symbolsOf(Path res) throws IOException {
        // Insertion order is kept, so the stub R class lists fields in file and line order.
        Set<String> keys = new LinkedHashSet<>();
        Pattern tagName = Pattern.compile("<([\\w-]+)\\s[^>]*?name=\"([^\"]+)\"[^>]*>"), typeAttr = Pattern.compile("type=\"(\\w+)\"");
        for (Path f : xmlFilesAndOthers(res)) {
            String dir = f.getParent().getFileName().toString(), type = dir.replaceAll("-.*$", "");
            // For a file outside values, the key is the folder type plus the file name up to its
            // first dot, e.g. "drawable ic_logo" for drawable-hdpi/ic_logo.png.
            if (!type.equals("values")) {
                keys.add(type + " " + f.getFileName().toString().replaceAll("\\..*$", ""));
                if (f.toString().endsWith(".xml")) {
                    // Unlike publicFromR, ids with dots are not matched here.
                    Matcher u = Pattern.compile("\"@\\+id/([A-Za-z0-9_]+)\"").matcher(read(f));
                    while (u.find()) keys.add("id " + u.group(1));
                }
                continue;
            }
            String styleable = null;
            // Parsed line by line, so a tag and its name attribute must be on one line.
            for (String line : Files.readAllLines(f)) {
                Matcher m = tagName.matcher(line);
                // The closing tag is checked first, so an attr on a later line is no longer put
                // under that styleable.
                if (line.contains("</declare-styleable>")) styleable = null;
                if (!m.find()) continue;
                // Dots and colons become underscores as in R.txt: android:textColor inside
                // styleable Chip gives "styleable Chip_android_textColor" and no attr key.
                String tag = m.group(1), n = m.group(2).replace('.', '_').replace(':', '_'); // R.txt's names
                if (tag.equals("declare-styleable")) { styleable = n; keys.add("styleable " + n); }
                else if (tag.equals("attr")) { if (styleable != null) keys.add("styleable " + styleable + "_" + n); if (!m.group(2).contains(":")) keys.add("attr " + n); }
                else if (tag.equals("enum") || tag.equals("flag")) keys.add("id " + n);
                else if (tag.equals("item")) { Matcher t = typeAttr.matcher(line); if (t.find()) keys.add(t.group(1) + " " + n); }
                else keys.add((tag.endsWith("-array") ? "array" : tag) + " " + n);
            }
        }
        return keys;
    }

    /**
     * Despite the name, returns every regular file under dir, at any depth.
     */
    static List<Path> xmlFilesAndOthers(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.filter(Files::isRegularFile).collect(Collectors.toList()); }
    }

    /**
     * Both forms, <id name="x"/> and <id name="x"></id>, become an id item.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * Group 1 is everything after "attr" up to the end of the tag, and group 2 is "/" for a
     * self-closing tag.
     */
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b([^>]*?)(/?)>");
    static final Pattern MACRO_DEF = Pattern.compile("\\s*<macro\\s+name=\"[^\"]+\"\\s*>.*?</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    static String normalise(String t, boolean values, Map<String, String> macros) {
        if (!values) {
            // aapt v1 needs an id declared before use; aapt2 does not: declare on every use (harmless)
            t = t.replace("\"@id/", "\"@+id/");
        }
        if (values) {
            t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
            // Definitions are removed here; references are expanded below from the map built in
            // main.
            t = MACRO_DEF.matcher(t).replaceAll("");
            t = FRACTION_DIMEN.matcher(t).replaceAll("<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
            Matcher ds = STYLEABLE.matcher(t);
            StringBuilder sbd = new StringBuilder();
            // In each declare-styleable, an android: attr that the framework jar lacks is removed
            // and its index alias recorded; known ones stay.
            while (ds.find()) {
                String body = ds.group(2);
                Matcher u = ANDROID_ATTR_REF.matcher(body);
                StringBuilder nb = new StringBuilder();
                while (u.find()) {
                    if (FRAMEWORK_ATTRS.contains(u.group(1))) continue;
                    strippedStyleableAttrs.add(ds.group(1) + "_android_" + u.group(1) + " " + ds.group(1) + "_" + u.group(1));
                    u.appendReplacement(nb, "");
                }
                u.appendTail(nb);
                // quoteReplacement keeps '$' and '\' in the XML literal in the replacement.
                ds.appendReplacement(sbd, Matcher.quoteReplacement(ds.group(0).replace(body, nb.toString())));
            }
            ds.appendTail(sbd);
            t = sbd.toString();
            Matcher m = ATTR_TAG.matcher(t);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String a = m.group(1);
                // Applies to every android: attr tag in a values file, not only inside
                // declare-styleable: <attr name="android:textColor" format="color"/> becomes <attr
                // name="android:textColor"/>.
                if (a.contains("name=\"android:")) a = a.replaceAll("\\s+format=\"[^\"]*\"", "");
                m.appendReplacement(sb, Matcher.quoteReplacement("<attr" + a + m.group(2) + ">"));
            }
            m.appendTail(sb);
            t = sb.toString();
        }
        // Up to five rounds, so a macro whose value contains another @macro/ is expanded up to
        // five levels deep; any reference still left after that stays as text. An unknown name
        // throws.
        for (int i = 0; i < 5 && t.contains("@macro/"); i++) {
            Matcher m = MACRO_REF.matcher(t);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                if (v == null) throw new IllegalStateException("undefined macro " + m.group(1));
                m.appendReplacement(sb, Matcher.quoteReplacement(v));
            }
            m.appendTail(sb);
            t = sb.toString();
        }
        return t;
    }

    static boolean isClassEntry(String n) {
        // keep META-INF/*.kotlin_module: kotlinc needs them to find top-level functions (asLiveData, viewModelScope...)
        if (n.startsWith("META-INF/")) return n.endsWith(".kotlin_module") || (n.startsWith("META-INF/services/") && !n.endsWith("/"));
        // module-info.class and directory entries are left out; directories are created as files
        // need them.
        return !n.equals("module-info.class") && !n.endsWith("/");
    }

    interface Filter { boolean test(String name); }

    static void unzip(Path zip, Path dest, Filter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.test(e.getName())) continue;
                Path out = dest.resolve(e.getName()).normalize();
                // An entry whose name climbs out of dest, such as "../x", stops the build.
                if (!out.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
                Files.createDirectories(out.getParent());
                // Copies only the current entry's bytes. REPLACE_EXISTING lets a later jar
                // overwrite a class of the same path.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        // Recursive, selected by the .xml suffix alone.
        try (Stream<Path> s = Files.walk(dir)) { return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    }

    static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }

    static void deleteTree(Path p) throws IOException {
        // A path that does not exist is a no-op.
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes children before their parent directories, which must be empty
            // to delete.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
