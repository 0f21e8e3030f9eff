/*
 * Process-wide static state shared by listeners and screens: item lists, a running click counter,
 * a thumbnail and a selected index. Fields are public and callers read and replace them directly.
 */
package ads;

import android.graphics.Bitmap;

import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

import java.util.ArrayList;
import java.util.List;

public abstract class SharedState {

    public static ArrayList selectedItems;

    static {
        // Lists for fields declared further down are created here. Java runs static initializers
        // in text order, and those later declarations have no initializer of their own, so these
        // assignments stand.
        selectedItems = new ArrayList();
        copiedItems = new ArrayList();
        recentItems = new ArrayList();
        historyItems = new ArrayList();
        downloadItems = new ArrayList();
        favoriteItems = new ArrayList();
    }

    public static ArrayList copiedItems;
    public static ArrayList recentItems;
    public static List<VideoDetailsBucket> historyItems;
    public static ArrayList downloadItems;
    public static List favoriteItems;
    /**
     * Starts at 0 and is raised by one on many taps in the click listeners.
     */
    public static int clickCount;
    public static Bitmap thumbnail;
    public static int selectedIndex;
}
