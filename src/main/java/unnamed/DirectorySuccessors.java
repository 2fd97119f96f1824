/*
 * Gives Guava graph traversal the children of a path: the entries of a directory from
 * MoreFiles.listFiles, or an empty list for anything else.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.graph.SuccessorsFunction;
import com.google.common.io.MoreFiles;

import java.io.IOException;
import java.nio.file.DirectoryIteratorException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;

public final class DirectorySuccessors implements SuccessorsFunction<Path> {

  @Override
  public Iterable<Path> successors(Path path) {
    // NOFOLLOW_LINKS makes a symbolic link to a directory a leaf, so traversal never descends
    // through links.
    return Files.isDirectory(path, LinkOption.NOFOLLOW_LINKS)
        ? uncheckedListFile(path)
        : ImmutableList.of();
  }

  private static Iterable<Path> uncheckedListFile(Path path) {
    try {
      return MoreFiles.listFiles(path);
    } catch (IOException e) {
      // successors cannot throw IOException, so rethrow it unchecked.
      throw new DirectoryIteratorException(e);
    }
  }
}
