/*
 * Bottom-sheet dialog fragment that shows items from a DownloadViewModel in a RecyclerView and
 * passes state to a BrowserFragment found under the tag loadWebView. onCreateView inflates the
 * layout and builds binding0. onViewCreated then starts the repository work, attaches the adapter,
 * observes liveItems and wires three ActionClickListener2 instances. onResume, onDismiss, loadUrl
 * and setLoading each look up the browser fragment and skip the call if it is absent.
 */
package app.download.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.teldeto.allsocial.fastsave.R;

import java.util.ArrayList;

import app.binding.ActivityPreviewBinding;
import utils.ExecutorUtils;
import app.factory.FragmentViewModelInitializer;
import app.factory.LazyFactory;
import app.factory.NavigationTask;
import app.instagram.DownloadViewModel;
import app.instagram.LiveDataObserver;
import cache.SettingsCacheFile;
import app.splash.ContextSupplier;
import app.splash.DelegatingObserver;
import app.splash.MultiTypeAdapter;
import app.status.StatusRepository;
import app.ui.BrowserFragment;
import app.ui.BottomSheetClickHandler;

public final class DownloadSheetFragment extends BottomSheetDialogFragment {
    /**
     * Typed Object but holds the kotlin.Lazy built in the constructor; getPresenter casts it back.
     */
    public final Object viewModelLazy;
    public final kotlin.Lazy presenterLazy;
    public final MultiTypeAdapter adapter;
    /**
     * FormatSheetBuilder reads its size.
     */
    public ArrayList items;
    /**
     * Set in onCreateView and null before then, so each use checks it first.
     */
    public ActivityPreviewBinding binding0;

