/*
 * Holds one award read from a server reply: its name, its count and its multiple. The popup shows
 * the multiple as an "x" badge only when it is above 1.
 */
package app.readday;

public class AwardItem {
    public int count;
    public String name;
    public int multiple;
    public void setType(int type) {
    }
    public int getCount() {
        return count;
    }

    public int getMultiple() {
        return multiple;
    }

    public String getName() {
        return name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setName(String name) {
        this.name = name;
    }


}
