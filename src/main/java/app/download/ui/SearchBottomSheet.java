/*
 * Shows a bottom sheet menu built from a fixed list of nine MenuItems and then pruned by flags on
 * the DownloadViewModel. onCreateView binds the required views, and onViewCreated builds and
 * filters the list, hands it to a MultiTypeAdapter and sets the title from the view model.
 * onResume tells the BrowserFragment tagged loadWebView that this overlay has resumed.
 */
package app.download.ui;

import app.ui.BrowserFragment;
import app.dispatch2.FragmentWhatsappBinding;
import app.click.ActionClickListener;
import app.factory.FragmentViewModelInitializer;
import app.factory.LazyFactory;
import app.instagram.DownloadViewModel;
import app.splash.MultiTypeAdapter;

import android.app.Dialog;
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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.teldeto.allsocial.fastsave.model.MenuItems;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class SearchBottomSheet extends BottomSheetDialogFragment {

	public FragmentWhatsappBinding binding;
	public final Object viewModel;

	public SearchBottomSheet() {
		this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentViewModelInitializer(4, this, new LazyFactory(this, 14)));
	}

	@Override
	public final void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		Dialog dialog = getDialog();
		Window window = dialog != null ? dialog.getWindow() : null;
		WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
		if (attributes != null) {
			// The changed attributes are written back with setAttributes, which applies the new
			// animation to the dialog's window.
			attributes.windowAnimations = 2132082976;
			Dialog dialog2 = getDialog();
			Window window2 = dialog2 != null ? dialog2.getWindow() : null;
			if (window2 != null) {
				window2.setAttributes(attributes);
			}
		}
	}

	@Override
	public final Dialog onCreateDialog(Bundle bundle) {
		BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
		dialog.getBehavior().setState(3);
		dialog.setCanceledOnTouchOutside(true);
		return dialog;
	}

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		// i tracks the ID being looked up, so the exception below names the first view that was
		// not found.
		View inflate = layoutInflater.inflate(2131558457, viewGroup, false);
		int i = 2131361956;
		AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131361956);
		if (appCompatTextView != null) {
			ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
			i = 2131362529;
			View separatorView = ViewBindings.findChildViewById(inflate, 2131362529);
			if (separatorView != null) {
				i = 2131362835;
				AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362835);
				if (appCompatImageView != null) {
					i = 2131362918;
					RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362918);
					if (recyclerView != null) {
						i = 2131363279;
						View footerView = ViewBindings.findChildViewById(inflate, 2131363279);
						if (footerView != null) {
							this.binding = new FragmentWhatsappBinding(constraintLayout, appCompatTextView, separatorView, appCompatImageView, recyclerView, footerView, 4);
							return constraintLayout;
						}
					}
				}
			}
		}
		String resourceName = inflate.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onResume() {
		// requireActivity throws when the sheet is detached; the browser fragment is notified
		// before super.onResume runs.
		FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
		Fragment fragment = fragmentManager.findFragmentByTag("loadWebView");
		if (fragment instanceof BrowserFragment) {
			((BrowserFragment) fragment).onOverlayResumed();
		}
		super.onResume();
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		FragmentWhatsappBinding binding = this.binding;
		if (binding != null) {
			((AppCompatImageView) binding.headerIcon).setBackgroundResource(2131100469);
		}
		// Each entry holds a label string, an icon resource and an integer; the list starts with
		// nine entries at indices 0 to 8.
		ArrayList arrayList = new ArrayList();
		arrayList.add(new MenuItems(getString(2132017706), Integer.valueOf(2131231165), Integer.valueOf(10)));
		arrayList.add(new MenuItems(getString(2132017726), Integer.valueOf(2131231100), Integer.valueOf(10)));
		arrayList.add(new MenuItems(getString(2132017522), Integer.valueOf(2131231159), Integer.valueOf(11)));
		arrayList.add(new MenuItems(getString(2132017774), Integer.valueOf(2131231047), Integer.valueOf(6)));
		arrayList.add(new MenuItems(getString(2132017517), Integer.valueOf(2131231143), Integer.valueOf(9)));
		arrayList.add(new MenuItems(getString(2132017286), Integer.valueOf(2131231123), Integer.valueOf(4)));
		arrayList.add(new MenuItems(getString(2132017844), Integer.valueOf(2131231119), Integer.valueOf(20)));
		arrayList.add(new MenuItems(getString(2132017739), Integer.valueOf(2131230911), Integer.valueOf(8)));

		arrayList.add(new MenuItems(getString(2132017294), Integer.valueOf(2131230906), Integer.valueOf(7)));
		// Each remove takes an int index on this raw ArrayList, so it removes by position and
		// shifts later entries down. primaryMode leaves 8 entries; secondaryMode's remove(1) then
		// remove(6) drops original entries 1 and 7; otherwise remove(7) runs before remove(0) so
		// index 7 still means original entry 7, leaving originals 1 to 6 and 8.
		if (getViewModel().primaryMode) {
			arrayList.remove(1);
		} else if (getViewModel().secondaryMode) {
			arrayList.remove(1);
			arrayList.remove(6);
		} else {
			arrayList.remove(7);
			arrayList.remove(0);
		}
		boolean extendedMenu = getViewModel().extendedMenu;
		// Removing 5 before 4 keeps both indices counted from before either removal, so the two
		// adjacent entries at 4 and 5 go; after primaryMode that is originals 5 and 6.
		if (!extendedMenu) {
			arrayList.remove(5);
			arrayList.remove(4);
		}
		// limitedMenu changes the header icon's visibility and drops whatever sits at index 6
		// after the earlier removals.
		if (getViewModel().limitedMenu) {
			FragmentWhatsappBinding binding2 = this.binding;
			if (binding2 != null) {
				((AppCompatImageView) binding2.headerIcon).setVisibility(8);
			}
			arrayList.remove(6);
		}
		if (arrayList.size() == 9) {
			arrayList.remove(7);
		}
		// compactMenu removes index 5 in primaryMode or 4 otherwise, then index 1; the higher
		// index goes first so index 1 is not shifted.
		if (getViewModel().compactMenu) {
			FragmentWhatsappBinding binding3 = this.binding;
			if (binding3 != null) {
				((AppCompatImageView) binding3.headerIcon).setVisibility(8);
			}
			if (getViewModel().primaryMode) {
				arrayList.remove(5);
			} else {
				arrayList.remove(4);
			}
			arrayList.remove(1);
		}
		FragmentWhatsappBinding binding4 = this.binding;
		// The adapter and DispatchLambda receive this same filtered list, so adapter positions
		// match positions in the list the lambda holds.
		if (binding4 != null) {
			((RecyclerView) binding4.recyclerView).setAdapter(new MultiTypeAdapter(arrayList,
					new DispatchLambda(0, arrayList, this), 5));
		}
		FragmentWhatsappBinding binding5 = this.binding;
		if (binding5 != null) {
			((AppCompatTextView) binding5.titleText).setText(getViewModel().title);
		}
		FragmentWhatsappBinding binding6 = this.binding;
		if (binding6 != null) {
			((AppCompatImageView) binding6.headerIcon).setOnClickListener(new ActionClickListener(this, 12));
		}
	}

	/**
	 * The first call creates the lazy view model; later calls return the same instance.
	 */
	public final DownloadViewModel getViewModel() {
		return (DownloadViewModel) ((Lazy) this.viewModel).getValue();
	}
}
