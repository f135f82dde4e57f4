/*
 * Starts the example host over the bundle jar that the build packs, then drives its header button
 * on the Swing event thread and checks what the toolbar does. The first test registers a listener
 * that records each visibility event, clicks the button twice to show and then hide the tabbed
 * view, and checks the tabs, the events and the action's selected state. It then stops the bundle
 * and closes the frame, which makes the host stop Felix. The second test builds a host with no
 * contributions and expects the button to be hidden.
 */
package com.ur.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ur.injection.ServicesBinder;
import com.ur.polyscope.urcaps.ToolbarContributionVisibilityEvent;
import com.ur.util.event.EventNotificationService;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.SwingUtilities;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.junit.Test;

/** Runs the example host over the bundle jar that the build packs. */
public class ExampleHostIT {
    /**
     * The build must set the bundle.jar system property. If it is missing, the property is null
     * and new File(null) throws a NullPointerException when the class initialises.
     */
    private static final File BUNDLE_JAR = new File(System.getProperty("bundle.jar"));

    /**
     * Walks the tree depth first and adds every descendant whose name starts with prefix, parents
     * before their children. The root container itself is never tested. The same list is passed
     * down and returned, so callers can write get(0) or size() on the result.
     */
    private static List<Component> named(Container container, String prefix, List<Component> found) {
        for (Component child : container.getComponents()) {
            if (child.getName() != null && child.getName().startsWith(prefix)) {
                found.add(child);
            }
            if (child instanceof Container) {
                named((Container) child, prefix, found);
            }
        }
        return found;
    }

    @Test
    public void headerButtonShowsAndHidesTheToolbarOfTheContributions() throws Exception {
        List<String> events = new ArrayList<>();
        // The listener ignores the id and keeps only the order of the events.
        EventNotificationService.register(ToolbarContributionVisibilityEvent.class, new ToolbarContributionVisibilityEvent() {
            @Override
            public void contributionIsVisible(UUID id) {
                events.add("visible");
            }

            @Override
            public void contributionIsInvisible(UUID id) {
                events.add("invisible");
            }
        });
        // The two samples ask for heights of 604 and 300, and each draws a 60x24 icon.
        ExampleHost host = new ExampleHost(BUNDLE_JAR, ExampleHost.sample("One", Color.RED, 604), ExampleHost.sample("Two", Color.BLUE, 300));
        BundleContext context = host.framework.getBundleContext();
        // The reference's bundle is the one that published ServicesBinder, so the assertion checks
        // that the packed jar supplied it.
        Bundle bundle = context.getServiceReference(ServicesBinder.class).getBundle();
        assertEquals("com.ur.polyscope.toolbar", bundle.getSymbolicName());
        // The host adds header buttons in order of their HeaderMenu location, so index 0 is the
        // one with the lowest location.
        AbstractButton button = (AbstractButton) host.header.getComponent(0);
        assertTrue(button.isVisible() && button.isEnabled());

        // The frame is shown first, so that isShowing can later become true for the view.
        SwingUtilities.invokeAndWait(() -> host.frame.setVisible(true));
        SwingUtilities.invokeAndWait(button::doClick);
        // The empty task runs only after any work the click queued on the event thread, so the
        // asserts below see its result.
        SwingUtilities.invokeAndWait(() -> { });
        // The view is looked up by the "tabs." name prefix under the layered pane. get(0) throws
        // if nothing is found.
        Component view = named(host.frame.getLayeredPane(), "tabs.", new ArrayList<>()).get(0);
        assertTrue(view.isShowing());
        // There is one tab per registered sample.
        assertEquals(2, named((Container) view, "tab.", new ArrayList<>()).size());
        assertEquals(List.of("visible"), events);
        assertEquals(true, button.getAction().getValue(Action.SELECTED_KEY));

        SwingUtilities.invokeAndWait(button::doClick);
        assertFalse(view.isShowing());
        assertEquals(List.of("visible", "invisible"), events);

        // Stopping the bundle withdraws its ServicesBinder, so the lookup below gives null.
        bundle.stop();
        assertNull(context.getServiceReference(ServicesBinder.class));
        // With DISPOSE_ON_CLOSE, closing disposes the frame. The host's windowClosed handler then
        // stops Felix, and waitForStop waits up to 10000 ms for that.
        SwingUtilities.invokeAndWait(() -> host.frame.dispatchEvent(new WindowEvent(host.frame, WindowEvent.WINDOW_CLOSING)));
        host.framework.waitForStop(10000);
        assertEquals(Bundle.RESOLVED, host.framework.getState());
    }

    @Test
    public void withoutContributionsTheButtonIsHiddenAndItsActionDisabled() throws Exception {
        ExampleHost host = new ExampleHost(BUNDLE_JAR);
        AbstractButton button = (AbstractButton) host.header.getComponent(0);

        assertFalse(button.isVisible());
        assertFalse(button.getAction().isEnabled());
        // The frame was never shown, so Felix is stopped directly.
        host.framework.stop();
    }
}
