/*
 * Builds a bottom sheet that previews one post: it shows the author, the text, the display image
 * and the profile picture, and fills a three-column grid with either the post's images or its
 * video streams. The constructor does all the setup in one pass: it looks up each required child
 * view, wires the adapters and listeners, and throws if any view is absent. A second bottom sheet,
 * contentDialog, holds a separate completed layout. showCompletedIfDone switches that layout from
 * its loading state to its finished state once loadedCount equals totalCount. Click, selection and
 * cancel handling is passed to listener objects that each receive this dialog.
 */
package app.download.ui;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DiffItemCallback;
import app.adapter.MediaAdapter;
import app.adapter.MixedListAdapter;
import app.actions2.ObserverCallback;
import app.splash.ClickHandler;
import dialog.DialogBinding;
import callbacks.SeeMoreAction;
import coroutines.CoroutineLaunch;
import listeners.CancelListener;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import ui.layout.CompletedBinding;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.teldeto.allsocial.fastsave.model.twitterGraph.Post;
import com.teldeto.allsocial.fastsave.model.twitterGraph.VideoStream;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns two sheets: itself, holding the post preview, and contentDialog, holding the completed
 * layout built from dialogBinding.
 */
public final class DownloadDialog extends BottomSheetDialog {

    public final DialogBinding binding;

    public final Post post;

    /**
     * Raw list handed to imageAdapter on the image path; it is still empty when the constructor
     * submits it.
     */
    public final ArrayList images;

    public final MediaAdapter imageAdapter;

    public final MixedListAdapter videoAdapter;

    public final CompletedBinding dialogBinding;

    /**
     * Separate sheet whose content view is the root of dialogBinding; this dialog does not show it
     * itself.
     */
    public final BottomSheetDialog contentDialog;
    public static final int INITIAL_STATE = 0;

    public String currentTitle;

    /**
     * Progress counters that showCompletedIfDone compares. The constructor leaves them at zero, so
     * they must be set before that check means anything.
     */
    public int loadedCount = 0;
    public int totalCount = 0;
    public boolean ready = false;
    public int pendingCount = 0;

