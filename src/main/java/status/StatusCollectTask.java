package status;

import app.status.StatusRepository;

import async.AsyncContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Repository work queued through ExecutorUtils. Kind 0 collects the WhatsApp statuses into the
 * repository's lists (video statuses, then image statuses); kind 2 clears the tab selection before
 * a tab is closed.
 */
public final class StatusCollectTask implements Function1 {
    public final StatusRepository repository;
    public final int kind;

    public StatusCollectTask(StatusRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((AsyncContext) obj, "p1");
        StatusRepository repository = this.repository;
        switch (this.kind) {
            case 0:
                repository.videoStatuses.postValue(StatusRepository.collectWhatsappStatuses(repository));
                repository.imageStatuses.postValue(StatusRepository.collectBusinessStatuses(repository));
                return Unit.INSTANCE;
            default:
                repository.database.clearSelectedTabs();
                return Unit.INSTANCE;
        }
    }
}
