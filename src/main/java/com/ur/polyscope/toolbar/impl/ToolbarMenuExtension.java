package com.ur.polyscope.toolbar.impl;

import com.ur.swing.WidgetFactory;
import com.ur.swing.extensible.Extension;
import com.ur.swing.extensible.MenuExtension;

import java.awt.Dimension;

import javax.inject.Inject;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JToggleButton;

@Extension("HeaderMenu")
public class ToolbarMenuExtension implements MenuExtension {

	private final WidgetFactory widgetFactory;
	private final ToolbarGlassPanelOverlayAction overlayAction;

	@Inject
	public ToolbarMenuExtension(WidgetFactory widgetFactory, ToolbarGlassPanelOverlayAction overlayAction) {
		this.widgetFactory = widgetFactory;
		this.overlayAction = overlayAction;
	}

	@Override
	public MenuContribution create() {
		// 1000 is the ordering value given to locateBefore for this header menu entry.
		return MenuContribution.locateBefore(1000, new MenuContribution(overlayAction) {

			@Override
			public AbstractButton createButton(Action action) {
				// Built from the overlay action, not from the action argument, so clicks always
				// reach overlayAction.
				JToggleButton button = widgetFactory.createToggleButton(overlayAction);
				// Hidden rather than only disabled when there are no contributions. The button is a
				// square as high as the header.
				button.setVisible(overlayAction.isEnabled());
				button.setPreferredSize(new Dimension(ToolbarGlassPanelOverlayAction.POLYSCOPE_HEADER_HEIGHT,
						ToolbarGlassPanelOverlayAction.POLYSCOPE_HEADER_HEIGHT));
				return button;
			}

		});
	}

}
