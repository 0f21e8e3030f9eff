/*
 * Keeps one fixed and one assignable static f_2, and boxes an int into a new Integer.
 */
package F9;

public abstract class g_2 {
    public static f_2 b;
    public static final f_2 a = new f_2(null, null, null);

    public static final Integer a(int i) {
        return new Integer(i);
    }
}
