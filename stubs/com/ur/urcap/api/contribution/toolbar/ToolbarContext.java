// Stand-in for the host's plug-in API: what a toolbar contribution is created with.
package com.ur.urcap.api.contribution.toolbar;

public interface ToolbarContext {
    ToolbarAPIProvider getAPIProvider();
}
