// Stand-in for the host application's URCapErrorHandler implementation: records the error and shows it on its one error panel.
package com.ur.polyscope.urcaps;

import java.io.PrintWriter;
import java.io.StringWriter;

public class URCapErrorHandlerImpl implements URCapErrorHandler {
    private final URCapErrorPanel errorPanel = new URCapErrorPanel();
    private Throwable error;

    @Override
    public URCapErrorPanel getErrorPanel() {
        return errorPanel;
    }

    @Override
    public void handle(Throwable e) {
        error = e;
        StringWriter stackTrace = new StringWriter();
        e.printStackTrace(new PrintWriter(stackTrace));
        errorPanel.setStackTrace(stackTrace.toString());
    }

    @Override
    public boolean hasError() {
        return error != null;
    }
}
