package app.status;

import async.AsyncContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Repository work off the main thread (ExecutorUtils) for one address of the history screens;
 * kind picks it: 2 the entry leaves the browsing history ("History" tab, the search screen's
 * suggestion options), 0 it leaves the most-visited list (its visit count is cleared).
 */
public final class DeleteByUrlTask implements Function1<AsyncContext<StatusRepository>, Unit> {
    public final StatusRepository repository;
    public final String url;
    public final int kind;

    public DeleteByUrlTask(StatusRepository repository, String url, int kind) {
        this.repository = repository;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public Unit invoke(AsyncContext<StatusRepository> context) {
        if (this.kind == 0) {
            this.repository.database.clearVisitCount(this.url);
        } else {
            this.repository.database.deleteHistory(this.url);
        }
        return Unit.INSTANCE;
    }
}