    /**
     * post must be non-null because its type, lists and text are read at once; activity is used as
     * the Glide request owner and is passed to the download button's click handler.
     */
    public DownloadDialog(Activity activity, Post post) {
        super(activity);
        this.post = post;
        // Inflated with no parent and not attached, so the detached root can be set as this
        // dialog's content view further down.
        View v = getLayoutInflater().inflate(2131558517, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int missingId = 2131361985;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(v, 2131361985);
        if (button != null) {
            missingId = 2131362035;
            MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(v, 2131362035);
            if (checkBox != null) {
                missingId = 2131362439;
                ShapeableImageView profileImageView = (ShapeableImageView) ViewBindings.findChildViewById(v, 2131362439);
                if (profileImageView != null) {
                    missingId = 2131362453;
                    ShapeableImageView displayImageView = (ShapeableImageView) ViewBindings.findChildViewById(v, 2131362453);

                    if (displayImageView != null) {
                        missingId = 2131362910;
                        RecyclerView contentImageView = (RecyclerView) ViewBindings.findChildViewById(v, 2131362910);

                        if (contentImageView != null) {
                            missingId = 2131363218;
                            AppCompatTextView commentCountTextView = (AppCompatTextView) ViewBindings.findChildViewById(v, 2131363218);

                            if (commentCountTextView != null) {
                                missingId = 2131363248;
                                AppCompatTextView shareCountTextView = (AppCompatTextView) ViewBindings.findChildViewById(v, 2131363248);

                                if (shareCountTextView != null) {
                                    missingId = 2131363258;
                                    AppCompatTextView loadingLayoutBinding = (AppCompatTextView) ViewBindings.findChildViewById(v, 2131363258);

                                    if (loadingLayoutBinding != null) {
                                        missingId = 2131363279;
                                        View constraintLayout = ViewBindings.findChildViewById(v, 2131363279);

                                        // Reached only when every lookup succeeded; the inflated
                                        // root must be a ConstraintLayout or the cast below
                                        // throws.
                                        if (constraintLayout != null) {
                                            ConstraintLayout rootLayout = (ConstraintLayout) v;
                                            this.binding = new DialogBinding(rootLayout, button, checkBox, profileImageView, displayImageView, contentImageView, commentCountTextView, loadingLayoutBinding, constraintLayout);
                                            this.videoAdapter = new MixedListAdapter(new DiffItemCallback(3));
                                            this.imageAdapter = new MediaAdapter();
                                            this.images = new ArrayList<>();
                                            this.currentTitle = "";
                                            setContentView(rootLayout);
                                            // The completed layout is inflated on its own and
                                            // placed in contentDialog, so the two sheets have
                                            // separate view trees.
                                            this.dialogBinding = CompletedBinding.inflate(getLayoutInflater());
                                            this.contentDialog = new BottomSheetDialog(getContext());
                                            CompletedBinding completedbinding = this.dialogBinding;
                                            // With a null binding, contentDialog gets a null
                                            // content view instead of throwing here; the later
                                            // null checks on dialogBinding follow the same rule.
                                            RelativeLayout relativeLayout = completedbinding != null ? (RelativeLayout) completedbinding.root : null;
                                            this.contentDialog.setContentView(relativeLayout);
                                            CompletedBinding completedbinding2 = this.dialogBinding;
                                            if (completedbinding2 != null) {
                                                ((AppCompatImageView) completedbinding2.closeButton).setOnClickListener(new SelectionClickListener(this, 1));
                                            }
                                            CompletedBinding completedbinding3 = this.dialogBinding;
                                            if (completedbinding3 != null) {
                                                ((MaterialButton) completedbinding3.doneButton).setOnClickListener(new SelectionClickListener(this, 2));
                                            }
                                            RecyclerView.Adapter adapter;
                                            // Types 0 and 1 take the image path and show the
                                            // select checkbox (visibility 0 is VISIBLE); any other
                                            // type, for example 2, hides it (8 is GONE) and uses
                                            // videoAdapter. Both paths use a three-column grid.
                                            if (this.post.getType() != 0 && this.post.getType() != 1) {
                                                checkBox.setVisibility(8);
                                                contentImageView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                                                adapter = videoAdapter;
                                            } else {
                                                checkBox.setVisibility(0);
                                                contentImageView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                                                adapter = imageAdapter;
                                            }
                                            contentImageView.setAdapter(adapter);
                                            // The same type test, repeated to pick the data source
                                            // that matches the adapter chosen above.
                                            if (this.post.getType() != 0 && this.post.getType() != 1) {
                                                // The streams are shown straight away, then a block
                                                // that receives the same list and this dialog is
                                                // launched on the Default dispatcher, off the main
                                                // thread.
                                                videoAdapter.submitList(this.post.getVideoStreams());
                                                List<VideoStream> videoStreams = this.post.getVideoStreams();
                                                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                                                CoroutineLaunch.launch(CoroutineLaunch.scope(defaultDispatcher), null, new VideoStreamBlock(videoStreams, this), 3);
                                            } else if (this.post.getImageList().size() > 0) {
                                                List<String> imageList = this.post.getImageList();
                                                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                                                CoroutineLaunch.launch(CoroutineLaunch.scope(defaultDispatcher), null, new ImageListBlock(imageList, this), 3);
                                                // Submitted right after the launch, so the grid is
                                                // bound to the images field itself and not to the
                                                // URL list passed to the block.
                                                imageAdapter.submitList(images);
                                            }
                                            loadingLayoutBinding.setText(this.post.getUsername());
                                            commentCountTextView.setText(this.post.getContent());

                                            // The display and profile loads use the same drawable
                                            // as placeholder and error image, so a slow or failing
                                            // URL shows that drawable.
                                            RequestBuilder displayRequest = (RequestBuilder) Glide.with(activity).load(this.post.getDisplayUrl()).placeholder(2131231186);
                                            displayRequest = (RequestBuilder) displayRequest.error(2131231186);
                                            displayRequest.into(displayImageView);

                                            RequestBuilder profileRequest = (RequestBuilder) Glide.with(activity).load(this.post.getProfilePic()).placeholder(2131231186);
                                            profileRequest = (RequestBuilder) profileRequest.error(2131231186);
                                            profileRequest.into(profileImageView);

                                            // The video adapter's activity field receives an
                                            // action bound to this dialog, which links video grid
                                            // events back to it.
                                            videoAdapter.activity = new SeeMoreAction(this, 7);
                                            // The download button starts disabled and at half
                                            // opacity; nothing in this constructor enables it
                                            // again.
                                            button.setEnabled(false);
                                            button.setAlpha(0.5f);
                                            imageAdapter.setExtra(new ObserverCallback(this, 5));
                                            checkBox.setOnClickListener(new SelectionClickListener(this, 0));
                                            // The download click gets both this dialog and the
                                            // activity, so it can use the dialog's state and an
                                            // activity context.
                                            button.setOnClickListener(new ClickHandler(16, this, activity));
                                            setOnCancelListener(new CancelListener(this, 1));
                                            // Returning here is the only way to skip the throw
                                            // below, so every final field is set before the
                                            // constructor completes normally.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; missingId then holds that view's id, which is
        // turned into its resource name for the message.
        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Static and idempotent: it does nothing until the counters match, and calling it again after
     * they match just sets the same state again.
     */
    public static final void showCompletedIfDone(DownloadDialog downloadDialog) {
        // For example, with totalCount 3 and loadedCount 2 nothing changes; at 3 the layout
        // switches. With both still at zero, it switches on the first call.
        if (downloadDialog.loadedCount == downloadDialog.totalCount) {
            CompletedBinding completedbinding = downloadDialog.dialogBinding;
            if (completedbinding != null) {
                // The loading part is hidden (8 is GONE) and the content part is shown (0 is
                // VISIBLE), so only one of the two is visible at a time.
                View loadingLayout = (ConstraintLayout) completedbinding.loadingLayout;
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(8);
                }
            }

            CompletedBinding completedbinding2 = downloadDialog.dialogBinding;
            if (completedbinding2 != null) {
                View completedLayout = (ConstraintLayout) completedbinding2.contentLayout;
                if (completedLayout != null) {
                    completedLayout.setVisibility(0);
                }
            }

            CompletedBinding completedbinding3 = downloadDialog.dialogBinding;
            if (completedbinding3 != null) {
                TextView textView = (AppCompatTextView) completedbinding3.statusText;
                if (textView != null) {
                    textView.setText("");
                }
            }
            // The status, detail and message texts all come from string resources, so they follow
            // the device locale.
            CompletedBinding completedbinding4 = downloadDialog.dialogBinding;
            if (completedbinding4 != null) {
                TextView textView2 = (AppCompatTextView) completedbinding4.statusText;
                if (textView2 != null) {
                    textView2.setText(downloadDialog.getContext().getString(2132017421));
                }
            }
            CompletedBinding completedbinding5 = downloadDialog.dialogBinding;
            if (completedbinding5 != null) {
                TextView textView3 = (AppCompatTextView) completedbinding5.detailText;
                if (textView3 != null) {
                    textView3.setText(downloadDialog.getContext().getString(2132017322));
                }
            }

            CompletedBinding completedbinding6 = downloadDialog.dialogBinding;
            if (completedbinding6 != null) {
                TextView textView4 = (AppCompatTextView) completedbinding6.messageText;
                if (textView4 != null) {
                    textView4.setText(downloadDialog.getContext().getString(2132017323));
                }
            }
            // The completed sheet offers play (SelectionClickListener mode 2).
            CompletedBinding completedbinding7 = downloadDialog.dialogBinding;
            if (completedbinding7 != null) {
                ((View) completedbinding7.doneButton).setVisibility(0);
            }
        }
    }

}
