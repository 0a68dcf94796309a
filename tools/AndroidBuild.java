import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build, JDK only (run by exec-maven-plugin in generate-sources):
 * unpacks the AARs' classes into target/classes (test AARs into target/test-classes), copies their res/ with
 * the rewrites Debian's aapt (v1) needs, builds a stub of the framework resources newer than framework-res 29,
 * links the app's and the AARs' resources into target/resources.ap_ with aapt, writes com.zenmefen.R and every
 * AAR's R class from aapt's R.txt, and the test_config.properties Robolectric reads.
 *
 * java tools/AndroidBuild.java --aars FILE|AAR... [--test-aars FILE|AAR...] --android-all JAR
 *      --manifest src/main/AndroidManifest.xml --res src/main/res --target target [--extra-packages P1:P2...]
 * (--aars and --test-aars may be given more than once; a FILE lists paths joined by ':', as
 * dependency:build-classpath writes them, consumers before their dependencies.)
 */
public class AndroidBuild {
    static final Path FRAMEWORK = Path.of("/usr/share/android-framework-res/framework-res.apk");
    static final String PACKAGE = "com.zenmefen";

    static Path target, work;

    public static void main(String[] args) throws Exception {
        Map<String, List<String>> opt = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) opt.computeIfAbsent(args[i], k -> new ArrayList<>()).add(args[i + 1]);
        for (String k : List.of("--aars", "--android-all", "--manifest", "--res", "--target"))
            if (!opt.containsKey(k)) throw new IllegalArgumentException("missing " + k);
        List<Path> aars = consumersFirst(readList(opt.get("--aars"))), testAars = new ArrayList<>(readList(opt.get("--test-aars")));
        testAars.removeAll(aars); // a test-scope class path holds the compile scope's AARs too
        Path androidAll = abs(opt.get("--android-all").get(0)), manifest = abs(opt.get("--manifest").get(0));
        Path res = abs(opt.get("--res").get(0));
        target = abs(opt.get("--target").get(0));
        work = target.resolve("android-build");
        Files.createDirectories(work);
        Files.deleteIfExists(work.resolve("tool.log"));

