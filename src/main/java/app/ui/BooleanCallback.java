package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The answer callback of a yes/no dialog whose answer changes nothing: kind 0 is the file
 * location dialog of the downloads list, kind 1 the browser's notice sheet (its OK button).
 */
public final class BooleanCallback implements Function1<Boolean, Unit> {
    public final int kind;

    public BooleanCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Boolean answer) {
        return Unit.INSTANCE;
    }
}
