/*
 * An empty class whose only constructor takes no arguments and sets no state.
 */
package app.channel.tab.loader;

public class TabPlaceholder {

    public TabPlaceholder(){
    }
}
