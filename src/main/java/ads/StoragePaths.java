/*
 * Tracks the current folder as an ordered list of name segments and turns it into a File under the
 * public external storage root. trimPathTo cuts the list back when a segment is chosen, and
 * getCurrentFile joins what remains. A segment containing the exact text "Internal Storage" acts
 * as a root label and is left out of the built path.
 */
package ads;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class StoragePaths {

    /**
     * String segments in order from the root; getCurrentFile casts each one to String, so any
     * other element type would throw there and fall into its catch.
     */
    public static final ArrayList pathSegments;

    static {
        pathSegments = new ArrayList();
    }

    public static String currentDirectory = "";

    /**
     * Looks up the first equal segment and does nothing if it is absent. Index 0 resets the list
     * to one root label. Otherwise keepTarget true removes the found segment and all after it, and
     * false keeps it and removes only what follows. For [Download, A, B, C] with B, false gives
     * index 3 and [Download, A, B], while true gives [Download, A].
     */
    public static void trimPathTo(String directory, final boolean keepTarget) {
        int index;
        final ArrayList tier;
        final int sdk;

        index = -1;
        Intrinsics.checkNotNullParameter(directory, "dir");
        tier = pathSegments;
        try {
            // A failure here only prints the stack trace, and index stays -1, so the list is left
            // unchanged.
            index = tier.indexOf(directory);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        if (index > -1) {
            if (index == 0) {
                tier.clear();
                sdk = Build.VERSION.SDK_INT;
                // On API 29 and below the root label is "Internal Storage", which getCurrentFile
                // skips; above 29 the root is "Download", which becomes a real folder in the path.
                if (sdk <= 29) {
                    directory = "Internal Storage";
                } else {
                    directory = "Download";
                }
                tier.add(directory);
            } else {
                if (!keepTarget) {
                    index += 1;
                }

                // drop every segment from index to the end
                final int limit = tier.size();
                // Removing at the same index each time pulls the tail down, so limit minus index
                // removals clear everything from index on; size 4 with index 3 removes one. When
                // index equals size the loop does not run.
                for (int i = index; i < limit; i++) {
                    tier.remove(index);
                }
            }
        }
    }

    public static File getCurrentFile() {
        StringBuilder builder;
        Iterator segmentIterator;
        Exception e;
        String segment;

        try {
            builder = new StringBuilder();
            // Starts from the root that getExternalStoragePublicDirectory returns, followed by one
            // separator.
            builder.append(Environment.getExternalStoragePublicDirectory(""));
            builder.append(File.separatorChar);
            segmentIterator = pathSegments.iterator();
            while (segmentIterator.hasNext()) {
                segment = (String) segmentIterator.next();
                // The check is case-sensitive and matches on substring, so any segment containing
                // that exact text is dropped.
                if (!StringsKt.contains(segment, "Internal Storage", false)) {
                    builder.append(segment);
                    builder.append(File.separatorChar);
                }
            }
            // With no segments the path ends in two separators; java.io.File normalizes the
            // doubled and trailing separators, so the result is the storage root itself.
            if (pathSegments.isEmpty()) {
                builder.append(File.separatorChar);
            }
            return new File(builder.toString());
        } catch (final Exception e1) {
            e = e1;
            e.printStackTrace();
            return new File("");
        }
    }

    /**
     * The same list as pathSegments: a folder name added here is a segment of the current path.
     * Declared after the static block, so it holds the list made there.
     */
    public static final ArrayList folderNames = pathSegments;

    /**
     * The folder the path segments point at now, as built by getCurrentFile().
     */
    public static File downloadDir() {
        return getCurrentFile();
    }
}
