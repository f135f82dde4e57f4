/*
 * Checks that ImageResource's named icons load from /images and are cached. It also checks the two
 * image loaders. The public ImageLoader reads from the classpath and then from a file path, and
 * caches by file name alone. The private nested loader, reached by reflection, falls back to the
 * file and then to an empty icon.
 */
package com.ur.polyscope.toolbar.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ur.polyscope.toolbar.impl.ImageLoader;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.Icon;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageResourceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void iconsComeFromTheImagesFolderCachedByName() {
        for (Icon icon : List.of(ImageResource.arrowLeft(), ImageResource.arrowRight(), ImageResource.urPlusLogo(),
                ImageResource.shadowVertical(), ImageResource.shadowHorizontal(), ImageResource.shadowCorner())) {
            // A positive width shows that each image was found and decoded.
            assertTrue(icon.getIconWidth() > 0);
        }
        // Repeated calls return the same instance.
        assertSame(ImageResource.arrowLeft(), ImageResource.arrowLeft());
        assertTrue(ImageResource.asResource(ImageResource.arrowLeft()).toString().endsWith("/images/arrow_left.png"));
    }

    @Test
    public void imageLoaderReadsTheClasspathThenTheFileSystemCachedByName() throws Exception {
        // The logo on the classpath is 40 pixels wide.
        assertEquals(40, ImageLoader.getIconImage("/images/", "ur_plus_logo.png").getIconWidth());
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", folder.newFile("file.png"));
        // The folder path plus a separator is used as the prefix, so the loader must join the
        // prefix and the name as a file path.
        Icon fromFile = ImageLoader.getIconImage(folder.getRoot() + File.separator, "file.png");

        assertEquals(3, fromFile.getIconWidth());
        // /images/file.png is not on the classpath. The cached 3-pixel icon still comes back, so
        // the cache key ignores the prefix.
        assertSame(fromFile, ImageLoader.getIconImage("/images/", "file.png"));
    }

    @Test
    public void resourceLoaderFallsBackToTheFileThenToAnEmptyIcon() throws Exception {
        // The nested loader is not public, so it is opened by reflection. Its method is static, so
        // it is invoked on null.
        Method getIconImage = Class.forName(ImageResource.class.getName() + "$ImageLoader")
                .getDeclaredMethod("getIconImage", String.class, String.class);
        getIconImage.setAccessible(true);
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", folder.newFile("onDisk.png"));

        assertEquals(3, ((Icon)getIconImage.invoke(null, folder.getRoot() + File.separator, "onDisk.png")).getIconWidth());
        // A missing file gives an icon of width -1 instead of null or an exception.
        assertEquals(-1, ((Icon)getIconImage.invoke(null, "/images/", "missing.png")).getIconWidth());
    }
}
