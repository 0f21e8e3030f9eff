package app.download.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.teldeto.allsocial.fastsave.R;

import app.factory.NavigationTask;

/**
 * The exit sheet shown by back on an empty home screen (tag "DialogExitBottomSheet"): Exit clears
 * the cache and closes the app, Cancel and back only close the sheet.
 */
public final class ExitBottomSheet extends BottomSheetDialogFragment {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.getOnBackPressedDispatcher().addCallback(this, new NavigationTask(10, this, false));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return inflater.inflate(R.layout.exit_sheet, group, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.findViewById(R.id.exitButton).setOnClickListener(new CacheClearClickListener(this, 0));
        view.findViewById(R.id.cancelButton).setOnClickListener(new CacheClearClickListener(this, 1));
    }
}
