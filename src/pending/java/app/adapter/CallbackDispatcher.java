package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import app.instagram.DownloadViewModel;
import app.instagram.SettingsUpdater;
import app.ui.BrowserFragment;
import app.ui.ResolveVideoUrlsTask;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.bio.activity.ActivityBio;
import com.teldeto.allsocial.fastsave.bio.activity.ActivityBioSubCategory;
import com.teldeto.allsocial.fastsave.captions.activity.ActivityCaptions;
import com.teldeto.allsocial.fastsave.repo.DataRepository$getBioCategoriesHome$type$1;
import com.teldeto.allsocial.fastsave.repo.DataRepository$getBioSubCategoriesHome$type$1;
import com.teldeto.allsocial.fastsave.repo.DataRepository$getCaptionCategoriesHome$type$1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * A single callback type for several jobs. switchId selects the case and fixes what first, second
 * and third must hold. A mismatch fails with ClassCastException in invoke.
 */
public final class CallbackDispatcher implements M9.l_2 {

    /**
     * 0: File, CardItemHolder, MultiTypeAdapter. 1: File, OwnedBindingHolder, MultiTypeAdapter. 2:
     * BrowserFragment, two Strings. 3 and 4: N9.s_2, DownloadViewModel, an activity. Any other
     * value: the captions case.
     */
    public final int switchId;
    public final Object first;
    public final Object second;
    public final Object third;

    public CallbackDispatcher(Object obj, Object obj2, Object obj3, int i) {
        this.switchId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.switchId) {
                case 0:
                    // obj is a Boolean confirmation, and false does nothing. The row returns to
                    // its download state whether or not delete succeeded, and then the adapter
                    // rebinds fully.
                    if (((Boolean) obj).booleanValue()) {
                        File file = (File) this.first;
                        if (file.exists()) {
                            file.delete();
                        }
                        CardItemHolder holder = (CardItemHolder) this.second;

                        ((LinearLayout) holder.binding.fileActionsLayout).setVisibility(View.GONE);
                        ((AppCompatImageView) holder.binding.downloadButton).setVisibility(View.VISIBLE);
                        ((MultiTypeAdapter) this.third).notifyDataSetChanged();
                    }
                    return y9.m_2.a;

                case 1:
                    if (((Boolean) obj).booleanValue()) {
                        File file2 = (File) this.first;
                        if (file2.exists()) {
                            file2.delete();
                        }
                        OwnedBindingHolder holder2 = (OwnedBindingHolder) this.second;

                        ((LinearLayout) holder2.binding.fileActionsLayout).setVisibility(View.GONE);
                        ((AppCompatImageView) holder2.binding.downloadButton).setVisibility(View.VISIBLE);
                        ((MultiTypeAdapter) this.third).notifyDataSetChanged();
                    }
                    return y9.m_2.a;

                case 2:
                    // obj is the list of found video URLs.
                    ArrayList videoUrls = (ArrayList) obj;
                    N9.j.e(videoUrls, "p1");
                    // A non-empty list continues in ResolveVideoUrlsTask. Note the argument order:
                    // second is passed before third.
                    if (!videoUrls.isEmpty()) {
                        androidx.lifecycle.t_2 scope = androidx.lifecycle.X_2.g((BrowserFragment) this.first);
                        ea.d_2 defaultDispatcher = X9.K_2.c;
                        String str = (String) this.third;
                        BrowserFragment fragment = (BrowserFragment) this.first;
                        String str2 = (String) this.second;
                        X9.C_2.p(scope, defaultDispatcher, new ResolveVideoUrlsTask(fragment, videoUrls, str2, str, null), 2);
                    } else {
                        // An empty list ends the load: token cleared, failure toast, progress
                        // hidden, timer cancelled.
                        BrowserFragment fragment2 = (BrowserFragment) this.first;
                        fragment2.getClass();

                        // csrfToken is static, so clearing it affects every BrowserFragment.
                        BrowserFragment.csrfToken = "";
                        FragmentActivity requireActivity = fragment2.requireActivity();
                        N9.j.d(requireActivity, "requireActivity(...)");

                        String faildToLoad = fragment2.getString(R.string.faild_to_load);
                        N9.j.d(faildToLoad, "getString(...)");

                        Toast.makeText(requireActivity, faildToLoad, Toast.LENGTH_SHORT).show();
                        fragment2.setProgressVisible(false);
                        fragment2.loadingTimer.cancel();

                    }
                    return y9.m_2.a;

                case 3: {
                    // Cases 3 and 4 and the default share one shape: read a bundled JSON asset,
                    // parse it to a list, store it in first's t, then pass a SettingsUpdater with
                    // mode 0, 1 or 2 to H8.d_2.b.
                    H8.a_2 asyncContext = (H8.a_2) obj;
                    N9.j.e(asyncContext, "p1");

                    DownloadViewModel downloadViewModel = (DownloadViewModel) this.second;
                    // The result is unused. The call throws if repository is null.
                    downloadViewModel.repository.getClass();
                    ActivityBio activityBio = (ActivityBio) this.third;
                    InputStream open = activityBio.getAssets().open("bios_catagery.json");
                    N9.j.d(open, "open(...)");
                    Charset charset = V9.a_2.a;
                    Reader inputStreamReader = new InputStreamReader(open, charset);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                    String readText;
                    // The reader is passed to g_2.j on both paths, with the error before it
                    // propagates or with null after a successful read.
                    try {
                        readText = com.bumptech.glide.d_2.r(bufferedReader);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            android.support.v4.media.session.g_2.j(bufferedReader, e);
                        }
                    }
                    android.support.v4.media.session.g_2.j(bufferedReader, null);
                    Object b = new Z5.m_2().d(readText, new DataRepository$getBioCategoriesHome$type$1().b);
                    N9.j.d(b, "fromJson(...)");

                    // The list is stored before the updater is created, so the updater can read it
                    // from the same N9.s_2.
                    List hostWrapper = (List) b;
                    ((N9.s_2) this.first).t = hostWrapper;

                    H8.d_2.b(asyncContext, new SettingsUpdater(downloadViewModel, (N9.s_2) this.first, 0));
                    return y9.m_2.a;
                }

