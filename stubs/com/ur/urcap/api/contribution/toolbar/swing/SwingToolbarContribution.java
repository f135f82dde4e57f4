// Stand-in for the host's plug-in API: the content of one toolbar tab.
package com.ur.urcap.api.contribution.toolbar.swing;

import javax.swing.JPanel;

public interface SwingToolbarContribution {
    void buildUI(JPanel panel);

    void openView();

    void closeView();
}
