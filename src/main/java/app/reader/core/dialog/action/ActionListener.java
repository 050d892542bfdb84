package app.reader.core.dialog.action;

/**
 * Told which action of an action dialog was picked; true when it was handled.
 */
public interface ActionListener {
    boolean onAction(int actionId);
}