                case 4: {
                    H8.a_2 asyncContext2 = (H8.a_2) obj;
                    N9.j.e(asyncContext2, "p1");

                    DownloadViewModel downloadViewModel2 = (DownloadViewModel) this.second;
                    downloadViewModel2.repository.getClass();
                    ActivityBioSubCategory activityBioSubCategory = (ActivityBioSubCategory) this.third;
                    // Same flow as case 3, with bios_data.json and updater mode 1.
                    InputStream open2 = activityBioSubCategory.getAssets().open("bios_data.json");
                    N9.j.d(open2, "open(...)");
                    Charset charset2 = V9.a_2.a;
                    Reader inputStreamReader2 = new InputStreamReader(open2, charset2);
                    BufferedReader bufferedReader2 = new BufferedReader(inputStreamReader2, 8192);
                    String readText2;
                    try {
                        readText2 = com.bumptech.glide.d_2.r(bufferedReader2);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            android.support.v4.media.session.g_2.j(bufferedReader2, e);
                        }
                    }
                    android.support.v4.media.session.g_2.j(bufferedReader2, null);
                    Object b2 = new Z5.m_2().d(readText2, new DataRepository$getBioSubCategoriesHome$type$1().b);
                    N9.j.d(b2, "fromJson(...)");
                    List parseWrapper = (List) b2;
                    ((N9.s_2) this.first).t = parseWrapper;
                    H8.d_2.b(asyncContext2, new SettingsUpdater(downloadViewModel2, (N9.s_2) this.first, 1));
                    return y9.m_2.a;
                }

                default: {
                    H8.a_2 asyncContext3 = (H8.a_2) obj;
                    N9.j.e(asyncContext3, "p1");

                    DownloadViewModel downloadViewModel3 = (DownloadViewModel) this.second;

                    downloadViewModel3.repository.getClass();
                    ActivityCaptions activityCaptions = (ActivityCaptions) this.third;
                    // The default serves every other switchId, with main-cat.json and updater mode
                    // 2.
                    InputStream open3 = activityCaptions.getAssets().open("main-cat.json");
                    N9.j.d(open3, "open(...)");
                    Charset charset3 = V9.a_2.a;
                    Reader inputStreamReader3 = new InputStreamReader(open3, charset3);
                    BufferedReader bufferedReader3 = new BufferedReader(inputStreamReader3, 8192);
                    String readText3;
                    try {
                        readText3 = com.bumptech.glide.d_2.r(bufferedReader3);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            android.support.v4.media.session.g_2.j(bufferedReader3, e);
                        }
                    }
                    android.support.v4.media.session.g_2.j(bufferedReader3, null);
                    Object b3 = new Z5.m_2().d(readText3, new DataRepository$getCaptionCategoriesHome$type$1().b);
                    N9.j.d(b3, "fromJson(...)");

                    List wrapHost = (List) b3;
                    ((N9.s_2) this.first).t = wrapHost;
                    H8.d_2.b(asyncContext3, new SettingsUpdater(downloadViewModel3, (N9.s_2) this.first, 2));
                    return y9.m_2.a;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves invoke unwrapped.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions (e.g. from asset reading) through invoke unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as-is. The return type lets
        // callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
