import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/** Run as `java SourceSet.java out=DIR excluded=FILE root=DIR src=DIR[,DIR...]` (JDK source launcher).
 *  Mirrors every .kt and .java file of the source dirs into out=DIR as symbolic links, leaving out the
 *  files that excluded=FILE names (one glob per line, relative to root=DIR; '#' starts a comment).
 *  Kotlin and javac then compile out=DIR, so the build holds exactly what is not left out. An optional
 *  include=FILE (globs, as above) takes files back in for one build only, e.g. work in progress. */
public class SourceSet {
  public static void main(String[] args) throws IOException {
    Map<String, String> opt = new HashMap<>();
    for (String a : args) opt.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
    Path root = Paths.get(opt.get("root")).toAbsolutePath(), out = Paths.get(opt.get("out"));
    List<PathMatcher> excluded = globs(Paths.get(opt.get("excluded")));
    List<PathMatcher> included = opt.containsKey("include") ? globs(Paths.get(opt.get("include"))) : List.of();
    if (Files.exists(out)) try (Stream<Path> s = Files.walk(out)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
    int in = 0, left = 0;
    for (String dir : opt.get("src").split(",")) {
      Path src = root.resolve(dir);
      if (!Files.isDirectory(src)) continue;
      List<Path> files;
      try (Stream<Path> s = Files.walk(src)) {
        files = s.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java")).collect(Collectors.toList());
      }
      for (Path f : files) {
        Path rel = root.relativize(f);
        if (excluded.stream().anyMatch(m -> m.matches(rel)) && included.stream().noneMatch(m -> m.matches(rel))) {
          left++;
          continue;
        }
        Path link = out.resolve(src.relativize(f).toString());
        Files.createDirectories(link.getParent());
        Files.createSymbolicLink(link, f);
        in++;
      }
    }
    System.out.println("[SourceSet] " + in + " source files in the build, " + left + " left out");
  }

  static List<PathMatcher> globs(Path file) throws IOException {
    List<PathMatcher> out = new ArrayList<>();
    if (!Files.exists(file)) return out;
    for (String line : Files.readAllLines(file)) {
      String glob = line.replaceAll("#.*", "").trim();
      if (!glob.isEmpty()) out.add(FileSystems.getDefault().getPathMatcher("glob:" + glob));
    }
    return out;
  }
}
