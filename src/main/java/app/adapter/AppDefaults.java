/*
 * Holds one shared DiffItemCallback, built with argument 1 when the class is loaded.
 */
package app.adapter;

public abstract class AppDefaults {
    public static final DiffItemCallback defaultFactory = new DiffItemCallback(1);
}
