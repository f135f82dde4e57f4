/*
 * Holds a toolbar contribution's requested content height, capped at the tab maximum, and rejects
 * changes once locked.
 */
package com.ur.polyscope.toolbar.impl.header;

import com.ur.urcap.api.contribution.toolbar.ToolbarConfiguration;
import com.ur.util.logging.Log;

class ConfigurationImpl implements ToolbarConfiguration {
    private int toolbarHeight = Tab.MAX_TOOLBAR_CONTENT_HEIGHT;
    private boolean lockConfiguration;

    @Override
    public int getToolbarHeight() {
        return toolbarHeight;
    }

    @Override
    public void setToolbarHeight(int desiredHeight) {
        if (!lockConfiguration) {
            // Only an upper bound applies: a request of 700 becomes 604, while 300, zero or a
            // negative value pass through unchanged.
            toolbarHeight = Math.min(Tab.MAX_TOOLBAR_CONTENT_HEIGHT, desiredHeight);
        } else {
            Log.error("Cannot modify after Initialization phase");
        }
    }

    public void lock() {
        lockConfiguration = true;
    }
}
