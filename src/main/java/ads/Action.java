/*
 * A callback that takes no arguments and returns nothing, run through execute().
 */
package ads;

public interface Action {

    public void execute();
}
