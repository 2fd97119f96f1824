/*
 * A Kotlin Function2 called with a path and its BasicFileAttributes: it hands the stored results
 * list, filter, three paths and onVisit callback plus the path to PathNameValidator.visitPath,
 * appends the path to results when that returns CONTINUE, and returns the FileVisitResult either
 * way.
 */
package unnamed;

import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FileTreeVisitor implements Function2 {
    public final ArrayList results;
    public final Function3 filter;
    public final Path source;
    public final Path target;
    public final Path backup;
    public final Function3 onVisit;

    public FileTreeVisitor(ArrayList results, Function3 filter, Path source, Path target, Path backup, Function3 onVisit) {
        this.results = results;
        this.filter = filter;
        this.source = source;
        this.target = target;
        this.backup = backup;
        this.onVisit = onVisit;
    }

    @Override
    public final Object invoke(Object pathObject, Object attributesObject) {
        Path source = this.source;
        Path target = this.target;
        Path backup = this.backup;
        Path path = (Path)pathObject;
        BasicFileAttributes attributes = (BasicFileAttributes)attributesObject;
        // getClass() acts as a null check, so a null path or attributes throws
        // NullPointerException here; the attributes are not used otherwise.
        path.getClass();
        attributes.getClass();
        FileVisitResult fileVisitResult = PathNameValidator.visitPath(results, filter, source, target, backup, onVisit, path);
        if (fileVisitResult == FileVisitResult.CONTINUE) {
            results.add(path);
        }
        return fileVisitResult;
    }
}
