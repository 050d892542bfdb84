package app.reader.base.fragment;

/**
 * Same as app.facade.click.ItemClickContext.
 */
public interface ItemClickContext extends app.facade.click.ItemClickContext {
}
