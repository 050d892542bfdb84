package app.reader.core.util;

/**
 * Same as app.facade.click.ItemClickContext.
 */
public interface ItemClickContext extends app.facade.click.ItemClickContext {
}
