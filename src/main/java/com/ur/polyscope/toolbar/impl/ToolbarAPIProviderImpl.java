/*
 * Hands out the system, user interface and application APIs by reading them from URCapAPIFacade on
 * every call, keeping no references itself.
 */
package com.ur.polyscope.toolbar.impl;

import com.ur.urcap.api.contribution.toolbar.ToolbarAPIProvider;
import com.ur.urcap.api.domain.ApplicationAPI;
import com.ur.urcap.api.domain.SystemAPI;
import com.ur.urcap.api.domain.URCapAPIFacade;
import com.ur.urcap.api.domain.UserInterfaceAPI;

import javax.inject.Singleton;

@Singleton
public class ToolbarAPIProviderImpl implements ToolbarAPIProvider {

	@Override
	public SystemAPI getSystemAPI() {
		return URCapAPIFacade.getSystemAPI();
	}

	@Override
	public UserInterfaceAPI getUserInterfaceAPI() {
		return URCapAPIFacade.getURCapAPI().getInstallationAPIProvider().getUserInterfaceAPI();
	}

	@Override
	public ApplicationAPI getApplicationAPI() {
		// The application API handed out is the program API from the program API provider.
		return URCapAPIFacade.getURCapAPI().getProgramAPIProvider().getProgramAPI();
	}

}
