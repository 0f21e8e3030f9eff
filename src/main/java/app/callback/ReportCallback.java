package app.callback;

import android.widget.Toast;

import com.teldeto.allsocial.fastsave.R;

import app.ui.DownloadOptionsFragment;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the feedback post: a toast, and after a successful post the form is cleared. Nothing
 * is shown once the form has left its activity.
 */
public final class ReportCallback implements Callback<ResponseBody> {
    public final DownloadOptionsFragment fragment;

    public ReportCallback(DownloadOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!this.fragment.isAdded()) {
            return;
        }
        if (response.isSuccessful()) {
            Toast.makeText(this.fragment.requireContext(), R.string.feedback_sent, Toast.LENGTH_SHORT).show();
            DownloadOptionsFragment.resetInputs(this.fragment);
        } else {
            Toast.makeText(this.fragment.requireContext(), R.string.feedback_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (this.fragment.isAdded()) {
            Toast.makeText(this.fragment.requireContext(), R.string.feedback_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
