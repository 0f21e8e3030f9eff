package storage;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Reads the WhatsApp status folders for StatusRepository. listFiles gives the video statuses and
 * listBucketedFiles the image statuses of one folder, as absolute paths, newest first.
 */
public final class StatusFiles {
    public final Context context;

    public StatusFiles(Context context) {
        this.context = context;
    }

    public static List<String> listFiles(File dir) {
        return list(dir, new String[]{".mp4"});
    }

    public static List<String> listBucketedFiles(File dir) {
        return list(dir, new String[]{".jpg", ".jpeg", ".png"});
    }

    // A missing or unreadable folder gives an empty list.
    private static List<String> list(File dir, String[] extensions) {
        ArrayList<String> paths = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) {
            return paths;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : files) {
            String name = file.getName().toLowerCase();
            for (String extension : extensions) {
                if (file.isFile() && name.endsWith(extension)) {
                    paths.add(file.getAbsolutePath());
                    break;
                }
            }
        }
        return paths;
    }
}
