/*
 * Named tag that may sit under a parent tag. getOrCreate interns tags in a shared static map so
 * equal tags resolve to one instance, which is what makes the reference comparison of parents in
 * equals hold for cached tags.
 */
package app.book.model;

import java.util.HashMap;

public final class Tag {
    public static final HashMap<Tag, Tag> tagCache =
            new HashMap<Tag, Tag>();

    public final Tag parent;
    public final String name;

    public Tag(Tag parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    public static Tag getOrCreate(Tag parent, String name) {
        if (name == null) {
            // A null or blank name adds no level and returns the parent as is, which may be null.
            return parent;
        }
        name = name.trim();
        if (name.length() == 0) {
            return parent;
        }
        final Tag tag = new Tag(parent, name);
        final Tag res = tagCache.get(tag);
        if (res != null) {
            return res;
        }
        tagCache.put(tag, tag);
        return tag;
    }


    public boolean equals(Object another) {
        if (this == another) {
            return true;
        }

        if (!(another instanceof Tag)) {
            return false;
        }

        Tag other = (Tag) another;

        // Parents are compared by reference, so two equal-looking tags match only if their parents
        // are the same instance.
        return parent == other.parent && name.equals(other.name);
    }

    public int hashCode() {
        if (parent == null) {
            return name.hashCode();
        } else {
            // The parent's hash covers its whole chain, so the sum reflects every level of the
            // path.
            return parent.hashCode() + name.hashCode();
        }
    }
}
