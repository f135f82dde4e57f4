/*
 * A fixed drop-shadow border: black, 8 pixels wide at 0.15 opacity with 10-pixel corners, drawn on
 * the left, bottom and right but not the top.
 */
package com.ur.polyscope.toolbar.impl;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;

import javax.swing.border.Border;

import org.jdesktop.swingx.border.DropShadowBorder;

public class SoftShadowBorder extends DropShadowBorder {
	private static final Color LINE_COLOR = Color.black;
	private static final int SHADOW_SIZE = 8;
	private static final float SHADOW_OPACITY = 0.15f;
	private static final int CORNER_SIZE = 10;
	private static final boolean SHOW_TOP_SHADOW = false;
	private static final boolean SHOW_LEFT_SHADOW = true;
	private static final boolean SHOW_BOTTOM_SHADOW = true;
	private static final boolean SHOW_RIGHT_SHADOW = true;

	/**
	 * The only way to get an instance, since the constructor is private.
	 */
	public static Border create() {
		return new SoftShadowBorder();
	}

	private SoftShadowBorder() {
		super(LINE_COLOR, SHADOW_SIZE, SHADOW_OPACITY, CORNER_SIZE, SHOW_TOP_SHADOW, SHOW_LEFT_SHADOW, SHOW_BOTTOM_SHADOW, SHOW_RIGHT_SHADOW);
	}

	@Override
	public Insets getBorderInsets(Component c) {
		// No space is reserved for the right shadow, even when it is shown
		int top = isShowTopShadow() ? getShadowSize() : 0;
		// With the fixed settings the insets come out as top 0, left 8, bottom 8, right 0.
		int left = isShowLeftShadow() ? getShadowSize() : 0;
		int bottom = isShowBottomShadow() ? getShadowSize() : 0;
		int right = 0;

		return new Insets(top, left, bottom, right);
	}

	@Override
	public boolean isBorderOpaque() {
		// Always reports opaque, so Swing treats the border as painting its whole area itself.
		return true;
	}

}
