/*
 * One listener class serves all the picker's buttons; the kind given at construction picks the
 * branch for every click. The home and save branches work on state shared through statics,
 * StoragePaths' current path and the Breadcrumbs container, so they act on whatever folder the
 * picker shows at click time. The folder sheet branch hands its views to other listeners, which
 * create the folder or dismiss the sheet.
 */
package app.splash;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldeto.allsocial.fastsave.R;
import com.teldeto.allsocial.fastsave.activity.ChangeDownloadLocationActivity;

import ads.PreferenceStore;
import ads.StoragePaths;
import app.binding.ActivityPreviewBinding;

/**
 * The download-location picker's buttons: 0 the home icon (back to the root folder), 1 the new
 * folder sheet, 2 save (the shown folder becomes "downloadLocation" and the picker closes), any
 * other the back arrow (closes the picker).
 */
public final class LocationClickListener implements View.OnClickListener {
    public final ChangeDownloadLocationActivity activity;
    public final int kind;

    public LocationClickListener(ChangeDownloadLocationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ChangeDownloadLocationActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // With no path segments the home icon does nothing, which also keeps get(0) from
                // running on an empty list.
                if (!StoragePaths.pathSegments.isEmpty()) {
                    // Every breadcrumb after the root goes, then the picker reloads the root.
                    if (Breadcrumbs.container != null && Breadcrumbs.container.getChildCount() > 1) {
                        // Removes from index 1 to the end, e.g. four crumbs gives removeViews(1,
                        // 3) and leaves only the root crumb; the guard skips the call when the
                        // root is alone.
                        Breadcrumbs.container.removeViews(1, Breadcrumbs.container.getChildCount() - 1);
                    }
                    activity.invoke(StoragePaths.pathSegments.get(0), true);
                }
                return;
            case 1: {
                BottomSheetDialog sheet = new BottomSheetDialog(activity);
                View root = activity.getLayoutInflater().inflate(R.layout.new_folder_sheet, null, false);
                // The one binding is handed to both sheet buttons, so the create button can read
                // the typed name and the cancel button can reach the same fields.
                ActivityPreviewBinding binding = new ActivityPreviewBinding(root,
                        root.findViewById(R.id.folderNameInput), root.findViewById(R.id.folderNameLayout), null, null, 10);
                sheet.setContentView(root);
                root.findViewById(R.id.createFolderButton).setOnClickListener(new ActionClickListener(binding, activity, sheet, 1));
                root.findViewById(R.id.cancelFolderButton).setOnClickListener(new ClickHandler(3, sheet, binding));
                sheet.show();
                return;
            }
            case 2: {
                // Save stores the folder shown now, as StoragePaths reports it, not any tapped
                // row.
                String folder = StoragePaths.getCurrentFile().getAbsolutePath();
                ((PreferenceStore) activity.preferences.getValue()).putString("downloadLocation", folder);
                Toast.makeText(activity, activity.getString(R.string.download_location_saved), Toast.LENGTH_SHORT).show();
                activity.finish();
                return;
            }
            default:
                activity.finish();
                return;
        }
    }
}
