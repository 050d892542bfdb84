/*
 * Declares inserting one item of type T at a given position.
 */
package listview.access;

public interface Insertable<T> {

	public void add(final int position, T t);

}
