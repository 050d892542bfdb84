/*
 * Declares a single call through which an object binds itself to a list via ListViewAccess.
 */
package listview.access;

public abstract interface Attachable {

    public abstract void attachTo(ListViewAccess listviewaccess);
}
