package app.ui;

import com.teldeto.allsocial.fastsave.fragment.CompletedFragment;
import com.teldeto.allsocial.fastsave.model.BatchDetailsBucket;

import java.io.File;

import app.instagram.DownloadViewModel;

/**
 * Coroutine body that deletes a batch's file, then deletes its batch record by id.
 */
public final class BatchFileDeleter2 extends F9.i implements M9.p {
    public final BatchDetailsBucket bucket;
    public final CompletedFragment fragment;

    public BatchFileDeleter2(BatchDetailsBucket batchDetailsBucket, CompletedFragment completedFragment, D9.d_2 continuation) {
        super(2, continuation);
        this.bucket = batchDetailsBucket;
        this.fragment = completedFragment;
    }

    @Override
    public final D9.d_2 create(Object obj, D9.d_2 continuation) {
        return new BatchFileDeleter2(this.bucket, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BatchFileDeleter2) create((X9.A_2) obj, (D9.d_2) obj2)).invokeSuspend(y9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        E9.a_2 suspended = E9.a_2.COROUTINE_SUSPENDED;
        ra.l_2.J(obj);
        File file = new File(this.bucket.getVideoPath());
        // The result of delete is not checked, so the batch record is removed whether or not the
        // file is still on disk.
        if (file.exists()) {
            file.delete();
        }
        DownloadViewModel viewModel = this.fragment.getViewModel();
        int id = this.bucket.getId();
        viewModel.repository.batchStore.deleteBatch(id);
        return y9.m_2.a;
    }
}
