/*
 * Collects every registered SwingToolbarService from the OSGi registry at init, wraps each in a
 * Tab with the shared toolbar context and authorizer plus an error handler and exception logger,
 * and gives the tabs to the TabbedToolbarView. Tabs are built only inside init; add and remove
 * only change the kept list.
 */
package com.ur.polyscope.toolbar.impl;

import com.ur.polyscope.toolbar.impl.header.Tab;
import com.ur.polyscope.toolbar.impl.header.TabbedToolbarView;
import com.ur.polyscope.urcaps.ExceptionLogger;
import com.ur.polyscope.urcaps.URCapErrorHandler;
import com.ur.swing.BundleClassAuthorizer;
import com.ur.urcap.api.contribution.toolbar.ToolbarContext;
import com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarService;
import com.ur.util.logging.Log;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.osgi.framework.BundleContext;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;

public class URCapToolbarContributionsWeaver {
	private TabbedToolbarView panel;
	private final ToolbarContext context;
	private final Provider<URCapErrorHandler> urCapErrorHandlerProvider;
	private final BundleClassAuthorizer authorizer;
	private final Provider<ExceptionLogger> exceptionLoggerProvider;
	/**
	 * The order of this list is the order of the tabs.
	 */
	private List<SwingToolbarService> toolbarContributionServices = new ArrayList<SwingToolbarService>();

	@Inject
	public URCapToolbarContributionsWeaver(TabbedToolbarView panel, ToolbarContext context, Provider<URCapErrorHandler> urCapErrorHandlerProvider,
			BundleClassAuthorizer authorizer, Provider<ExceptionLogger> exceptionLoggerProvider) {
		this.panel = panel;
		this.context = context;
		this.urCapErrorHandlerProvider = urCapErrorHandlerProvider;
		this.exceptionLoggerProvider = exceptionLoggerProvider;
		this.authorizer = authorizer;
	}

	public void init(BundleContext bundleContext) {
		try {
			// A null filter matches every service registered under SwingToolbarService.
			for (ServiceReference<SwingToolbarService> ref : bundleContext.getServiceReferences(SwingToolbarService.class, null)) {
				SwingToolbarService service = bundleContext.getService(ref);
				addToolbarContributionService(service);
			}
			// Called once after all found services are added, so the view gets one complete set of
			// tabs.
			panel.initTabs(convertToTabs(toolbarContributionServices));
		} catch (InvalidSyntaxException e) {
			Log.error("Unexpected OSGi error", e);
		}
	}

	private Iterable<Tab> convertToTabs(List<SwingToolbarService> toolbarContributionServices) {
		List<Tab> result = new ArrayList<Tab>();
		for (SwingToolbarService each : toolbarContributionServices) {
			result.add(createTab(each));
		}
		return result;
	}

	protected Tab createTab(SwingToolbarService each) {
		// The providers are asked once per tab, so each Tab gets whatever instance the bindings
		// yield at that moment.
		return new Tab(each, context, urCapErrorHandlerProvider.get(), authorizer, exceptionLoggerProvider.get());
	}

	public List<SwingToolbarService> addToolbarContributionService(SwingToolbarService swingToolbarService) {
		toolbarContributionServices.add(swingToolbarService);
		// Returns a copy, so callers can't change the kept list through the result.
		return new ArrayList(toolbarContributionServices);
	}

	public List<SwingToolbarService> removeToolbarContributionService(SwingToolbarService swingToolbarService) {
		// Removes only the first matching entry, by equals; an absent service leaves the list
		// unchanged.
		toolbarContributionServices.remove(swingToolbarService);
		return new ArrayList(toolbarContributionServices);
	}
}
