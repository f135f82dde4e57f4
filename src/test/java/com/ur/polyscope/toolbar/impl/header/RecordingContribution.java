/*
 * Serves as both the service and the contribution, since createToolbar returns this, so one calls
 * list holds the whole lifecycle order. A call whose name equals failIn throws after it is
 * recorded.
 */
package com.ur.polyscope.toolbar.impl.header;

import com.ur.urcap.api.contribution.toolbar.ToolbarConfiguration;
import com.ur.urcap.api.contribution.toolbar.ToolbarContext;
import com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarContribution;
import com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarService;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

/** A contribution that records what the toolbar calls on it and throws in the call named failIn. */
class RecordingContribution implements SwingToolbarService, SwingToolbarContribution {
    final List<String> calls = new ArrayList<>();
    /**
     * The tests use 89 as an icon width the tab accepts and 90 as one it rejects.
     */
    int iconWidth = 89;
    int height;
    String failIn;
    ToolbarConfiguration configuration;
    JPanel built;

    RecordingContribution(int height) {
        this.height = height;
    }

    /**
     * dispatchEvent delivers a single mouse press at (1, 1) to the component's listeners at once,
     * so the tests can assert right after it.
     */
    static void press(Component component) {
        component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
    }

    /**
     * The name is recorded before the throw, so a failing call still shows up in calls.
     */
    private void call(String name) {
        calls.add(name);
        if (name.equals(failIn)) {
            throw new IllegalStateException(name + " failed");
        }
    }

    @Override
    public Icon getIcon() {
        call("getIcon");
        return new ImageIcon(new BufferedImage(iconWidth, 30, BufferedImage.TYPE_INT_RGB));
    }

    @Override
    public void configureContribution(ToolbarConfiguration configuration) {
        call("configure");
        this.configuration = configuration;
        // The height is passed on as given. TabTest expects 700 to come back as 604.
        configuration.setToolbarHeight(height);
    }

    @Override
    public SwingToolbarContribution createToolbar(ToolbarContext context) {
        call("createToolbar");
        return this;
    }

    @Override
    public void buildUI(JPanel panel) {
        call("buildUI");
        // The panel is kept so that tests can check the preferred size it was given.
        built = panel;
    }

    @Override
    public void openView() {
        call("openView");
    }

    @Override
    public void closeView() {
        call("closeView");
    }
}
