/*
 * Drives the finished-downloads page under Robolectric into the PIN-locked private folder and
 * back. The fields completed and folder are filled by the helpers as pages open, and later steps
 * read them, so lockFromFinishedList or awaitFolder must run first. PIN state lives in the
 * "preference_store" preferences: pinIsSet writes a stored PIN and recovery question for
 * returning-user cases, while the first test sets both through the UI. The tests check moving
 * files in and out, opening a locked video in the player, deleting, wrong PINs, locking again on
 * return and recovery by the question's answer.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.activity.PlayerActivity;
import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;
import com.teldeto.allsocial.fastsave.fragment.MainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.download.ui.SearchBottomSheet;
import ui.layout.LoginFormBinding;

/**
 * J12: finished downloads locked in the PIN-protected private folder, reached from the finished
 * list's lock action (the selection bar's Lock or a row menu's "Move to private folder").
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateFolderTest {
    private DownloadsScreen screen;
    /**
     * Set by lockFromFinishedList and read by later checks on the finished list.
     */
    private CompletedFragment completed;
    /**
     * Assigned inside awaitFolder's wait condition and read by pin, privateRow and addToFolder; it
     * holds the folder page most recently found.
     */
    private PinLockFragment folder;

    @Before
    public void setUp() {
        screen = new DownloadsScreen();
        // The downloads folder is made before the app starts, so storeFinished and the move into
        // the folder have a directory to use.
        screen.folder.mkdirs();
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Downloads, the finished page, then the lock action: the selection bar's or the row menu's. */
    private void lockFromFinishedList(String name, boolean rowMenu) {
        // Page 0 of the downloads screen is the finished list.
        screen.openDownloads(screen.find(MainFragment.class), 0);
        completed = screen.find(CompletedFragment.class);
        RecyclerView list = completed.binding.recyclerView;
        screen.await("the finished rows", () -> DownloadsScreen.row(list, name) != null);
        if (rowMenu) {
            // The row's ⋮ icon opens a menu sheet whose list holds the "Move to private folder"
            // entry.
            DownloadsScreen.row(list, name).findViewById(R.id.slide_menu_icon).performClick();
            screen.idle(500);
            SearchBottomSheet sheet = (SearchBottomSheet) screen.main.getSupportFragmentManager().findFragmentByTag("DialogBottomSheetMenu");
            DownloadsScreen.row(sheet.requireView().findViewById(R.id.menuSheetList), "Move to private folder").performClick();
        } else {
            // A long press starts selection mode. The lock action on the selection bar is then
            // reached through the view with id empty_view.
            DownloadsScreen.row(list, name).performLongClick();
            screen.idle(300);
            completed.requireView().findViewById(R.id.empty_view).performClick();
        }
        screen.idle(1000);
    }

    private LoginFormBinding awaitFolder() {
        // The fragment is looked up again on each poll and kept in the field. The wait also needs
        // its view, since the binding's widgets exist only after the view has been created.
        screen.await("the private folder", () -> (folder = (PinLockFragment) screen.main.getSupportFragmentManager()
                .findFragmentByTag("loadPrivate")) != null && folder.getView() != null);
        screen.idle(500);
        return folder.getBinding();
    }

    /** Types a PIN on the folder's keypad. */
    private void pin(String digits) {
        // Each digit is a separate key press on the keypad, looked up by its label.
        for (char digit : digits.toCharArray()) {
            key((ViewGroup) folder.getBinding().pinLockView, String.valueOf(digit)).performClick();
        }
        screen.idle(500);
    }

    /**
     * Depth-first search of the keypad for a Button whose text equals the label. A child is
     * searched first when it is a ViewGroup, and the first match in child order wins. Null comes
     * back when no button carries the label.
     */
    private static Button key(ViewGroup pad, String text) {
        for (int i = 0; i < pad.getChildCount(); i++) {
            View child = pad.getChildAt(i);
            Button found = child instanceof ViewGroup ? key((ViewGroup) child, text) : null;
            // contentEquals compares against the CharSequence from getText() without turning it
            // into a String.
            if (child instanceof Button && text.contentEquals(((Button) child).getText())) {
                return (Button) child;
            } else if (found != null) {
                return found;
            }
        }
        return null;
    }

    private View privateRow(String name) {
        return DownloadsScreen.row(folder.getBinding().recyclerView, name);
    }

    /** Add: the finished videos, one ticked, then Move. */
    private void addToFolder(String name) {
        // The action card opens the add list under the tag "loadAddPrivate".
        folder.getBinding().actionCard.performClick();
        screen.await("the add list", () -> screen.main.getSupportFragmentManager().findFragmentByTag("loadAddPrivate") != null);
        VideoListFragment add = (VideoListFragment) screen.main.getSupportFragmentManager().findFragmentByTag("loadAddPrivate");
        RecyclerView addList = (RecyclerView) add.binding.recyclerView;
        screen.await("the finished videos to add", () -> DownloadsScreen.row(addList, name) != null);
        DownloadsScreen.row(addList, name).performClick();
        // With one row ticked, the action button moves that file into the folder. The wait then
        // needs both the new locked row and the add list closing.
        add.binding.actionButton.performClick();
        screen.await("the locked video", () -> privateRow(name) != null);
        screen.await("the add list to close", () -> screen.main.getSupportFragmentManager().findFragmentByTag("loadAddPrivate") == null);
    }

    /** A returning user who set the PIN 1234 with a recovery question answered "Rexy". */
    private void pinIsSet() {
        // commit() stores the PIN, recovery type, question and answer at once, before the app
        // reads them at start or on reopen.
        screen.app.getSharedPreferences("preference_store", Application.MODE_PRIVATE).edit()
                .putString("dbPin", "1234").putString("passwordRetrieveType", "QuestionAnswer")
                .putString("forgetQuestion", "First pet?").putString("forgetAnswer", "Rexy").commit();
    }

    /** The finished page, with a pending request to show the private folder, comes back to the front. */
    private LoginFormBinding reopenWithFolderRequest() {
        // The flag asks for the folder to be shown, and the pause and resume then bring the page
        // back to the front so the request is acted on.
        screen.app.getSharedPreferences("preference_store", Application.MODE_PRIVATE).edit()
                .putBoolean("showPrivateFolder", true).commit();
        screen.controller.pause().resume();
        return awaitFolder();
    }

    @Test
    public void lockedVideosShowPlayMoveOutAndAreDeleted() throws Exception {
        screen.start();
        // A finished download named Video_one.mp4, 2048 bytes, from the facebook site; its file is
        // checked when it moves.
        File video = screen.storeFinished(1, "Video_one.mp4", 2048, "facebook");
        lockFromFinishedList("Video_one", false);
        LoginFormBinding view = awaitFolder();
        // No PIN is stored yet, so the folder first asks for a new one.
        assertEquals("Choose a PIN", String.valueOf(view.pinTitle.getText()));
        pin("1234");
        assertEquals("Confirm PIN", String.valueOf(view.pinTitle.getText()));
        // A confirm that differs from the first entry is refused with a toast, and the recovery
        // step does not appear.
        pin("4321");
        assertEquals("PIN does not match", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view.recoveryLayout.getVisibility());
        // After the mismatch the PIN is chosen again and then confirmed with the same digits.
        pin("1234");
        pin("1234");
        view.questionInput.setText("First pet?");
        view.answerInput.setText("Rexy");
        view.saveQuestionButton.performClick();
        screen.idle(500);
        // After the recovery question is saved, the locked list is shown.
        assertTrue(view.recyclerView.isShown());

        addToFolder("Video_one");
        // Locking moves the file: the original path is gone and the file now sits in the folder as
        // "Video_one", without its extension.
        assertFalse(video.exists());
        File locked = new File(screen.folder, "Video_one");
        assertTrue(locked.exists());
        privateRow("Video_one").performClick();
        screen.idle(500);
        Intent opened = Shadows.shadowOf(screen.app).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), opened.getComponent().getClassName());
        // A locked video opens in the player with the locked file's absolute path as its url
        // extra.
        assertEquals(locked.getAbsolutePath(), opened.getStringExtra("url"));

        // The row's sheet: Unlock moves the video out, back to the finished list.
        screen.idle(1000);
        privateRow("Video_one").findViewById(R.id.slide_menu_icon).performClick();
        screen.idle(500);
        // The trash view in this row's sheet unlocks the video; a confirm dialog follows and must
        // be accepted.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_trash).performClick();
        screen.idle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        screen.await("the video to move out", () -> privateRow("Video_one") == null);
        // Unlocking puts the file back at its original path and the row back on the finished list.
        assertTrue(video.exists());
        screen.await("the finished row again", () -> DownloadsScreen.row(completed.binding.recyclerView, "Video_one") != null);

        // The video is locked again so the rest of the test covers reopening and deleting.
        addToFolder("Video_one");
        // Back closes the folder; the finished list's options menu opens it again, behind the PIN.
        screen.main.getOnBackPressedDispatcher().onBackPressed();
        screen.await("the folder to close", () -> screen.main.getSupportFragmentManager().findFragmentByTag("loadPrivate") == null);
        screen.main.findViewById(R.id.iv_more_options).performClick();
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        // "Private Folder" is expected as the last entry of the options popup, so it is found by
        // the menu's size minus one.
        android.view.MenuItem entry = popup.getMenu().getItem(popup.getMenu().size() - 1);
        assertEquals("Private Folder", String.valueOf(entry.getTitle()));
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(entry);
        view = awaitFolder();
        // A stored PIN is now set, so reopening asks for it rather than for a new one.
        assertEquals("Enter PIN", String.valueOf(view.pinTitle.getText()));
        pin("1234");
        screen.await("the locked video", () -> privateRow("Video_one") != null);
        privateRow("Video_one").performLongClick();
        screen.idle(300);
        // The long press selects the single locked row, and the toolbar shows the count as "1
        // Selected".
        assertEquals("1 Selected", String.valueOf(view.toolbar.getTitle()));
        view.deleteButton.performClick();
        screen.await("the deleted video to go", () -> privateRow("Video_one") == null);
        assertFalse(video.exists());
        // Deleting from the folder removes the locked file and leaves no file at the original
        // path.
        assertFalse(locked.exists());
    }

    @Test
    public void withAPinTheRowMenuLocksAtOnceAndAWrongPinIsRefused() throws Exception {
        pinIsSet();
        screen.start();
        File video = screen.storeFinished(1, "Video_one.mp4", 2048, "facebook");
        // With a PIN already set, the row menu's lock moves the file at once and the folder page
        // does not open.
        lockFromFinishedList("Video_one", true);
        screen.await("the locked row to leave the list", () -> DownloadsScreen.row(completed.binding.recyclerView, "Video_one") == null);
        assertFalse(video.exists());
        assertNull(screen.main.getSupportFragmentManager().findFragmentByTag("loadPrivate"));

        LoginFormBinding view = reopenWithFolderRequest();
        assertEquals("Enter PIN", String.valueOf(view.pinTitle.getText()));
        pin("1111");
        // A wrong PIN gives a toast and keeps the list hidden.
        assertEquals("Incorrect PIN", ShadowToast.getTextOfLatestToast());
        assertFalse(view.recyclerView.isShown());
        pin("1234");
        screen.await("the locked video", () -> privateRow("Video_one") != null);
        assertTrue(view.recyclerView.isShown());
        // Leaving the app and coming back locks the folder again.
        screen.controller.pause().resume();
        screen.idle(500);
        // After returning, the list is hidden again and the keypad shows, so the PIN is needed
        // anew.
        assertFalse(view.recyclerView.isShown());
        assertTrue(view.pinLayout.isShown());
    }

    @Test
    public void aForgottenPinIsAnsweredByTheRecoveryQuestion() throws Exception {
        pinIsSet();
        screen.start();
        // The finished page must be open before the reopen, since the folder request is handled
        // from that page.
        screen.openDownloads(screen.find(MainFragment.class), 0);
        LoginFormBinding view = reopenWithFolderRequest();
        pin("1111");
        // After one wrong PIN the forgot-PIN link is still hidden; the test enters two more wrong
        // PINs before tapping it.
        assertEquals(View.GONE, view.forgotPinText.getVisibility());
        pin("2222");
        pin("3333");
        view.forgotPinText.performClick();
        screen.idle(300);
        assertTrue(view.recoveryAnswerInput.isShown());
        // "Rex" is only a prefix of the stored answer "Rexy", and it is refused with an error on
        // the answer field.
        view.recoveryAnswerInput.setText("Rex");
        view.confirmButton.performClick();
        assertEquals("Wrong answer", String.valueOf(view.recoveryAnswerLayout.getError()));
        assertFalse(view.recyclerView.isShown());
        view.recoveryAnswerInput.setText("Rexy");
        view.confirmButton.performClick();
        screen.idle(500);
        // The right answer opens the folder without a PIN.
        assertTrue(view.recyclerView.isShown());
    }
}
