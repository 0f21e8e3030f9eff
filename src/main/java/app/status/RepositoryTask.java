package app.status;

import async.AsyncContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Repository work run off the main thread (ExecutorUtils), picked by kind, for the history and
 * bookmark screens' "clear" questions: 1 empties the most-visited list, 3 deletes every bookmark,
 * 4 deletes the whole browsing history.
 */
public final class RepositoryTask implements Function1<AsyncContext<StatusRepository>, Unit> {
    public final StatusRepository repository;
    public final int kind;

    public RepositoryTask(StatusRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Unit invoke(AsyncContext<StatusRepository> context) {
        switch (this.kind) {
            case 1:
                this.repository.database.clearVisitCounts();
                break;
            case 3:
                this.repository.database.deleteAllBookmarks();
                break;
            default:
                this.repository.database.deleteAllHistory();
                break;
        }
        return Unit.INSTANCE;
    }
}
