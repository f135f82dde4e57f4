// Stand-in for the host's plug-in API: the APIs a toolbar contribution may use.
package com.ur.urcap.api.contribution.toolbar;

import com.ur.urcap.api.domain.ApplicationAPI;
import com.ur.urcap.api.domain.SystemAPI;
import com.ur.urcap.api.domain.UserInterfaceAPI;

public interface ToolbarAPIProvider {
    SystemAPI getSystemAPI();

    UserInterfaceAPI getUserInterfaceAPI();

    ApplicationAPI getApplicationAPI();
}