        // Two stamps: the libraries' part reruns when an AAR changes, the link when the app's res or manifest does.
        Path self = Path.of(AndroidBuild.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        String libStamp = stamp(List.of(self)) + stamp(aars) + "test\n" + stamp(testAars) + stamp(List.of(androidAll, FRAMEWORK));
        boolean libsDone = libStamp.equals(read(work.resolve("libs.stamp"))) && unpackedStillThere();
        if (!libsDone) {
            Files.deleteIfExists(work.resolve("libs.stamp"));
            unpackClasses(aars, testAars);
            log("unpacked the classes of " + aars.size() + " AARs and " + testAars.size() + " test AARs");
            copyResources(aars);
            log("copied the AARs' res/ to aar-res/");
            buildFrameworkStub(androidAll);
            Files.writeString(work.resolve("libs.stamp"), libStamp);
        }
        List<Path> appRes = Files.isDirectory(res) ? List.of(res) : List.of();
        String extraPackages = opt.getOrDefault("--extra-packages", List.of("")).get(0);
        String linkStamp = libStamp + "app " + extraPackages + "\n" + stamp(List.of(manifest)) + stamp(walk(appRes));
        Path rJava = target.resolve("generated-sources/r/" + PACKAGE.replace('.', '/') + "/R.java");
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        if (libsDone && linkStamp.equals(read(work.resolve("link.stamp"))) && Files.exists(rJava) && Files.exists(config)
                && Files.exists(target.resolve("resources.ap_"))) {
            log("up to date");
            return;
        }
        Files.deleteIfExists(work.resolve("link.stamp"));
        List<Path> linkRes = new ArrayList<>(appRes);
        List<String> graphs = navigationAsXml(res, linkRes);
        link(aars, manifest, linkRes, extraPackages);
        addNavigationClass(graphs);
        // ButterKnife's R2: the app's R under the name its @BindView annotations read.
        Files.writeString(rJava.resolveSibling("R2.java"), Files.readString(rJava).replaceFirst("class R \\{", "class R2 {"));
        log("linked resources.ap_ and " + target.relativize(rJava));
        writeLibraryRClasses(aars);
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk="
                + target.resolve("resources.ap_") + "\nandroid_custom_package=" + PACKAGE + "\n");
        Files.writeString(work.resolve("link.stamp"), linkStamp);
    }

    static long lastLog = System.currentTimeMillis();

    static void log(String done) {
        long now = System.currentTimeMillis();
        System.out.printf("AndroidBuild: %s (%.1f s)%n", done, (now - lastLog) / 1000.0);
        lastLog = now;
    }

    // ---- 1. classes ----

    /** Unpacks classes.jar and libs/*.jar of each AAR; the first AAR holding a file wins, as on a class path. */
    static void unpackClasses(List<Path> aars, List<Path> testAars) throws IOException {
        Path list = work.resolve("unpacked.txt");
        if (Files.exists(list)) // what the last run unpacked, so that a removed library leaves nothing behind
            for (String f : Files.readAllLines(list)) Files.deleteIfExists(Path.of(f));
        List<String> written = new ArrayList<>();
        unpackInto(aars, target.resolve("classes"), written);
        unpackInto(testAars, target.resolve("test-classes"), written);
        Files.write(list, written);
    }

    static void unpackInto(List<Path> aars, Path out, List<String> written) throws IOException {
        Set<String> seen = new HashSet<>();
        for (Path aar : aars) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry jar : Collections.list(zip.entries())) {
                    String jn = jar.getName();
                    if (!jn.equals("classes.jar") && !(jn.startsWith("libs/") && jn.endsWith(".jar"))) continue;
                    try (ZipInputStream in = new ZipInputStream(zip.getInputStream(jar))) {
                        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                            String n = e.getName();
                            if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")
                                    || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
                            boolean services = n.startsWith("META-INF/services/");
                            if (n.endsWith(".kotlin_module")) // two modules may share a name: keep both for kotlinc
                                for (int i = 2; seen.contains(n); i++) n = e.getName().replace(".kotlin_module", "_" + i + ".kotlin_module");
                            boolean again = !seen.add(n);
                            if (again && !services) continue;
                            Path f = out.resolve(n);
                            Files.createDirectories(f.getParent());
                            if (again) // a service list: merge
                                Files.write(f, in.readAllBytes(), StandardOpenOption.APPEND);
                            else {
                                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
                                written.add(f.toString());
                            }
                        }
                    }
                }
            }
        }
    }

    static boolean unpackedStillThere() throws IOException {
        Path list = work.resolve("unpacked.txt");
        return Files.exists(list) && Files.readAllLines(list).stream().allMatch(f -> Files.exists(Path.of(f)));
    }

    // ---- 2. the AARs' res/, rewritten for aapt v1 ----

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_USE = Pattern.compile("@macro/([\\w.]+)");
    static final Pattern NEW_ID = Pattern.compile("@\\+id/([\\w.]+)");
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    static final Pattern ATTR = Pattern.compile("<attr\\b[^>]*?/>|<attr\\b[^>]*>.*?</attr>", Pattern.DOTALL);
    static final Pattern DEFINITION = Pattern.compile(STYLEABLE.pattern() + "|" + ATTR.pattern(), Pattern.DOTALL);
    static final Pattern FORMAT = Pattern.compile("\\sformat=\"([^\"]*)\"");
    static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]+)\"");

    /** Name of an AAR's folder under target/aar-res: its place in the list keeps two equal file names apart. */
    static String resName(List<Path> aars, int i) {
        return String.format("%03d-%s", i, aars.get(i).getFileName().toString().replaceFirst("\\.aar$", ""));
    }

    static void copyResources(List<Path> aars) throws IOException {
        Path root = target.resolve("aar-res");
        deleteTree(root);
        List<Set<String>> defs = IntStream.range(0, aars.size()).parallel().mapToObj(i -> {
            try {
                return copyResources(aars.get(i), root.resolve(resName(aars, i)));
            } catch (IOException e) {
                throw new UncheckedIOException(aars.get(i) + ": " + e.getMessage(), e);
            }
        }).toList();
        // An attr defined by two AARs in different ways (media3-ui and exoplayer-ui, appcompat and appcompat-v7)
        // stops aapt v1: the first AAR's definition stays, the later ones only refer to it.
        Set<String> defined = new HashSet<>();
        for (int i = 0; i < aars.size(); i++) {
            Set<String> clash = new HashSet<>(defs.get(i));
            clash.retainAll(defined);
            defined.addAll(defs.get(i));
            if (clash.isEmpty()) continue;
            try (Stream<Path> files = Files.walk(root.resolve(resName(aars, i)).resolve("res"))) {
                for (Path f : files.filter(f -> f.getParent().getFileName().toString().startsWith("values")).toList())
                    Files.writeString(f, dropAttrDefinitions(Files.readString(f), clash));
            }
        }
    }

    /**
     * Copies res/, R.txt and AndroidManifest.xml of one AAR, rewriting aapt2-only syntax in its xml files;
     * returns the attrs its values define.
     */
    static Set<String> copyResources(Path aar, Path out) throws IOException {
        Map<String, byte[]> files = new TreeMap<>();
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (!e.isDirectory() && (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")))
                    try (InputStream in = zip.getInputStream(e)) { files.put(n, in.readAllBytes()); }
            }
        }
        Map<String, String> macros = new HashMap<>();
        for (var f : files.entrySet())
            if (f.getKey().startsWith("res/values") && f.getKey().endsWith(".xml")) {
                Matcher m = MACRO.matcher(new String(f.getValue(), StandardCharsets.UTF_8));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        Set<String> newIds = new TreeSet<>();
        Set<String> attrs = new HashSet<>();
        for (var f : files.entrySet()) {
            String n = f.getKey();
            byte[] data = f.getValue();
            if (n.startsWith("res/") && n.endsWith(".xml") && !n.startsWith("res/raw")) {
                String s = new String(data, StandardCharsets.UTF_8);
                for (int depth = 0; depth < 5 && s.contains("@macro/"); depth++)
                    s = MACRO_USE.matcher(s).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                if (n.startsWith("res/values")) {
                    s = rewriteValues(s);
                    Matcher m = DEFINITION.matcher(s);
                    while (m.find())
                        if (m.group(1) == null) define(m.group(), attrs);
                        else ATTR.matcher(m.group(2)).results().forEach(a -> define(a.group(), attrs));
                }
                NEW_ID.matcher(s).results().forEach(m -> newIds.add(m.group(1)));
                data = s.getBytes(StandardCharsets.UTF_8);
            }
            Path p = out.resolve(n);
            Files.createDirectories(p.getParent());
            Files.write(p, data);
        }
        if (!newIds.isEmpty()) { // ids used (@+id/) before or without their definition
            Files.createDirectories(out.resolve("res/values"));
            Files.writeString(out.resolve("res/values/aapt1-ids.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"
                    + newIds.stream().map(id -> "    <item type=\"id\" name=\"" + id + "\"/>\n").collect(Collectors.joining())
                    + "</resources>\n");
        }
        return attrs;
    }

    /** The rewrites of values files for aapt v1 (macros are inlined before). */
    static String rewriteValues(String s) {
        s = s.replaceAll("(?s)<!--.*?-->", "");
        s = MACRO.matcher(s).replaceAll("");
        s = s.replaceAll("<id(\\s[^>]*?)/>", "<item type=\"id\"$1/>").replaceAll("(?s)<id(\\s[^>]*)>(.*?)</id>", "<item type=\"id\"$1>$2</item>");
        s = s.replaceAll("(?s)<font(\\s[^>]*)>(.*?)</font>", "<item type=\"font\"$1>$2</item>");
        s = s.replaceAll("<dimen(\\s[^>]*)>\\s*([-\\d.]+%)\\s*</dimen>", "<item type=\"dimen\"$1>$2</item>");
        return STYLEABLE.matcher(s).replaceAll(st -> {
            Set<String> seen = new HashSet<>();
            String body = ATTR.matcher(st.group(2)).replaceAll(a -> {
                String attr = nameOf(a.group());
                if (!seen.add(attr)) return ""; // named twice in one styleable
                return Matcher.quoteReplacement(attr.startsWith("android:") ? a.group().replaceAll("\\sformat=\"[^\"]*\"", "") : a.group());
            });
            return Matcher.quoteReplacement(st.group(1) + body + st.group(3));
        });
    }

    /** Adds the attr's name if the element defines it (a format or values), not just names it. */
    static void define(String attr, Set<String> attrs) {
        String name = nameOf(attr);
        if (!name.startsWith("android:") && (FORMAT.matcher(attr).find() || attr.contains("<enum") || attr.contains("<flag")))
            attrs.add(name);
    }

    /** Leaves the named attrs defined elsewhere: dropped from the top level, bare references in styleables. */
    static String dropAttrDefinitions(String s, Set<String> names) {
        return DEFINITION.matcher(s).replaceAll(m -> Matcher.quoteReplacement(m.group(1) == null
                ? (names.contains(nameOf(m.group())) ? "" : m.group())
                : m.group(1) + ATTR.matcher(m.group(2)).replaceAll(a -> Matcher.quoteReplacement(names.contains(nameOf(a.group()))
                        ? "<attr name=\"" + nameOf(a.group()) + "\"/>" : a.group())) + m.group(3)));
    }

    static String nameOf(String element) {
        Matcher m = NAME.matcher(element);
        return m.find() ? m.group(1) : "";
    }

    // ---- 3. the framework stub ----

    /**
     * framework-res.apk is API 29; AARs use framework resources of later APIs (android:lStar). The stub (package
     * 0x01) declares, with android-all's ids, every resource of android.R that framework-res 29 lists as non-public
     * or lacks, so that aapt links against it; at run time Robolectric's SDK resolves the real values.
     */
    static void buildFrameworkStub(Path androidAll) throws Exception {
        Set<String> fw29 = new HashSet<>(); // "type/name" of framework-res 29's public resources
        Pattern spec = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/(\\S+): flags=0x(\\w+)");
        for (String line : run(List.of("aapt", "d", "resources", FRAMEWORK.toString())).split("\n")) {
            Matcher m = spec.matcher(line);
            if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) fw29.add(m.group(1) + "/" + m.group(2).replace('.', '_'));
        }
        StringBuilder values = new StringBuilder(), pub = new StringBuilder();
        int count = 0;
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (Class<?> c : Class.forName("android.R", false, cl).getClasses()) {
                String type = c.getSimpleName();
                String decl = switch (type) {
                    case "attr" -> "<attr name=\"%s\"/>";
                    case "id" -> "<item type=\"id\" name=\"%s\"/>";
                    case "color" -> "<color name=\"%s\">#00000000</color>";
                    case "string" -> "<string name=\"%s\"></string>";
                    case "bool" -> "<bool name=\"%s\">false</bool>";
                    case "dimen" -> "<dimen name=\"%s\">0dp</dimen>";
                    case "integer" -> "<integer name=\"%s\">0</integer>";
                    case "drawable" -> "<drawable name=\"%s\">#00000000</drawable>";
                    default -> null; // styles, layouts, ... of later APIs: none used by the AARs seen
                };
                List<Field> fields = Arrays.stream(c.getFields()).filter(f -> f.getType() == int.class).toList();
                Map<Integer, Long> bytes = new HashMap<>(); // type byte -> count; staged ids use another one
                for (Field f : fields) bytes.merge((f.getInt(null) >> 16) & 0xff, 1L, Long::sum);
                int usual = bytes.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(-1);
                for (Field f : fields) {
                    int id = f.getInt(null);
                    if (decl == null || ((id >> 16) & 0xff) != usual || fw29.contains(type + "/" + f.getName())) continue;
                    values.append("  ").append(String.format(decl, f.getName())).append('\n');
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, f.getName(), id));
                    count++;
                }
            }
        }
        Path dir = work.resolve("framework-stub");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/values.xml"), "<resources>\n" + values + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), "<resources>\n" + pub + "</resources>\n");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", work.resolve("framework-stub.apk").toString()));
        log("framework stub with " + count + " resources of android-all");
    }

    // ---- 4. the link ----

    static void link(List<Path> aars, Path manifest, List<Path> appRes, String extraPackages) throws IOException {
        Path gen = target.resolve("generated-sources/r"), rTxt = target.resolve("r-txt");
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(rTxt);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", FRAMEWORK.toString(), "-I", work.resolve("framework-stub.apk").toString(),
                "-J", gen.toString(), "--output-text-symbols", rTxt.toString(), "-F", target.resolve("resources.ap_").toString()));
        if (!extraPackages.isEmpty()) cmd.addAll(List.of("--extra-packages", extraPackages));
        for (Path r : appRes) cmd.addAll(List.of("-S", r.toString()));
        for (int i = 0; i < aars.size(); i++) {
            Path r = target.resolve("aar-res").resolve(resName(aars, i)).resolve("res");
            if (Files.isDirectory(r)) cmd.addAll(List.of("-S", r.toString()));
        }
        run(cmd);
    }

    // ---- 5. the AARs' R classes ----

    /**
     * aapt v1 knows no navigation resource type: the graphs of res/navigation are linked as xml resources (the
     * navigation library reads them with getXml), and R.navigation names them with the same ids.
     */
    static List<String> navigationAsXml(Path res, List<Path> linkRes) throws IOException {
        Path graphs = res.resolve("navigation");
        if (!Files.isDirectory(graphs)) return List.of();
        Path copy = work.resolve("app-res");
        deleteTree(copy);
        List<String> names = new ArrayList<>();
        for (Path f : walk(List.of(res))) {
            if (!Files.isRegularFile(f)) continue;
            Path rel = res.relativize(f);
            boolean graph = rel.getParent() != null && rel.getParent().toString().equals("navigation");
            if (graph) names.add(f.getFileName().toString().replaceFirst("\\.xml$", ""));
            Path to = copy.resolve(graph ? Path.of("xml").resolve(rel.getFileName()) : rel);
            Files.createDirectories(to.getParent());
            Files.copy(f, to);
        }
        linkRes.replaceAll(r -> r.equals(res) ? copy : r);
        return names;
    }

    static void addNavigationClass(List<String> graphs) throws IOException {
        if (graphs.isEmpty()) return;
        List<Path> rFiles;
        try (Stream<Path> s = Files.walk(target.resolve("generated-sources/r"))) {
            rFiles = s.filter(f -> f.getFileName().toString().equals("R.java")).toList();
        }
        for (Path f : rFiles) {
            String java = Files.readString(f);
            StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
            for (String g : graphs) {
                Matcher m = Pattern.compile("public static final class xml \\{[^}]*?\\bint " + g + "=(0x[0-9a-f]+);").matcher(java);
                if (m.find()) nav.append("        public static final int ").append(g).append('=').append(m.group(1)).append(";\n");
            }
            if (nav.indexOf("int ") < 0) continue;
            int end = java.lastIndexOf('}');
            Files.writeString(f, java.substring(0, end) + nav + "    }\n}\n");
        }
    }

    /** For each AAR's package, an R class holding the symbols of its R.txt with the app's final values. */
    static void writeLibraryRClasses(List<Path> aars) throws IOException {
        Map<String, String> app = new HashMap<>(); // "type name" -> "javaType value"
        for (String line : Files.readAllLines(target.resolve("r-txt/R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) app.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        Map<String, Set<String>> byPackage = new TreeMap<>(); // package -> "type name" of its symbols
        int missing = 0;
        for (int i = 0; i < aars.size(); i++) {
            Path dir = target.resolve("aar-res").resolve(resName(aars, i));
            if (!Files.exists(dir.resolve("R.txt")) || !Files.exists(dir.resolve("AndroidManifest.xml"))) continue;
            Matcher pkg = Pattern.compile("\\bpackage=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            if (!pkg.find() || pkg.group(1).equals(PACKAGE)) continue;
            for (String line : Files.readAllLines(dir.resolve("R.txt"))) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) continue;
                if (app.containsKey(p[1] + " " + p[2])) byPackage.computeIfAbsent(pkg.group(1), k -> new TreeSet<>()).add(p[1] + " " + p[2]);
                else missing++;
            }
        }
        for (var e : byPackage.entrySet()) {
            StringBuilder java = new StringBuilder("/* Written by tools/AndroidBuild.java from aapt's R.txt. */\npackage "
                    + e.getKey() + ";\n\npublic final class R {\n    private R() {}\n");
            String type = null;
            for (String sym : e.getValue()) {
                String[] tn = sym.split(" "), jv = app.get(sym).split(" ", 2);
                if (!tn[0].equals(type)) {
                    java.append(type == null ? "" : "    }\n").append("\n    public static final class ").append(tn[0])
                            .append(" {\n        private ").append(tn[0]).append("() {}\n");
                    type = tn[0];
                }
                java.append("        public static final ").append(jv[0]).append(' ').append(tn[1]).append(" = ")
                        .append(jv[1].replace("{ ", "{").replace(" }", "}")).append(";\n");
            }
            java.append(type == null ? "" : "    }\n").append("}\n");
            Path f = target.resolve("generated-sources/r/" + e.getKey().replace('.', '/') + "/R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, java);
        }
        log("wrote the R classes of " + byPackage.size() + " library packages"
                + (missing > 0 ? " (" + missing + " symbols of the AARs' R.txt not in the app's, left out)" : ""));
    }

    // ---- helpers ----

    /** Runs a tool; its output goes to target/android-build/tool.log, and on failure to the console too. */
    static String run(List<String> cmd) throws IOException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc;
        try { rc = p.waitFor(); } catch (InterruptedException e) { throw new InterruptedIOException(); }
        if (out.length() < 1_000_000) // not the framework's dump
            Files.writeString(work.resolve("tool.log"), String.join(" ", cmd) + "\n" + out + "\n",
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        if (rc != 0) {
            List<String> lines = out.lines().toList(), errors = lines.stream() // not its thousands of warnings
                    .filter(l -> l.toLowerCase().contains("error") || l.contains("defined here")).toList();
            System.err.println(String.join("\n", errors.isEmpty() ? lines.subList(Math.max(0, lines.size() - 30), lines.size()) : errors));
            throw new IOException(cmd.get(0) + " " + cmd.get(1) + " failed (exit " + rc + "), see " + work.resolve("tool.log"));
        }
        return out;
    }

    /** The AARs of the given values, in order: an .aar itself, or a file listing paths joined by ':'. */
    static List<Path> readList(List<String> values) throws IOException {
        Set<Path> aars = new LinkedHashSet<>();
        for (String v : values == null ? List.<String>of() : values)
            if (v.endsWith(".aar")) aars.add(abs(v));
            else if (Files.exists(Path.of(v)))
                for (String p : Files.readString(Path.of(v)).split(File.pathSeparator))
                    if (!p.isBlank()) aars.add(abs(p.trim()));
        return new ArrayList<>(aars);
    }

    static final Pattern POM_DEPENDENCY = Pattern.compile("<dependency>.*?<artifactId>([^<]+)</artifactId>", Pattern.DOTALL);

    /**
     * The AARs ordered so that each comes before the AARs its POM (beside it in the local repository) depends on:
     * aapt takes the first of two definitions, so a library's own resources win over those of its dependencies.
     */
    static List<Path> consumersFirst(List<Path> aars) throws IOException {
        List<Path> sorted = new ArrayList<>(aars);
        sorted.sort(Comparator.comparing(Path::toString));
        Map<String, List<Path>> byArtifact = new HashMap<>();
        for (Path aar : sorted) byArtifact.computeIfAbsent(aar.getParent().getParent().getFileName().toString(), k -> new ArrayList<>()).add(aar);
        Map<Path, List<Path>> deps = new HashMap<>();
        for (Path aar : sorted) {
            Path pom = aar.resolveSibling(aar.getFileName().toString().replaceFirst("\\.aar$", ".pom"));
            List<Path> d = new ArrayList<>();
            if (Files.exists(pom)) {
                Matcher m = POM_DEPENDENCY.matcher(Files.readString(pom).replaceAll("(?s)<dependencyManagement>.*?</dependencyManagement>", ""));
                while (m.find()) d.addAll(byArtifact.getOrDefault(m.group(1).trim(), List.of()));
            }
            deps.put(aar, d);
        }
        List<Path> postOrder = new ArrayList<>();
        Set<Path> seen = new HashSet<>();
        for (Path aar : sorted) visit(aar, deps, seen, postOrder);
        Collections.reverse(postOrder);
        // The old support libraries (pulled in by ucrop, slidinguppanel and material-calendarview, with no Jetifier
        // here) define many of AndroidX's resource names again: AndroidX's definitions must win, so they go last.
        // ExoPlayer 2 ships layouts under the names of its successor media3 (exo_player_view): media3's PlayerView
        // (the language screen) needs media3's, and ExoPlayer's StyledPlayerView uses names of its own, so it goes
        // after AndroidX too.
        postOrder.sort(Comparator.comparing(aar -> aar.toString().contains("/com/android/support/") ? 2
                : aar.toString().contains("/com/google/android/exoplayer/") ? 1 : 0));
        return postOrder;
    }

    static void visit(Path aar, Map<Path, List<Path>> deps, Set<Path> seen, List<Path> postOrder) {
        if (!seen.add(aar)) return;
        for (Path d : deps.get(aar)) visit(d, deps, seen, postOrder);
        postOrder.add(aar);
    }

    static String stamp(List<Path> files) throws IOException {
        StringBuilder s = new StringBuilder();
        for (Path f : files) s.append(f).append(' ').append(Files.exists(f) ? Files.getLastModifiedTime(f).toMillis() + " " + Files.size(f) : "-").append('\n');
        return s.toString();
    }

    static List<Path> walk(List<Path> dirs) throws IOException {
        List<Path> all = new ArrayList<>();
        for (Path d : dirs) try (Stream<Path> s = Files.walk(d)) { s.sorted().forEach(all::add); }
        return all;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }

    static String read(Path f) throws IOException {
        return Files.exists(f) ? Files.readString(f) : null;
    }

    static Path abs(String p) {
        return Path.of(p).toAbsolutePath().normalize();
    }
}
