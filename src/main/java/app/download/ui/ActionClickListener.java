/*
 * Turns taps on BatchDownloadFragment's controls into actions, with kind fixed at construction
 * choosing the branch for the listener's whole life. The share and copy branches read the
 * fragment's title at click time. The selection branches swap which of the two select/deselect
 * labels is shown before calling setAllSelected, so the visible label always offers the opposite
 * of the state just applied.
 */
package app.download.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import viewbinding.BindingHolder;

/**
 * Click handler for BatchDownloadFragment: kind 0 shares the title, 1 copies it, 2 selects all, and any
 * other value deselects all.
 */
public final class ActionClickListener implements View.OnClickListener {

  /**
   * Chosen once per instance, so one class serves several views by creating a separate listener
   * for each kind.
   */
  public final int kind;
  public final BatchDownloadFragment owner;

  public ActionClickListener(BatchDownloadFragment videoSelectSheet, int kind) {
    this.kind = kind;
    this.owner = videoSelectSheet;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0: {
        BatchDownloadFragment videoSelectSheet = this.owner;
        FragmentActivity requireActivity = videoSelectSheet.requireActivity();
        String str = videoSelectSheet.title;
        // A missing title is sent as an empty string, so the shared text extra is never null.
        if (str == null) {
          str = "";
        }
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", requireActivity.getString(2132017202));
        intent.setFlags(402653184);
        intent.putExtra("android.intent.extra.TEXT", str);
        // Wrapping the intent in a chooser makes the system show the app picker on every share
        // instead of reusing a default app.
        requireActivity.startActivity(Intent.createChooser(intent, "Choose one"));
        return;
      }
      case 1: {
        BatchDownloadFragment videoSelectSheet = this.owner;
        Context requireActivity = videoSelectSheet.requireActivity();
        String str = videoSelectSheet.title;
        if (str == null) {
          str = "";
        }
        try {
          Object systemService = requireActivity.getSystemService("clipboard");
          // getSystemService may return null or an unexpected type, and either case leaves the
          // clipboard untouched; any exception thrown in this block is swallowed.
          ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
          ClipData newPlainText = ClipData.newPlainText("label", str);
          if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(newPlainText);
          }
        } catch (Exception unused) {
        }
        // The confirmation toast is shown even when the copy did not happen.
        FragmentActivity requireActivity2 = videoSelectSheet.requireActivity();
        String string = videoSelectSheet.getString(2132017284);
        Toast.makeText(requireActivity2, string, 0).show();
        return;
      }
      case 2: {
        BatchDownloadFragment videoSelectSheet = this.owner;
        AppCompatTextView appCompatTextView;
        AppCompatTextView appCompatTextView2;
        BindingHolder binding = videoSelectSheet.binding;
        // With no binding the label changes are skipped, but setAllSelected still runs.
        if (binding != null && (appCompatTextView = (AppCompatTextView) binding.tvSelectAll) != null) {
          // 8 is View.GONE and 0 is View.VISIBLE, so select-all hides and deselect-all appears.
          appCompatTextView.setVisibility(8);
        }
        BindingHolder binding2 = videoSelectSheet.binding;
        if (binding2 != null && (appCompatTextView2 = (AppCompatTextView) binding2.tvDeselectAll) != null) {
          appCompatTextView2.setVisibility(0);
        }
        videoSelectSheet.setAllSelected(true);
        return;
      }
      default: {
        BatchDownloadFragment videoSelectSheet = this.owner;
        AppCompatTextView appCompatTextView;
        AppCompatTextView appCompatTextView2;
        BindingHolder binding3 = videoSelectSheet.binding;
        if (binding3 != null && (appCompatTextView = (AppCompatTextView) binding3.tvDeselectAll) != null) {
          appCompatTextView.setVisibility(8);
        }
        BindingHolder binding4 = videoSelectSheet.binding;
        if (binding4 != null && (appCompatTextView2 = (AppCompatTextView) binding4.tvSelectAll) != null) {
          appCompatTextView2.setVisibility(0);
        }
        videoSelectSheet.setAllSelected(false);
        return;
      }
    }
  }
}
