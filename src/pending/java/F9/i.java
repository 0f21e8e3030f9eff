package F9;

import N9.j;
import N9.t_2;
import N9.u_2;

public abstract class i extends c_2 implements N9.h_2 {
    private final int arity;

    public i(int arity, D9.d_2 continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // With no completion, the lambda rendering from u_2.a is used. Otherwise the superclass
        // text is used.
        String strA;
        if (getCompletion() == null) {
            t_2.a.getClass();
            strA = u_2.a(this);
            j.d(strA, "renderLambdaToString(...)");
        } else {
            strA = super.toString();
        }
        return strA;
    }
}
