/*
 * Builds a two-button AlertDialog. A Rate click leaves the app through an ACTION_VIEW intent for
 * the running app's own store listing.
 */
package app.download.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.teldeto.allsocial.fastsave.R;

/**
 * The settings "rate us" dialog: Rate opens the app's Play Store page (the store app, else the
 * web page); Later closes it.
 */
public final class RateUsFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.rate_us_title)
                .setMessage(R.string.rate_us_message)
                .setPositiveButton(R.string.rate_us_rate, (dialog, which) -> openStorePage())
                .setNegativeButton(R.string.rate_us_later, (dialog, which) -> dismiss())
                .create();
    }

    private void openStorePage() {
        // The package name is read from the context when the button is clicked, so the listing
        // always matches the installed build's id.
        String packageName = requireContext().getPackageName();
        try {
            // An installed store app handles the market: scheme. If none can, startActivity throws
            // ActivityNotFoundException, and the same details page is then opened as an https
            // address instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
