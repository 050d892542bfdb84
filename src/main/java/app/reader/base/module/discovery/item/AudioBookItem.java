package app.reader.base.module.discovery.item;

/**
 * Audio book row of a discovery card, remembering the card's action id.
 */
public class AudioBookItem extends app.book.list.AudioBookItem {
    public final String actionId;

    public AudioBookItem(String actionId) {
        this.actionId = actionId;
    }

    public String getActionId() {
        return actionId;
    }
}
