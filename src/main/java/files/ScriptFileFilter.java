package files;

import java.io.File;
import java.io.FileFilter;

/**
 * Picks files from a folder listing; kind picks which.
 * Kind 4: the site scripts (".js" files) of the app's Documents folder.
 */
public final class ScriptFileFilter implements FileFilter {
    public final int kind;

    public ScriptFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file) {
        switch (kind) {
            case 4:
            default:
                return file.isFile() && file.getName().endsWith(".js");
        }
    }
}
