package app.ui;

import app.instagram.DownloadViewModel;
import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;
import com.teldeto.allsocial.fastsave.model.VideoDetailsBucket;

/**
 * Applies a rename chosen in CompletedFragment to the stored record of the selected video.
 */
public final class UpdateVideoNameTask extends F9.i implements M9.p {
    public final CompletedFragment fragment;
    public final String newName;
    public final String newPath;

    public UpdateVideoNameTask(CompletedFragment fragment, String newName, String newPath, D9.d_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.newName = newName;
        this.newPath = newPath;
    }

    @Override
    public final D9.d_2 create(Object value, D9.d_2 continuation) {
        return new UpdateVideoNameTask(this.fragment, this.newName, this.newPath, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        UpdateVideoNameTask task = (UpdateVideoNameTask) create(scope, (D9.d_2) continuation);
        y9.m_2 unit = y9.m_2.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        E9.a_2 suspended = E9.a_2.COROUTINE_SUSPENDED;
        ra.l_2.J(result);
        CompletedFragment fragment = this.fragment;
        DownloadViewModel viewModel = fragment.getViewModel();
        VideoDetailsBucket selectedBucket = fragment.selectedBucket;
        // With no selected bucket, the id passed is 0. The caller builds the path from the old
        // folder and newName.
        viewModel.renameVideo(selectedBucket != null ? selectedBucket.getId() : 0, this.newName, this.newPath, 0L, false);
        return y9.m_2.a;
    }
}
