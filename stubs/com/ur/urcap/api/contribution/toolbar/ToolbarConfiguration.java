// Stand-in for the host's plug-in API: the toolbar height a contribution asks for.
package com.ur.urcap.api.contribution.toolbar;

public interface ToolbarConfiguration {
    int getToolbarHeight();

    void setToolbarHeight(int height);
}
