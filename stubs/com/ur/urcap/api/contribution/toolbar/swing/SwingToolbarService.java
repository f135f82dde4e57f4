// Stand-in for the host's plug-in API: the service through which a bundle contributes a toolbar tab.
package com.ur.urcap.api.contribution.toolbar.swing;

import com.ur.urcap.api.contribution.toolbar.ToolbarConfiguration;
import com.ur.urcap.api.contribution.toolbar.ToolbarContext;

import javax.swing.Icon;

public interface SwingToolbarService {
    Icon getIcon();

    void configureContribution(ToolbarConfiguration configuration);

    SwingToolbarContribution createToolbar(ToolbarContext context);
}
