/*
 * Builds a Guice injector from ServiceBinderImpl's bindings alone, passed through the host Binder
 * wrapper, and checks that the bound ToolbarContext hands back the same API objects that
 * URCapAPIFacade gives.
 */
package com.ur.polyscope.toolbar.impl;

import static org.junit.Assert.assertSame;

import com.google.inject.Guice;
import com.ur.injection.Binder;
import com.ur.urcap.api.contribution.toolbar.ToolbarAPIProvider;
import com.ur.urcap.api.contribution.toolbar.ToolbarContext;
import com.ur.urcap.api.domain.URCapAPIFacade;

import org.junit.Test;

public class ServiceBinderImplTest {
    @Test
    public void toolbarContextAnswersWithTheFacadesAPIs() {
        // The constructor argument is null, so binding must not use it.
        ToolbarContext context = Guice.createInjector(binder -> new ServiceBinderImpl(null).bind(new Binder(binder)))
                .getInstance(ToolbarContext.class);
        ToolbarAPIProvider api = context.getAPIProvider();

        assertSame(URCapAPIFacade.getSystemAPI(), api.getSystemAPI());
        assertSame(URCapAPIFacade.getURCapAPI().getInstallationAPIProvider().getUserInterfaceAPI(), api.getUserInterfaceAPI());
        // The application API is expected to be the program API provider's program API.
        assertSame(URCapAPIFacade.getURCapAPI().getProgramAPIProvider().getProgramAPI(), api.getApplicationAPI());
    }
}
