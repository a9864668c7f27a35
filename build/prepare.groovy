// Run by the pom in the initialize phase (gmavenplus): puts each aar's classes.jar on the classpath,
// runs Debian's aapt over src/main/res and the aars' resources (R.java and target/resources.ap_),
// and links the source files that are not on the pom's exclude list into target/src-included.
import java.nio.file.*
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def aarDir = new File(target, "aars")
def resDirs = []
def packages = [] as LinkedHashSet

project.artifacts.findAll { it.type == "aar" }.each { a ->
    def dir = new File(aarDir, "${a.groupId}-${a.artifactId}-${a.version}")
    if (!dir.exists()) {
        def zip = new ZipFile(a.file)
        zip.entries().each { e ->
            def out = new File(dir, e.name)
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { o -> o << zip.getInputStream(e) }
        }
        zip.close()
        fixResources(new File(dir, "res"))
    }
    def jar = new File(dir, "classes.jar")
    if (jar.exists()) a.file = jar
    def handler = new org.apache.maven.artifact.handler.DefaultArtifactHandler("aar")
    handler.addedToClasspath = true
    a.artifactHandler = handler
    def res = new File(dir, "res")
    if (res.exists() && res.list().length > 0) {
        resDirs << res
        def m = new File(dir, "AndroidManifest.xml").text =~ /package="([^"]+)"/
        if (m.find()) packages << m.group(1)
    }
}

// aapt 1 rejects three things that newer aars carry.
def fixResources(File res) {
    if (!res.exists()) return
    def named = [] as Set, used = [] as Set
    res.eachFileRecurse { f ->
        if (!f.name.endsWith(".xml")) return
        def s = f.getText("UTF-8")
        (s =~ /<(?:id|item type="id") name="(\w+)"/).each { named << it[1] }
        (s =~ /@id\/(\w+)/).each { used << it[1] }
        def t = s.replaceAll(/<id name=("[^"]+")\s*\/>/, '<item type="id" name=$1/>')
                 .replaceAll(/<id name=("[^"]+")\s*>([^<]*)<\/id>/, '<item type="id" name=$1>$2</item>')
                 .replaceAll(/(<attr name="android:\w+")\s+format="[^"]*"/, '$1')
                 .replaceAll(/<attr format="[^"]*" (name="android:\w+")/, '<attr $1')
        if (t != s) f.setText(t, "UTF-8")
    }
    def missing = used - named
    if (missing) {
        def values = new File(res, "values")
        values.mkdirs()
        new File(values, "aapt-ids.xml").setText("<resources>\n" +
            missing.collect { "  <item type=\"id\" name=\"$it\"/>\n" }.join() + "</resources>\n", "UTF-8")
    }
}

// The bundled campaign SDK (com.belnovex.android) reads its own R; its resources are in src/main/res.
packages << "com.belnovex.android"

def rDir = new File(target, "generated-sources/r")
rDir.mkdirs()
def cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", new File(base, "src/main/AndroidManifest.xml").path,
           "-I", "/usr/share/android-framework-res/framework-res.apk",
           "-S", new File(base, "src/main/res").path]
resDirs.each { cmd += ["-S", it.path] }
if (packages) cmd += ["--extra-packages", packages.join(":")]
cmd += ["-J", rDir.path, "-F", new File(target, "resources.ap_").path]
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
def log = proc.inputStream.text
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + log)

// The sources in the build: src/main/java less the exclude list, and the stand-ins of stubs/android, linked into one tree.
def included = target.toPath().resolve("src-included")
if (Files.exists(included)) included.toFile().deleteDir()
def globs = (project.properties["build.excludes"] ?: "").split(/\s+/).findAll { it }
    .collect { FileSystems.default.getPathMatcher("glob:" + it) }
[Paths.get(base.path, "src/main/java"), Paths.get(base.path, "stubs/android")].findAll { Files.isDirectory(it) }.each { src ->
    Files.walk(src).filter { Files.isRegularFile(it) }.each { p ->
        def rel = src.relativize(p)
        if (globs.any { it.matches(rel) }) return
        def link = included.resolve(rel.toString())
        Files.createDirectories(link.parent)
        Files.createSymbolicLink(link, p)
    }
}
project.compileSourceRoots.clear()
project.addCompileSourceRoot(included.toString())
project.addCompileSourceRoot(rDir.path)

// The POP server stand-in is started in-process by the tests and the start command.
def server = new File(base, "stubs/server")
if (server.isDirectory()) project.addTestCompileSourceRoot(server.path)
