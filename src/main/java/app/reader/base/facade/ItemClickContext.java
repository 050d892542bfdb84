package app.reader.base.facade;

/**
 * Same as app.facade.click.ItemClickContext.
 */
public interface ItemClickContext extends app.facade.click.ItemClickContext {
}
