/*
 * Drives the running MainActivity through DownloadsScreen against a local BackendServer that each
 * test starts fresh. The tests cover sending a feedback report, two cases where no report is sent,
 * browsing hashtags from category to copy and to opening Instagram, the hashtag empty state with
 * the server stopped, and the DP creator from frame choice to saving and sharing. Retrofit's
 * platform is shadowed so its callbacks are posted to the main looper, and screen.idle and
 * screen.await run that looper. Screens the app starts are taken from the started-intent queue and
 * built by next.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.dpcreater.ActivityDpShare;
import com.teldeto.allsocial.fastsave.dpcreater.activity.ActivityDpEditor;
import com.teldeto.allsocial.fastsave.dpcreater.activity.ActivityDpTabs;
import com.teldeto.allsocial.fastsave.dpcreater.activity.ActivityPreview;
import com.teldeto.allsocial.fastsave.fragment.HomeItemsSecondBreak;
import com.teldeto.allsocial.fastsave.hashtag.activity.ActivityHashTag;
import com.teldeto.allsocial.fastsave.hashtag.activity.ActivityHashTagDetails;
import com.teldeto.allsocial.fastsave.hashtag.activity.ActivityHashTagSubCategory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.Executor;

import backend.BackendServer;
import category.CategoryHolder;

/** J15, J23, J24 against the replacement of the app's own backend (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BackendToolsTest.ShadowRetrofitPlatform.class, instrumentedPackages = "retrofit2")
public class BackendToolsTest {
    /** On a device (a Dalvik VM) Retrofit answers on the main thread; here it knows no Android. */
    @Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
    public static class ShadowRetrofitPlatform {
        /**
         * Posting to a main-looper Handler lets Retrofit results arrive only while a test idles
         * the looper, as they would on a device.
         */
        @Implementation
        protected Executor defaultCallbackExecutor() {
            return new Handler(Looper.getMainLooper())::post;
        }
    }

    private DownloadsScreen screen;
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server; tearDown stops it, and a test may also stop it early.
        backend = BackendServer.start();
        // The feedback client is built once per process; each test is a new process to the app.
        app.download.ApiClientHolder.retrofit = null;
        // Starting the activity and then running 1.5 s of the main-looper clock lets its startup
        // work settle before any step.
        screen = new DownloadsScreen();
        screen.start();
        screen.idle(1500);
    }

    @After
    public void tearDown() {
        backend.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    private DownloadOptionsFragment openFeedback() {
        // Moves the home pager to its second page, the one whose HomeItemsSecondBreak tiles hold
        // the Feedback tile.
        screen.find(SearchFragment.class).binding.viewPager.setCurrentItem(1);
        screen.idle(500);
        RecyclerView tiles = BrowserTest.findList(screen.find(HomeItemsSecondBreak.class).requireView());
        // row returns null when no shown tile has that text, and tap would then fail on the null
        // view.
        BrowserTest.tap(tiles, DownloadsScreen.row(tiles, "Feedback"));
        screen.idle(1500);
        // The tile shows the form under the tag "loadFeedback"; the lookup gives null if it was
        // not added.
        return (DownloadOptionsFragment) screen.main.getSupportFragmentManager().findFragmentByTag("loadFeedback");
    }

    /**
     * Robolectric records a started activity without creating it, so this takes the next recorded
     * intent, checks which class it targets and builds that activity from it. Each call uses up
     * one intent from the queue.
     */
    private <T extends Activity> T next(Class<T> type) {
        Intent intent = Shadows.shadowOf(screen.app).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        screen.idle(500);
        return activity;
    }

    @Test
    public void feedbackReachesTheBackend() {
        DownloadOptionsFragment form = openFeedback();
        assertNotNull(form);
        // The report's reasons are eight flags in order; ticking options 2 and 4 sets indices 1
        // and 3, which gives the array checked below.
        form.binding.cbOption2.performClick();
        form.binding.cbOption4.performClick();
        form.binding.etMessage.setText("https://example.org/v/123");
        form.binding.downloadButton.performClick();
        // The post happens off the main thread, so the test waits first for the server to record
        // it and then for the sent toast.
        screen.await("the report", () -> !backend.reports.isEmpty());
        screen.await("the toast", () -> ShadowToast.showedToast(screen.app.getString(R.string.feedback_sent)));
        Map<String, String> report = backend.reports.get(0);
        assertEquals("[false,true,false,true,false,false,false,false]", report.get("reasons"));
        assertEquals("https://example.org/v/123", report.get("message"));
        // The message field is emptied after the report is sent.
        assertEquals("", String.valueOf(form.binding.etMessage.getText()));
    }

    @Test
    public void aTooShortLinkOrNoNetworkPostsNothing() {
        DownloadOptionsFragment form = openFeedback();
        form.binding.etMessage.setText("http://a.b");
        form.binding.downloadButton.performClick();
        screen.idle(1500);
        assertEquals(View.VISIBLE, form.binding.tvError.getVisibility());

        ConnectivityManager cm = (ConnectivityManager) screen.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Capabilities with no transport and no internet capability make the device look offline.
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        form.binding.etMessage.setText("https://example.org/v/123");
        form.binding.downloadButton.performClick();
        screen.idle(1500);
        // The latest dialog must carry the no-internet title, and the server must have received
        // neither attempt.
        assertTrue(DownloadsScreen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(screen.app.getString(R.string.dialog_no_internet_title)));
        assertTrue(backend.reports.isEmpty());
    }

    @Test
    public void hashtagsComeFromTheBackend() {
        screen.main.findViewById(R.id.hashtagButton).performClick();
        screen.idle(1000);
        // The hashtag button starts ActivityHashTag, which next builds from the recorded intent.
        ActivityHashTag categories = next(ActivityHashTag.class);
        RecyclerView list = categories.binding.recyclerView;
        // Categories load asynchronously from the backend, so the test waits for the "Food" row
        // before tapping it.
        screen.await("categories", () -> DownloadsScreen.row(list, "Food") != null);
        BrowserTest.tap(list, DownloadsScreen.row(list, "Food"));
        screen.idle(1000);
        RecyclerView groups = (RecyclerView) next(ActivityHashTagSubCategory.class).binding.recyclerView;
        screen.await("sub-categories", () -> DownloadsScreen.row(groups, "Baking") != null);
        // Both sub-categories are shown, in the order Breakfast then Baking.
        assertEquals("Breakfast Baking", DownloadsScreen.texts(groups));
        BrowserTest.tap(groups, DownloadsScreen.row(groups, "Baking"));
        screen.idle(1000);
        ActivityHashTagDetails details = next(ActivityHashTagDetails.class);
        // The detail screen shows the group's tags, joined here by texts with single spaces.
        assertEquals("#baking #bread #homemade", DownloadsScreen.texts((View) details.binding.tagContainer));

        ClipboardManager clipboard = (ClipboardManager) screen.app.getSystemService(Context.CLIPBOARD_SERVICE);
        ((View) details.binding.fourthActionLayout).performClick();
        // The fourth action copies all the tags and confirms with the "Copied" toast.
        assertEquals("#baking #bread #homemade", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        // Clearing the clipboard means the next check proves the first action copies the tags
        // again.
        clipboard.clearPrimaryClip();
        // A launcher activity is registered for the Instagram package so that resolving its launch
        // intent finds something to start.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.instagram.android");
        ResolveInfo instagram = new ResolveInfo();
        instagram.activityInfo = new ActivityInfo();
        instagram.activityInfo.packageName = "com.instagram.android";
        instagram.activityInfo.name = "com.instagram.mainactivity.MainActivity";
        Shadows.shadowOf(screen.app.getPackageManager()).addResolveInfoForIntent(launcher, instagram);
        ((View) details.binding.firstActionLayout).performClick();
        assertEquals("#baking #bread #homemade", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
        // The first action copies the tags and then starts an activity in the Instagram package.
        assertEquals("com.instagram.android", Shadows.shadowOf(screen.app).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void hashtagsWithTheBackendStoppedShowTheEmptyState() {
        // With the server stopped before the screen opens, the request fails; the screen must show
        // its empty view and hide the loading animation.
        backend.stop();
        screen.main.findViewById(R.id.hashtagButton).performClick();
        screen.idle(1000);
        ActivityHashTag categories = next(ActivityHashTag.class);
        screen.await("the empty state", () -> categories.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals("No hashtags to show", DownloadsScreen.texts(categories.binding.emptyView));
        assertEquals(View.GONE, categories.binding.loadingAnimation.getVisibility());
    }

    @Test
    public void dpCreatorFramesEditPreviewSaveAndShare() throws Exception {
        screen.main.findViewById(R.id.dpButton).performClick();
        screen.idle(1000);
        // The DP button starts ActivityDpTabs, whose tabs are filled from the backend's two
        // categories.
        ActivityDpTabs tabs = next(ActivityDpTabs.class);
        TabLayout tabStrip = tabs.findViewById(R.id.dpTabs);
        screen.await("category tabs", () -> tabStrip.getTabCount() == 2);
        assertEquals("Rings", String.valueOf(tabStrip.getTabAt(0).getText()));
        assertEquals("Borders", String.valueOf(tabStrip.getTabAt(1).getText()));
        // The CategoryHolder fragment's root view is the frame list.
        RecyclerView frames = (RecyclerView) DownloadsScreen.find(tabs.getSupportFragmentManager(), CategoryHolder.class).requireView();
        screen.await("frames", () -> frames.getChildCount() == 2);
        // Tapping the second frame opens the editor, and its link is the server's address plus the
        // frame's image path.
        BrowserTest.tap(frames, frames.getChildAt(1));
        screen.idle(1000);
        ActivityDpEditor editor = next(ActivityDpEditor.class);
        assertEquals(backend.url() + "images/frame_ring_gold.png", editor.link);
        // The frame image loads asynchronously into leftBtn.
        screen.await("the frame", () -> editor.binding.leftBtn.getDrawable() != null);

        // A photo, picked through the picker's result.
        File photo = new File(screen.app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40×40 PNG is written to the cache folder so the picker's result has a real file to
            // point at.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        editor.binding.addImage.performClick();
        // addImage starts an ACTION_GET_CONTENT picker; the result is then handed to the editor
        // with the photo's file Uri, as a picker would return it.
        Intent picker = Shadows.shadowOf(screen.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Shadows.shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        screen.await("the photo", () -> editor.binding.maskView.getDrawable() != null);

        // addText opens an AlertDialog whose custom panel's first child is the text field; the
        // positive button adds the text to rvTexts.
        editor.binding.addText.performClick();
        screen.idle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = (EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        input.setText("Hello");
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screen.idle(300);
        assertTrue(DownloadsScreen.texts(editor.binding.rvTexts).contains("Hello"));

        editor.binding.txtPreview.performClick();
        // The preview starts only after the editor has finished its work, so the queue is peeked,
        // not consumed, until an intent is there; next then consumes it.
        screen.await("the preview", () -> Shadows.shadowOf(screen.app).peekNextStartedActivity() != null);
        ActivityPreview preview = next(ActivityPreview.class);
        ((View) preview.getBinding().imageView).performClick();
        ActivityDpShare share = next(ActivityDpShare.class);
        // The saved copy is expected in the downloads folder under the share screen's file name.
        File saved = new File(screen.folder, new File(share.getFilePath()).getName());
        share.getBinding().downloadButton.performClick();
        assertTrue(saved.length() > 0);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        share.getBinding().shareButton.performClick();
        // Sharing opens a system chooser, not a particular app.
        assertEquals(Intent.ACTION_CHOOSER, Shadows.shadowOf(screen.app).getNextStartedActivity().getAction());
    }
}
