/*
 * Runs one of two activity callbacks, chosen by the constructor. Kind 0 inflates a preview layout
 * into a bottom sheet for a FacebookFragment, loads an image from `value`, fills in the title,
 * link, name and a decoded file name, and wires the sheet's rows and its button to listeners that
 * share one N9.s_2 instance. Kind 1 decides, from media permission, the `value` flag and the
 * network state, whether to ask for permission, open Wi-Fi settings, ask for mobile data or
 * enqueue the download on a MainFragment. The five fields are typed Object because each kind
 * stores different things in them.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.teldeto.allsocial.fastsave.fragment.MainFragment;
import com.teldeto.allsocial.fastsave.model.GeneralVideoInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ads.DownloadUtils;
import app.util.ActivityUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.binding.ActivityPreviewBinding;
import ui.layout.ToolbarScreenBinding;

public final class DownloadDialogAction implements Function1 {
    /**
     * 0 selects the preview sheet; invoke treats any other value, such as 1, as the download
     * decision.
     */
    public final int kind;


    /**
     * The field names don't match what this form stores: the title goes into `fragment`, the link
     * into `videoInfo`, the fragment into `ref`, and the URL used for the image and the file name
     * into `value`.
     */
    public DownloadDialogAction(String na, FacebookFragment fragPar, String videoUrl, String titleA, String videoLink) {
        this.kind = 0;
        this.networkType = na;
        this.ref = fragPar;
        this.value = videoUrl;
        this.fragment = titleA;
        this.videoInfo = videoLink;
    }

    /**
     * Stores the Boolean flag, the network state string, the target fragment, the video entry and
     * a BooleanRef owned by the caller that records whether a prompt has already been shown.
     */
    public DownloadDialogAction(Boolean value, String str, MainFragment mainFragment, GeneralVideoInfo generalVideoInfo, Ref.BooleanRef flagRef) {
        this.kind = 1;
        this.value = value;
        this.networkType = str;
        this.fragment = mainFragment;
        this.videoInfo = generalVideoInfo;
        this.ref = flagRef;
    }

    @Override
    public final Object invoke(Object obj) {
        String cacheStr;
        switch (this.kind) {
            case 0: {
            final Activity activityRef = (Activity) obj;
            Intrinsics.checkNotNullParameter(activityRef, "isLive");
            // This one instance, carrying networkType in its field t, goes to both row listeners
            // and the button listener below.
            N9.s_2 yLocalRef = new N9.s_2(0);
            cacheStr = networkType;
            yLocalRef.t = cacheStr;
            cacheStr = Environment.getExternalStorageDirectory().getAbsolutePath();
            // A folder under the external storage root, handed to the button listener together
            // with the file name.
            String filePathStr = cacheStr.concat("/Download/All Videos Downloader/");
            final FacebookFragment instancePlaceholder = (FacebookFragment) ref;

            final LayoutInflater inflater = instancePlaceholder.getLayoutInflater();
            // The layout is inflated with a null parent and not attached; its root must be a
            // ConstraintLayout or the cast fails.
            final View infLayout = inflater.inflate(2131558493, (ViewGroup) null, false);
            final ConstraintLayout layout2 = (ConstraintLayout) infLayout;

            // Each id is recorded before its lookup so a missing view can be reported by name.
            int buttonBindable = 2131361985;
            final MaterialButton btn4 = ViewBindings.findChildViewById(infLayout, buttonBindable);
            if ((btn4 != null)) {
                buttonBindable = 2131362453;
                final ShapeableImageView imageView1 = ViewBindings.findChildViewById(infLayout, buttonBindable);
                if ((imageView1 != null)) {
                    buttonBindable = 2131362520;
                    final LinearLayout layout3 = ViewBindings.findChildViewById(infLayout, buttonBindable);
                    if ((layout3 != null)) {
                        buttonBindable = 2131362521;
                        final LinearLayout layout5 = ViewBindings.findChildViewById(infLayout, buttonBindable);
                        if ((layout5 != null)) {
                            buttonBindable = 2131362815;
                            // These three views are only checked for presence, and the binding
                            // built below does not keep them.
                            boolean cond = ((AppCompatTextView) ViewBindings.findChildViewById(infLayout, buttonBindable)) != null;
                            if (cond) {
                                buttonBindable = 2131362816;
                                cond = ((AppCompatTextView) ViewBindings.findChildViewById(infLayout, buttonBindable)) != null;
                                if (cond) {
                                    buttonBindable = 2131363064;
                                    cond = ((AppCompatTextView) ViewBindings.findChildViewById(infLayout, buttonBindable)) != null;
                                    if (cond) {
                                        buttonBindable = 2131363147;
                                        final AppCompatTextView tvLink = ViewBindings.findChildViewById(infLayout, buttonBindable);
                                        if ((tvLink != null)) {
                                            buttonBindable = 2131363148;
                                            final AppCompatTextView tvName = ViewBindings.findChildViewById(infLayout, buttonBindable);
                                            if ((tvName != null)) {
                                                final AppCompatTextView tvTitle = ViewBindings.findChildViewById(infLayout, 2131363259);
                                                if ((tvTitle != null)) {
                                                    final AppCompatTextView tvLocal8 = ViewBindings.findChildViewById(infLayout, 2131363260);
                                                    if ((tvLocal8 != null)) {
                                                        final View spaceView = ViewBindings.findChildViewById(infLayout, 2131363279);
                                                        if ((spaceView != null)) {
                                                            final ActivityPreviewBinding newBinding = new ActivityPreviewBinding(layout2, btn4, imageView1, layout3, layout5, tvLink, tvName, tvTitle, tvLocal8, spaceView);
                                                            final BottomSheetDialog sheetDialog = new BottomSheetDialog(activityRef);
                                                            sheetDialog.setContentView((View) layout2);
                                                            // The sheet is shown before the image loads and
                                                            // before the texts are set, so they fill in while it
                                                            // is visible.
                                                            sheetDialog.show();
                                                            final RequestManager glideRequestManager = Glide.with(activityRef.getApplicationContext());
                                                            // `value` must hold a String here; the application
                                                            // context ties the Glide request to the app's
                                                            // lifetime rather than to this activity's.
                                                            final RequestBuilder imageInfo0 = glideRequestManager.load(Uri.parse((String) value));
                                                            final RequestBuilder imageInfo1 = (RequestBuilder) imageInfo0.l(2131231070);
                                                            imageInfo1.into(imageView1);
                                                            final ToolbarScreenBinding fragBinding = instancePlaceholder.binding;
                                                            // With no binding this becomes the text "null",
                                                            // which String.valueOf gives for a null object.
                                                            String leadingZeroLetter = String.valueOf((fragBinding != null) ? ((AppCompatEditText) fragBinding.urlInput).getText() : null);
                                                            // The result of checking the URL input against
                                                            // "fb.watch" only decides whether the file name is
                                                            // decoded.
                                                            cond = V9.e_2.Z(leadingZeroLetter, "fb.watch", false);
                                                            if (cond) {
                                                                cacheStr = FacebookFragment.getFileNameFromUrl((String) value);
                                                            } else {
                                                                cacheStr = FacebookFragment.getFileNameFromUrl((String) value);
                                                                // The five replacements decode the escapes for
                                                                // colon, slash, question mark, equals and ampersand,
                                                                // in that order; for example "a%3Fb%3D1%26c%3D2"
                                                                // becomes "a?b=1&c=2", while other escapes such as
                                                                // %20 stay as they are.
                                                                final Pattern pattern = Pattern.compile("%3A");
                                                                Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                                                                Intrinsics.checkNotNullParameter(cacheStr, "input");
                                                                final Matcher colonMatcher = pattern.matcher(cacheStr);
                                                                cacheStr = colonMatcher.replaceAll(":");
                                                                Intrinsics.checkNotNullExpressionValue(cacheStr, "replaceAll(...)");
                                                                final Pattern pattern1 = Pattern.compile("%2F");
                                                                Intrinsics.checkNotNullExpressionValue(pattern1, "compile(...)");
                                                                final Matcher slashMatcher = pattern1.matcher(cacheStr);
                                                                cacheStr = slashMatcher.replaceAll("/");
                                                                Intrinsics.checkNotNullExpressionValue(cacheStr, "replaceAll(...)");
                                                                final Pattern pattern2 = Pattern.compile("%3F");
                                                                Intrinsics.checkNotNullExpressionValue(pattern2, "compile(...)");
                                                                final Matcher questionMatcher = pattern2.matcher(cacheStr);
                                                                cacheStr = questionMatcher.replaceAll("?");
                                                                Intrinsics.checkNotNullExpressionValue(cacheStr, "replaceAll(...)");
                                                                final Pattern pattern3 = Pattern.compile("%3D");
                                                                Intrinsics.checkNotNullExpressionValue(pattern3, "compile(...)");
                                                                final Matcher equalMatcher = pattern3.matcher(cacheStr);
                                                                cacheStr = equalMatcher.replaceAll("=");
                                                                Intrinsics.checkNotNullExpressionValue(cacheStr, "replaceAll(...)");
                                                                final Pattern pattern4 = Pattern.compile("%26");
                                                                Intrinsics.checkNotNullExpressionValue(pattern4, "compile(...)");
                                                                final Matcher ampersandMatcher = pattern4.matcher(cacheStr);
                                                                cacheStr = ampersandMatcher.replaceAll("&");
                                                                Intrinsics.checkNotNullExpressionValue(cacheStr, "replaceAll(...)");
                                                            }
                                                            // The raw or decoded file name is shown here and is
                                                            // also passed to the button listener below.
                                                            tvLocal8.setText((CharSequence) cacheStr);
                                                            final String title = (String) fragment;
                                                            tvTitle.setText((CharSequence) title);
                                                            // Despite its name, the flag is true for an empty
                                                            // `value`. The link text is set only when `value` is
                                                            // not empty, and the name text shows the title only
                                                            // when networkType is not empty.
                                                            boolean isDownloadable = Intrinsics.areEqual(value, "");
                                                            String videoName = (String) videoInfo;
                                                            if ((isDownloadable ^ true)) {
                                                                tvLink.setText((CharSequence) videoName);
                                                            }
                                                            isDownloadable = Intrinsics.areEqual(networkType, "");
                                                            if (isDownloadable ^ true) {
                                                                tvName.setText((CharSequence) title);
                                                            }
                                                            // Each row listener gets the binding, a text, the
                                                            // shared instance and a string; the last argument, 0
                                                            // or 1, tells the two rows apart.
                                                            final OptionClickListener infoListener = new OptionClickListener(newBinding, videoName, yLocalRef, (String) value, 0);
                                                            layout3.setOnClickListener((View.OnClickListener) infoListener);
                                                            final OptionClickListener infoListener2 = new OptionClickListener(newBinding, title, yLocalRef, networkType, 1);
                                                            layout5.setOnClickListener((View.OnClickListener) infoListener2);
                                                            // The button listener gets the folder, the file
                                                            // name, the fragment, the shared instance and the
                                                            // dialog.
                                                            final BottomSheetClickListener sheetClickListener = new BottomSheetClickListener(filePathStr, cacheStr, instancePlaceholder, yLocalRef, sheetDialog);
                                                            btn4.setOnClickListener((View.OnClickListener) sheetClickListener);
                                                            return Unit.INSTANCE;
                                                        }
                                                        else {
                                                            buttonBindable = 2131363279;
                                                        }
                                                    }
                                                    else {
                                                        buttonBindable = 2131363260;
                                                    }
                                                }
                                                else {
                                                    buttonBindable = 2131363259;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returns null; buttonBindable then holds that view's id, so
            // the message names the view that is missing.
            final Resources res = infLayout.getResources();
            final String resName = res.getResourceName(buttonBindable);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
            }
            default: {
            final Activity fromActivityRef = (Activity) obj;

            final boolean permissionGranted = DownloadUtils.hasMediaPermissions(fromActivityRef);
            // Every branch below except the permission request calls equals on this string, so it
            // must not be null there.
            final String netState = networkType;
            final Ref.BooleanRef finRef = (Ref.BooleanRef) ref;
            final Boolean callVal2 = (Boolean) value;
            final MainFragment mainFrag = (MainFragment) fragment;
            final GeneralVideoInfo videoInfo2 = (GeneralVideoInfo) videoInfo;

            // Without media permission, only the request is made, and NetworkPermissionCallback
            // receives the activity and every stored value.
            if (!permissionGranted) {
                ActivityUtils.requestNetworkAccess(fromActivityRef, new NetworkPermissionCallback(fromActivityRef, callVal2, netState, mainFrag, videoInfo2, finRef));
            } else if (!Intrinsics.areEqual(callVal2, Boolean.TRUE)) {
                if (!netState.equals("wifi") && !netState.equals("mobileData")) {
                    final FragmentActivity requiredActivity = mainFrag.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requiredActivity, "requireActivity(...)");
                    ActivityUtils.openWifiSettings(requiredActivity);
                } else {
                    mainFrag.enqueueDownload(videoInfo2);
                }
            } else if (netState.equals("wifi")) {
                mainFrag.enqueueDownload(videoInfo2);
            } else if (netState.equals("mobileData")) {
                // The caller owns the BooleanRef, so later calls that share it skip the prompt
                // once it is true; WifiResultHandler with kind 1 receives the fragment and the
                // entry.
                if (!finRef.element) {
                    ActivityUtils.requestMobileData(fromActivityRef, new WifiResultHandler(mainFrag, videoInfo2, 1));
                    finRef.element = true;
                }
            } else if (!finRef.element) {
                ActivityUtils.openWifiSettings(fromActivityRef);
                finRef.element = true;
            }
            return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 0: the URL string used for the image and the file name, also tested for emptiness; kind
     * 1: the Boolean flag compared with TRUE.
     */
    public final Object value;

    /**
     * Kind 0: the first constructor argument, stored in the shared instance and tested for
     * emptiness; kind 1: the network state, "wifi", "mobileData" or anything else.
     */
    public final String networkType;

    /**
     * Kind 0: the FacebookFragment; kind 1: the caller's BooleanRef.
     */
    public final Object ref;

    /**
     * Kind 0: the title String; kind 1: the MainFragment.
     */
    public final Object fragment;

    /**
     * Kind 0: the link String; kind 1: the GeneralVideoInfo to enqueue.
     */
    public final Object videoInfo;
}