    public DownloadSheetFragment() {
        super();
        ContextSupplier contextSupplier = new ContextSupplier(this, 2);
        this.presenterLazy = kotlin.LazyKt.lazy(contextSupplier);
        LazyFactory lazyFactory = new LazyFactory(this, 15);
        // LazyThreadSafetyMode.NONE does no locking, so the view model must be first read from a
        // single thread.
        this.viewModelLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentViewModelInitializer(1, this, lazyFactory));
        this.items = new ArrayList();
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(10, false);
        multiTypeAdapter.items = new ArrayList();
        this.adapter = multiTypeAdapter;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Dialog dialog = getDialog();
        Window window;
        WindowManager.LayoutParams layoutParams;
        // The window animation is set only when both the dialog and its window exist; otherwise
        // nothing changes.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            layoutParams = window.getAttributes();
        } else {
            layoutParams = null;
        }
        if (layoutParams != null) {
            layoutParams.windowAnimations = R.style.DialogAnimation;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        androidx.activity.OnBackPressedDispatcher onBackPressedDispatcher;
        super.onCreate(bundle);
        // Registered with this fragment as lifecycle owner, so the back callback is removed when
        // the fragment is destroyed.
        NavigationTask navigationTask = new NavigationTask(16, this, false);
        androidx.activity.ComponentActivity activity = getActivity();
        if (activity != null && (onBackPressedDispatcher = activity.getOnBackPressedDispatcher()) != null) {
            onBackPressedDispatcher.addCallback(this, navigationTask);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        onCreateDialog.setOnShowListener(new DialogShowListener(this));
        return onCreateDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.activity_preview, viewGroup, false);
        // i2 always holds the id being checked, so the exception below names the first view that
        // is missing.
        int i2 = R.id.button;
        ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.button);
        if (constraintLayout != null) {
            i2 = R.id.close;
            AppCompatImageView imageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.close);
            if (imageView != null) {
                i2 = R.id.download_btn;
                AppCompatImageView imageView2 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.download_btn);
                if (imageView2 != null) {
                    i2 = R.id.format;
                    MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.format);
                    if (materialButton != null) {
                        i2 = R.id.qualityList;
                        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.qualityList);
                        if (recyclerView != null) {
                            i2 = R.id.videoLabel;
                            AppCompatTextView textView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.videoLabel);
                            if (textView != null) {
                                ConstraintLayout root = (ConstraintLayout) inflate;
                                this.binding0 = new ActivityPreviewBinding(
                                        root,
                                        imageView,
                                        imageView2,
                                        materialButton,
                                        recyclerView,
                                        8
                                );
                                return root;
                            }
                        }
                    }
                }
            }
        }

        // Reached when any required child is missing; if close is absent, i2 is R.id.close and its
        // resource name is in the message.
        String resName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // The browser fragment is told before super.onDismiss runs; with no activity or no
        // matching fragment only the superclass call happens.
        if (getActivity() != null) {
            Fragment d2 = null;
            FragmentManager fragmentManager = null;
            FragmentActivity loadWebView = getActivity();
            if (loadWebView != null) {
                fragmentManager = loadWebView.getSupportFragmentManager();
            }

            if (fragmentManager != null) {
                d2 = fragmentManager.findFragmentByTag("loadWebView");
            }

            BrowserFragment browserFragment = null;
            // instanceof also rejects null and any other fragment type stored under the same tag.
            if (d2 instanceof BrowserFragment) {
                browserFragment = (BrowserFragment) d2;
            }

            if (browserFragment != null) {
                browserFragment.onSheetDismissed();
            }
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void onResume() {
        // Same lookup as onDismiss; the browser fragment is notified before super.onResume.
        if (getActivity() != null) {
            Fragment d2 = null;
            FragmentManager fragmentManager = null;
            FragmentActivity activity = getActivity();
            if (activity != null) {
                fragmentManager = activity.getSupportFragmentManager();
            }

            if (fragmentManager != null) {
                d2 = fragmentManager.findFragmentByTag("loadWebView");
            }

            BrowserFragment browserFragment = null;
            if (d2 instanceof BrowserFragment) {
                browserFragment = (BrowserFragment) d2;
            }

            if (browserFragment != null) {
                browserFragment.onSheetResumed();
            }
        }
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        DownloadViewModel presenter = getPresenter();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "getViewLifecycleOwner(...)");
        // getClass here and on the repository only forces a null check before use.
        presenter.getClass();
        LiveDataObserver observer = new LiveDataObserver(lifecycleOwner, presenter, 1);
        StatusRepository repository = presenter.repository;
        repository.getClass();
        BottomSheetClickHandler statusListener = new BottomSheetClickHandler(7, repository, observer);

        // The repository and a BottomSheetClickHandler wrapping the view-lifecycle observer are
        // handed to ExecutorUtils together.
        ExecutorUtils.execute(repository, statusListener);

        MultiTypeAdapter adapter = this.adapter;
        ActivityPreviewBinding binding = this.binding0;
        if (binding != null) {
            ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        }

        // Observed with the view lifecycle owner, so updates stop after the view is destroyed;
        // SheetCallback mode 0 handles each value.
        androidx.lifecycle.LiveData selectedItem = getPresenter().liveItems;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        SheetCallback callback = new SheetCallback(this, 0);
        selectedItem.observe(viewLifecycleOwner, new DelegatingObserver(4, callback));

        // Codes 0, 1 and 2 select dismiss, clear-and-share and the activity-guarded callback in
        // ActionClickListener2.
        ActivityPreviewBinding binding2 = this.binding0;
        if (binding2 != null) {
            ((AppCompatImageView) binding2.closeIcon).setOnClickListener(new ActionClickListener2(this, 0));
        }
        ActivityPreviewBinding binding3 = this.binding0;
        if (binding3 != null) {
            ((MaterialButton) binding3.actionButton).setOnClickListener(new ActionClickListener2(this, 1));
        }
        ActivityPreviewBinding binding4 = this.binding0;
        if (binding4 != null) {
            ((AppCompatImageView) binding4.actionIcon).setOnClickListener(new ActionClickListener2(this, 2));
        }

        // The click handler is stored in the adapter's data field after the recycler has been
        // given the adapter.
        SettingsCacheFile mItemClickListener = new SettingsCacheFile(this, 7);
        adapter.getClass();
        adapter.data = mItemClickListener;
    }

    /**
     * Reads viewModelLazy, creating the view model on the first call; presenterLazy is not touched
     * here.
     */
    public final DownloadViewModel getPresenter() {
        return (DownloadViewModel) ((kotlin.Lazy) this.viewModelLazy).getValue();
    }

    /**
     * Does nothing when the activity is gone or no BrowserFragment is tagged loadWebView.
     */
    public final void loadUrl(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "url");
        Fragment d2 = null;
        FragmentManager fm = null;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            fm = activity.getSupportFragmentManager();
        }
        if (fm != null) {
            d2 = fm.findFragmentByTag("loadWebView");
        }
        BrowserFragment browserFragment = null;
        if (d2 instanceof BrowserFragment) {
            browserFragment = (BrowserFragment) d2;
        }
        if (browserFragment != null) {
            browserFragment.loadUrl(str);
        }
    }

    /**
     * Unlike loadUrl, any exception from the lookup or from the browser fragment is printed and
     * swallowed.
     */
    public final void setLoading(boolean z) {
        try {
            Fragment d2 = null;
            FragmentManager fm = null;
            FragmentActivity activity = getActivity();
            if (activity != null) {
                fm = activity.getSupportFragmentManager();
            }
            if (fm != null) {
                d2 = fm.findFragmentByTag("loadWebView");
            }
            BrowserFragment browserFragment = null;
            if (d2 instanceof BrowserFragment) {
                browserFragment = (BrowserFragment) d2;
            }
            if (browserFragment != null) {
                browserFragment.setLoading(z);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
