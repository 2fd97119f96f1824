// Sources: lays out the sources that the build compiles, as symbolic links under one folder.
//
// Usage: java Sources.java --list sources-left-out.txt --root REPO --out DIR SRC_FOLDER...
// Each SRC_FOLDER (relative to REPO) is walked for .java and .kt files. A file is left out when the last
// rule of the list that matches its path (relative to REPO) is a plain rule; a rule starting with '!'
// brings a file back in. Rules are paths or globs ('*' within a folder name, '**' across folders);
// '#' starts a comment. The output folder mirrors each file's path below its source folder.
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class Sources {
    record Rule(Pattern pattern, boolean include) {}

    public static void main(String[] args) throws IOException {
        Path list = null, root = null, out = null;
        List<String> folders = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--list" -> list = Paths.get(args[++i]);
                case "--root" -> root = Paths.get(args[++i]).toAbsolutePath().normalize();
                case "--out" -> out = Paths.get(args[++i]).toAbsolutePath();
                default -> folders.add(args[i]);
            }
        }
        List<Rule> rules = new ArrayList<>();
        for (String line : Files.readAllLines(list)) {
            line = line.replaceAll("#.*", "").trim();
            if (line.isEmpty()) continue;
            boolean include = line.startsWith("!");
            rules.add(new Rule(glob(include ? line.substring(1).trim() : line), include));
        }
        deleteTree(out);
        int kept = 0, left = 0;
        for (String folder : folders) {
            Path base = root.resolve(folder);
            if (!Files.isDirectory(base)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(base)) {
                files = s.filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt")).sorted().toList();
            }
            for (Path f : files) {
                String rel = root.relativize(f).toString().replace('\\', '/');
                boolean leftOut = false;
                for (Rule r : rules) if (r.pattern.matcher(rel).matches()) leftOut = !r.include;
                if (leftOut) { left++; continue; }
                Path link = out.resolve(base.relativize(f).toString());
                Files.createDirectories(link.getParent());
                Files.createSymbolicLink(link, f);
                kept++;
            }
        }
        System.out.println("Sources: " + kept + " files compiled, " + left + " left out (" + list + ")");
    }

    static Pattern glob(String g) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < g.length(); i++) {
            char c = g.charAt(i);
            if (c == '*' && i + 1 < g.length() && g.charAt(i + 1) == '*') { sb.append(".*"); i++; }
            else if (c == '*') sb.append("[^/]*");
            else if (c == '?') sb.append("[^/]");
            else sb.append(Pattern.quote(String.valueOf(c)));
        }
        if (!g.contains("*") && !g.endsWith(".java") && !g.endsWith(".kt")) sb.append("(/.*)?"); // a folder
        return Pattern.compile(sb.toString());
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(x);
        }
    }
}
