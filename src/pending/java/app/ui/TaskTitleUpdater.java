package app.ui;

import com.teldeto.allsocial.fastsave.fragment.InProgressFragment;
import com.teldeto.allsocial.fastsave.model.VideoDownloadItems;

import app.instagram.DownloadViewModel;

/**
 * Coroutine step that sets the view-model title from the name in the task's file info.
 */
public final class TaskTitleUpdater extends F9.i implements M9.p {
    public final VideoDownloadItems items;
    public final InProgressFragment fragment;

    public TaskTitleUpdater(InProgressFragment inProgressFragment, VideoDownloadItems videoDownloadItems, D9.d_2 continuation) {
        super(2, continuation);
        this.fragment = inProgressFragment;
        this.items = videoDownloadItems;
    }

    @Override
    public final D9.d_2 create(Object obj, D9.d_2 continuation) {
        return new TaskTitleUpdater(this.fragment, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TaskTitleUpdater) create((X9.A_2) obj, (D9.d_2) obj2)).invokeSuspend(y9.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        E9.a_2 coroutineSingletons = E9.a_2.COROUTINE_SUSPENDED;
        ra.l_2.J(obj);
        DownloadViewModel viewModel = this.fragment.getViewModel();
        K6.c_2 task = this.items.getTask();
        // The title stays empty when there is no task, no file info, or no name. updateTitle is
        // still called in that case, so the title is always overwritten.
        String str = "";
        if (task != null) {
            Q6.h_2 fileInfo = task.E;
            String str2 = fileInfo != null ? fileInfo.a : null;
            if (str2 != null) {
                str = V9.e_2.x0(str2, ".", "");
            }
        }
        viewModel.updateTitle(str, false);
        return y9.m_2.a;
    }
}
