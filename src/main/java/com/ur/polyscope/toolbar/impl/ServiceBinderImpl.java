/*
 * Supplies the toolbar's injection bindings and, once loaded, hands the bundle context to the
 * contributions weaver so it can find toolbar services.
 */
package com.ur.polyscope.toolbar.impl;

import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.swing.extensible.MenuExtension;
import com.ur.urcap.api.contribution.toolbar.ToolbarAPIProvider;
import com.ur.urcap.api.contribution.toolbar.ToolbarContext;

import org.osgi.framework.BundleContext;

public class ServiceBinderImpl implements ServicesBinder {
	private final BundleContext bundleContext;

	ServiceBinderImpl(BundleContext bundleContext) {
		this.bundleContext = bundleContext;
	}

	@Override
	public void bind(Binder binder) {
		binder.bindClass(ToolbarAPIProvider.class, ToolbarAPIProviderImpl.class);
		binder.bindClass(ToolbarContext.class, ToolbarContextImpl.class);

		// Registers ToolbarMenuExtension as a contribution to the MenuExtension extension point
		// rather than as a plain class binding.
		binder.bindToExtensionPoint(MenuExtension.class, ToolbarMenuExtension.class);

	}

	@Override
	public void load(Builder builder) {
		// The weaver is built by the injector, so its ToolbarContext dependency resolves to the
		// ToolbarContextImpl bound in bind.
		builder.get(URCapToolbarContributionsWeaver.class).init(bundleContext);
	}

}
