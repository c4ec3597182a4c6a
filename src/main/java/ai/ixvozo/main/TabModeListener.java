package ai.ixvozo.main;

import ai.ixvozo.main.widget.TabMode;

/**
 * Implemented by whatever owns the tabs, so that a caller can switch the tab mode without knowing
 * the concrete container.
 */
public interface TabModeListener {
    // Method for switching tab modes
    void setTabMode(TabMode tabMode);
}
