/*
 * Base for a suspending lambda that reports its parameter count: the arity is fixed at
 * construction and returned by getArity.
 */
package F9;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class i extends kotlin.coroutines.jvm.internal.ContinuationImpl implements kotlin.jvm.internal.FunctionBase {
    private final int arity;

    public i(int arity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        String strA;
        // Without a completion it prints in lambda form via renderLambdaToString; otherwise it
        // uses the continuation's own toString.
        if (getCompletion() == null) {
            strA = Reflection.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(strA, "renderLambdaToString(...)");
        } else {
            strA = super.toString();
        }
        return strA;
    }
}
