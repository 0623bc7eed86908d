// Stands in for kotlin.io.FilesKt's File.writeText and File.readLines (UTF-8).
package unnamed;

import java.io.File;
import java.util.List;

import kotlin.io.FilesKt;

public final class MetaFiles {
    private MetaFiles() {}

    public static void writeText(File file, String text) {
        FilesKt.writeText(file, text, TextCharsets.DEFAULT);
    }

    public static List<String> readLines(File file) {
        return FilesKt.readLines(file, TextCharsets.DEFAULT);
    }
}
