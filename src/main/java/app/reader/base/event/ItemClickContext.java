package app.reader.base.event;

/**
 * Same as app.facade.click.ItemClickContext.
 */
public interface ItemClickContext extends app.facade.click.ItemClickContext {
}
