package app.ui;

/**
 * Every kind returns the same unit value. Here kind only tells instances apart and has no other
 * effect.
 */
public final class EmptyCallback implements M9.a_2 {
    public final int kind;

    public EmptyCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return y9.m_2.a;
            case 1:
                return y9.m_2.a;
            case 2:
                return y9.m_2.a;
            case 3:
                return y9.m_2.a;
            case 4:
                return y9.m_2.a;
            default:
                return y9.m_2.a;
        }
    }
}
