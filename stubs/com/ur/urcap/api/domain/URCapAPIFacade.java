// Stand-in for the host's facade to its plug-in API: the one instance of each API object that the host holds.
package com.ur.urcap.api.domain;

public class URCapAPIFacade {
    private static final SystemAPI SYSTEM_API = new SystemAPI() {};
    private static final URCapAPI URCAP_API = new URCapAPI();

    public static SystemAPI getSystemAPI() {
        return SYSTEM_API;
    }

    public static URCapAPI getURCapAPI() {
        return URCAP_API;
    }

    public static class URCapAPI {
        private final UserInterfaceAPI userInterfaceAPI = new UserInterfaceAPI() {};
        private final ApplicationAPI programAPI = new ApplicationAPI() {};

        public InstallationAPIProvider getInstallationAPIProvider() {
            return () -> userInterfaceAPI;
        }

        public ProgramAPIProvider getProgramAPIProvider() {
            return () -> programAPI;
        }
    }

    public interface InstallationAPIProvider {
        UserInterfaceAPI getUserInterfaceAPI();
    }

    public interface ProgramAPIProvider {
        ApplicationAPI getProgramAPI();
    }
}
