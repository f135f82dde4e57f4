/*
 * Publishes a ServicesBinder built around the bundle context when the bundle starts, and withdraws
 * it when the bundle stops.
 */
package com.ur.polyscope.toolbar.impl;

import com.ur.injection.ServicesBinder;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class Activator implements BundleActivator {

	/**
	 * Set only by start; stop calls unregister on it, so stop needs a prior successful start.
	 */
	private ServiceRegistration registration;

	@Override
	public void start(BundleContext bundleContext) throws Exception {
		registration = bundleContext.registerService(ServicesBinder.class.getName(), new ServiceBinderImpl(bundleContext), null);

	}

	@Override
	public void stop(BundleContext bundleContext) throws Exception {
		registration.unregister();
	}
}
