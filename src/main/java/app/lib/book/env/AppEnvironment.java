package app.lib.book.env;

/**
 * The book library's name for the app environment; same instance as
 * {@link app.env.core.init.AppEnvironment#getInstance()}.
 */
public class AppEnvironment extends app.env.core.init.AppEnvironment {
}
