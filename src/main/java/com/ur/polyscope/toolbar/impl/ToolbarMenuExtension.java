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
	private final ToolbarGlassPanelOverlayAction toolbarContributions;

	@Inject
	public ToolbarMenuExtension(WidgetFactory widgetFactory, ToolbarGlassPanelOverlayAction toolbarContributions) {
		this.widgetFactory = widgetFactory;
		this.toolbarContributions = toolbarContributions;
	}

	@Override
	public MenuContribution create() {
		// 1000 is the ordering value given to locateBefore for this header menu entry.
		return MenuContribution.locateBefore(1000, new MenuContribution(toolbarContributions) {

			@Override
			public AbstractButton createButton(Action action) {
				// Built from the overlay action, not from the action argument, so clicks always
				// reach toolbarContributions.
				JToggleButton button = widgetFactory.createToggleButton(toolbarContributions);
				// Hidden rather than only disabled when there are no contributions. 64 by 64
				// matches the header height.
				button.setVisible(toolbarContributions.isEnabled());
				button.setPreferredSize(new Dimension(64, 64));
				return button;
			}

		});
	}

}
