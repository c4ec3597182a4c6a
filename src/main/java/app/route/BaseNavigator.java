package app.route;

/**
 * Common type of every navigator that AppNavigator registers under a module key.
 */
public interface BaseNavigator {
}
