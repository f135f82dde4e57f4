/*
 * A header action that toggles the toolbar view as an overlay in the application frame's layered
 * pane. The first click builds a transparent holder panel, places it at the right edge below the
 * header and shows the view; later clicks flip the holder's visibility. Each change is reported
 * with notifyOverlayEnabled, and the action stays disabled while the view has no contributions.
 */
package com.ur.polyscope.toolbar.impl;

import com.ur.polyscope.toolbar.impl.header.TabbedToolbarView;
import com.ur.polyscope.toolbar.internal.ImageResource;
import com.ur.swing.ActionDefinition;
import com.ur.swing.JFrameUtils;
import com.ur.swing.SwingUtil;
import com.ur.swing.extensible.MenuExtension;
import com.ur.util.logging.Log;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.inject.Inject;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class ToolbarGlassPanelOverlayAction extends MenuExtension.AbstractOverlayAction {

	public final static int SCREEN_WIDTH = 1280;
	public final static int SCREEN_HEIGHT = 800;

	public final static int POLYSCOPE_HEADER_HEIGHT = 64;
	public final static int POLYSCOPE_FOOTER_HEIGHT = 63;

	public final static int TOOLBAR_FULL_WIDTH = 545;
	/**
	 * 800 - 64 - 63 = 673, the height left between header and footer.
	 */
	public final static int TOOLBAR_FULL_HEIGHT = SCREEN_HEIGHT - POLYSCOPE_HEADER_HEIGHT - POLYSCOPE_FOOTER_HEIGHT;

	public static final String OPEN_TOOLBAR = "urcapToolbar.ToolbarGlassPanelOverlayAction";

	private final TabbedToolbarView toolbarPanel;

	/**
	 * Null until the first actionPerformed; afterwards the same holder is reused and is not
	 * removed from the layered pane.
	 */
	private JPanel onGlassPane;

	@Inject
	protected ToolbarGlassPanelOverlayAction(TabbedToolbarView toolbarPanel) {
		this.toolbarPanel = toolbarPanel;
		putValue("Function", ActionDefinition.Function.APPLICATION_HEADER);
		putValue(Action.SMALL_ICON, ImageResource.urPlusLogo());
		putValue("InternalName", OPEN_TOOLBAR);
		toolbarPanel.setBorder(SoftShadowBorder.create());
		setEnabled(toolbarPanel.hasContributions());
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (onGlassPane == null) {
			onGlassPane = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
			onGlassPane.setOpaque(false);
			// x = 1280 - 545 = 735, so the holder's right edge meets the right edge of a 1280-wide
			// screen, just below the 64-pixel header.
			onGlassPane.setLocation(SCREEN_WIDTH - TOOLBAR_FULL_WIDTH, POLYSCOPE_HEADER_HEIGHT);
			onGlassPane.setSize(TOOLBAR_FULL_WIDTH, TOOLBAR_FULL_HEIGHT);
			onGlassPane.add(toolbarPanel);

			getApplicationLayeredPane().add(onGlassPane);
			Log.info("Create and show toolbar");
			// The repaint and showing of the view are deferred through SwingUtil.invokeLater,
			// after the holder has been added.
			SwingUtil.invokeLater(new Runnable() {
				@Override
				public void run() {
					onGlassPane.repaint();
					toolbarPanel.setVisible(true);
				}
			});
			notifyOverlayEnabled(true);
		} else if (onGlassPane.isVisible()) {
			onGlassPane.setVisible(false);
			toolbarPanel.setVisible(false);
			notifyOverlayEnabled(false);
			Log.info("Hide toolbar");
		} else {
			onGlassPane.setVisible(true);
			toolbarPanel.setVisible(true);
			notifyOverlayEnabled(true);
			Log.info("Show toolbar");
		}
	}

	protected JComponent getApplicationLayeredPane() {
		JFrame frame = (JFrame) JFrameUtils.getApplicationFrame().get();
		return frame.getLayeredPane();
	}

	@Override
	public boolean isRestrictive() {
		return true;
	}

	@Override
	public void setEnabled(boolean newValue) {
		// Enabled only when the view has contributions and the caller asks for enabled; with no
		// view set yet it stays disabled.
		if (toolbarPanel != null) {
			super.setEnabled(toolbarPanel.hasContributions() && newValue);
		} else {
			super.setEnabled(false);
		}
	}
}
