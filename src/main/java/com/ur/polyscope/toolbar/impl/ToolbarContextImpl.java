/*
 * Gives toolbar contributions their API provider, resolved through the injected Provider at each
 * getAPIProvider call rather than once at construction.
 */
package com.ur.polyscope.toolbar.impl;

import com.ur.urcap.api.contribution.toolbar.ToolbarAPIProvider;
import com.ur.urcap.api.contribution.toolbar.ToolbarContext;

import javax.inject.Inject;
import javax.inject.Provider;

public class ToolbarContextImpl implements ToolbarContext {
	private final Provider<ToolbarAPIProvider> api;

	@Inject
	public ToolbarContextImpl(Provider<ToolbarAPIProvider> api) {
		this.api = api;
	}

	@Override
	public ToolbarAPIProvider getAPIProvider() {
		return api.get();
	}

}
