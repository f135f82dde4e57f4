/*
 * Loads icons as classpath resources, falling back to files, and caches each result, including a
 * failed load, for the life of the process.
 */
package com.ur.polyscope.toolbar.impl;

import com.ur.util.logging.Log;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ImageLoader {

	/**
	 * Keyed by name only, so a later call with the same name but a different path returns the
	 * first cached icon.
	 */
	private static final HashMap<String, Icon> cachedIconResources = new HashMap<String, Icon>();

	private ImageLoader() {
		super();
	}

	public static Icon getIconImage(String path, String name) {
		if (!cachedIconResources.containsKey(name)) {
			String resourcePath = path + name;
			BufferedImage image = tryToLoadImage(resourcePath);
			// A failed load stores an empty ImageIcon, so that name is never retried.
			cachedIconResources.put(name, image != null ? new ImageIcon(image) : new ImageIcon());
		}
		return cachedIconResources.get(name);
	}

	private static BufferedImage tryToLoadImage(String resource) {
		try {
			// getResource gives null for a missing resource, and ImageIO.read then throws, which
			// falls through to the file attempt.
			return ImageIO.read(ImageLoader.class.getResource(resource));
		} catch (Exception e) {
			try {
				return ImageIO.read(new File(resource));
			} catch (Exception ex) {
				Log.debug("Failed to load image '" + resource + "'.");
				return null;
			}
		}
	}
}
