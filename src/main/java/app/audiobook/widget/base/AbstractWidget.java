/*
 * Empty abstract base type that declares no fields or methods.
 */
package app.audiobook.widget.base;

public abstract class AbstractWidget {
}
