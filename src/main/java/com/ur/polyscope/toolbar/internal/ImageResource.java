package com.ur.polyscope.toolbar.internal;

import com.ur.lang.resources.Key;
import com.ur.util.logging.Log;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class ImageResource
{
    // Selects the G5 image directory instead of the G3 one
    private static boolean isG5 = true;
    
    static {
        // Loads all six icons into the cache when the class is first used, so each accessor below
        // returns that same cached instance.
        if (isG5) {
          tryGetImage("arrow_left.png");
          tryGetImage("shadow_vertical.png");
          tryGetImage("shadow_horizontal.png");
          tryGetImage("ur_plus_logo.png");
          tryGetImage("shadow_corner.png");
          tryGetImage("arrow_right.png");
        }
      }
    
    private ImageResource() {}
    
    private static Icon tryGetImage(String fileName) {
        if (isG5) {
            // The leading slash makes Class.getResource resolve from the classpath root rather
            // than from this package.
            return ImageLoader.getIconImage("/images/", fileName);
        }
        else {
            return ImageLoader.getIconImage("<g3ImagesDir>", fileName);
        }
    }
    
    @Key("arrow_left.png")
    public static Icon arrowLeft() {
        return tryGetImage("arrow_left.png");
    }
    
    @Key("shadow_vertical.png")
    public static Icon shadowVertical() {
        return tryGetImage("shadow_vertical.png");
    }
    
    @Key("shadow_horizontal.png")
    public static Icon shadowHorizontal() {
        return tryGetImage("shadow_horizontal.png");
    }
    
    @Key("ur_plus_logo.png")
    public static Icon urPlusLogo() {
        return tryGetImage("ur_plus_logo.png");
    }
    
    @Key("shadow_corner.png")
    public static Icon shadowCorner() {
        return tryGetImage("shadow_corner.png");
    }
    
    @Key("arrow_right.png")
    public static Icon arrowRight() {
        return tryGetImage("arrow_right.png");
    }
    
    public static URL asResource(Icon iconFromImageResource) {
        // The cast requires an ImageIcon, and only ImageIconWrapper returns the full resource path
        // from getDescription, e.g. "/images/arrow_left.png" for arrowLeft().
        return ImageResource.class.getResource(((ImageIcon)iconFromImageResource).getDescription());
    }

    private final static class ImageLoader {
        /**
         * Cache that maps image names to icon images.
         * When an image is requested it's fetched here and cached, so
         * it doesn't have to be re-read the next time.
         */
        private final static HashMap<String, Icon> cachedIconResources = new HashMap<String, Icon>();
        
        /**
         * Extend ImageIcon to also add a name and the fully qualified name of the image.
         * This is useful for debugging, as the {@link #toString()} method will return
         * an informative string on the file name.
         */
        private static class ImageIconWrapper extends ImageIcon
        {
            private final String name;
            private final String fullName;
            
            ImageIconWrapper(String fullPathToResource, BufferedImage image) {
                // An image that could not be loaded leaves the icon empty.
                super();
                if (image != null) {
                    setImage(image);
                }
                // Keeps the text after the last '/', so "/images/arrow_left.png" gives
                // "arrow_left.png"; a path with no '/' is kept whole, since lastIndexOf returns
                // -1.
                this.name = fullPathToResource.substring(fullPathToResource.lastIndexOf('/') + 1);
                this.fullName = fullPathToResource;
            }
            
            /**
             * Return the fully qualified name of the icon image.
             */
            @Override
            public String getDescription() {
                return this.fullName;
            }
            
            /**
             * Return a human-readable description of the icon.
             * This is useful when debugging.
             */
            @Override
            public String toString() {
                return "ImageIcon '" + this.name + "'";
            }
        }
        
        /**
         * Retrieve a Swing {@link Icon} wrapping an image from application resources.
         * <p>
         * The {@code path} is prepended to {@code resource} to form the full resource
         * path. Icons are cached by {@code resource}.
         * <p>
         * The loader will attempt to load the image as a resource bundled with the
         * application and if that fails it will try to load it as a file.
         * 
         * @param path      Part of the path to the resource.
         * @param resource  Name of the resource file.
         * @return {@link Icon} for the resource.
         */
        static Icon getIconImage(String path, String resource) {
            // The cache key is the file name alone, so a later call for that name with a different
            // path returns the icon already cached.
            if (!cachedIconResources.containsKey(resource)) {
                String resourcePath = path + resource;
                ImageIcon newIcon = new ImageIconWrapper(resourcePath, tryToLoadImage(resourcePath));
                cachedIconResources.put(resource, newIcon);
            }

            return cachedIconResources.get(resource);
        }
        
        /**
         * Try to load an image, from within the bundled resources or if that fails
         * from the local file system.
         * <p>
         * May return null if the {@code resource} doesn't specify an image.
         * 
         * @param resource  Fully qualified filename of the image.
         * @return {@link BufferedImage} of the loaded image.
         */
        private static BufferedImage tryToLoadImage(String resource) {
            try {
                return ImageIO.read(ImageLoader.class.getResource(resource));
            }
            catch (IOException | IllegalArgumentException e1) {
                Log.warning("Failed to load image as bundle resource", e1);
            }

            try {
                // The same string is reused as a file path, so a leading '/' makes it absolute on
                // the local file system.
                return ImageIO.read(new File(resource));
            }
            catch (IOException e2) {
                Log.warning("Failed to load image as file '" + resource + "'.", e2);
            }

            // Reached when neither the bundled resource nor the file can be read.
            return null;
        }
    }
}
