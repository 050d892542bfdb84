/*
 * Immutable author value pairing a display name with a sort key. Equality and hashing use both
 * strings, which lets Book drop repeated authors through List.contains.
 */
package app.book.model;

public final class Author {
    public final String sortName;
    public final String name;

    public Author(String name, String sortName) {
        this.name = name;
        this.sortName = sortName;
    }

    public boolean equals(Object another) {
        if (another == this) {
            return true;
        } else if (!(another instanceof Author)) {
            return false;
        } else {
            Author other = (Author) another;
            return sortName.equals(other.sortName) && name.equals(other.name);
        }
    }

    public int hashCode() {
        // Adding the two hashes keeps equal authors equal in hash, though swapping name and sort
        // key gives the same value.
        return sortName.hashCode() + name.hashCode();
    }
}
