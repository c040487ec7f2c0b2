// Gathers the app's compile sources (run with: java SourceSet.java <project dir> <out dir> [<list>]).
// Copies src/main/java and every stubs/<library>/ folder except stubs/server (test-side) into <out dir>,
// leaving out the files listed in <list> (default build-excluded.txt) (one path a line, relative to the project; # starts a comment).
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

public class SourceSet {
    public static void main(String[] args) throws IOException {
        Path base = Paths.get(args[0]).toAbsolutePath(), out = Paths.get(args[1]);
        Set<Path> excluded = new HashSet<>();
        Path list = args.length > 2 ? Paths.get(args[2]) : base.resolve("build-excluded.txt");
        if (Files.exists(list))
            for (String line : Files.readAllLines(list)) {
                String l = line.replaceAll("#.*", "").trim();
                if (!l.isEmpty()) excluded.add(base.resolve(l).normalize());
            }
        if (Files.exists(out)) try (Stream<Path> s = Files.walk(out)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
        List<Path> roots = new ArrayList<>(List.of(base.resolve("src/main/java")));
        Path stubs = base.resolve("stubs");
        if (Files.isDirectory(stubs)) try (Stream<Path> s = Files.list(stubs)) {
            s.filter(p -> Files.isDirectory(p) && !p.getFileName().toString().equals("server")).sorted().forEach(roots::add);
        }
        int n = 0;
        for (Path root : roots) {
            try (Stream<Path> s = Files.walk(root)) {
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    String name = f.getFileName().toString();
                    if (!(name.endsWith(".kt") || name.endsWith(".java")) || excluded.contains(f.normalize())) continue;
                    Path dest = out.resolve(root.relativize(f).toString());
                    Files.createDirectories(dest.getParent());
                    Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
                    n++;
                }
            }
        }
        System.out.println("SourceSet: " + n + " source files, " + excluded.size() + " left out");
    }
}
