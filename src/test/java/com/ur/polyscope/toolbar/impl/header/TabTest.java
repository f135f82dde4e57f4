/*
 * Wraps RecordingContribution in Tab objects and checks the order of the contribution's calls and
 * the visibility events with the tab's id. It also checks that the asked height is capped at 604
 * and frozen, and that the panel is built only once. Failures are expected to put the error
 * handler's panel in the tab: an icon that is too wide, or an exception in buildUI or
 * createToolbar. After a failure the contribution is expected to get no more calls. The logger
 * lambda records only the class it is handed.
 */
package com.ur.polyscope.toolbar.impl.header;

import static com.ur.polyscope.toolbar.impl.header.RecordingContribution.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ur.polyscope.urcaps.ToolbarContributionVisibilityEvent;
import com.ur.polyscope.urcaps.URCapErrorHandler;
import com.ur.polyscope.urcaps.URCapErrorHandlerImpl;
import com.ur.polyscope.urcaps.nodeservices.ProxiedService;
import com.ur.swing.BundleClassAuthorizerImpl;
import com.ur.util.event.EventNotificationService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.swing.JPanel;

import org.junit.Test;

public class TabTest {
    /**
     * JUnit creates a new test instance for each test method, so each test starts with a fresh
     * handler and an empty logged list.
     */
    private final URCapErrorHandlerImpl errorHandler = new URCapErrorHandlerImpl();
    private final List<Class<?>> logged = new ArrayList<>();

    private Tab tab(RecordingContribution contribution, URCapErrorHandler handler) {
        return new Tab(contribution, null, handler, new BundleClassAuthorizerImpl(), (e, element, cls) -> logged.add(cls));
    }

    @Test
    public void heightIsClampedAndLockedThenUIBuiltOnceAndViewsSendEvents() {
        List<String> events = new ArrayList<>();
        EventNotificationService.register(ToolbarContributionVisibilityEvent.class, new ToolbarContributionVisibilityEvent() {
            @Override
            public void contributionIsVisible(UUID id) {
                events.add("visible " + id);
            }

            @Override
            public void contributionIsInvisible(UUID id) {
                events.add("invisible " + id);
            }
        });
        // The contribution asks for 700.
        RecordingContribution contribution = new RecordingContribution(700);
        Tab tab = tab(contribution, errorHandler);
        // Setting 100 after construction is expected to have no effect. The height stays at 604,
        // so the asked 700 was capped and the configuration was locked.
        contribution.configuration.setToolbarHeight(100);
        assertEquals(604, contribution.configuration.getToolbarHeight());

        JPanel panel = tab.getPanel();
        // The same panel comes back on each call, and the calls list shows buildUI only once.
        assertSame(panel, tab.getPanel());
        assertEquals(604, contribution.built.getPreferredSize().height);
        assertEquals(604, panel.getPreferredSize().height);
        tab.openView();
        tab.closeView();

        assertEquals(List.of("getIcon", "configure", "createToolbar", "buildUI", "openView", "closeView"), contribution.calls);
        // Both events carry the tab's own id.
        assertEquals(List.of("visible " + tab.getId(), "invisible " + tab.getId()), events);
    }

    @Test
    public void tooWideIconShowsErrorPanelAndContributionIsNotCalled() {
        RecordingContribution contribution = new RecordingContribution(300);
        // One pixel wider than the default 89.
        contribution.iconWidth = 90;
        Tab tab = tab(contribution, errorHandler);
        tab.openView();

        assertTrue(errorHandler.hasError());
        assertSame(errorHandler.getErrorPanel(), tab.getPanel().getComponent(0));
        // Only getIcon ran, so configure, createToolbar and openView were all skipped.
        assertEquals(List.of("getIcon"), contribution.calls);
    }

    @Test
    public void failingBuildUIShowsErrorPanelIsLoggedAndNotCalledAgain() {
        RecordingContribution contribution = new RecordingContribution(300);
        contribution.failIn = "buildUI";
        Tab tab = tab(contribution, errorHandler);
        JPanel panel = tab.getPanel();
        // A second getPanel and the later openView and closeView must not retry. The calls stop at
        // buildUI and the panel holds only the error panel.
        tab.getPanel();
        tab.openView();
        tab.closeView();

        assertTrue(errorHandler.hasError());
        assertEquals(1, panel.getComponentCount());
        assertSame(errorHandler.getErrorPanel(), panel.getComponent(0));
        assertEquals(List.of(RecordingContribution.class), logged);
        assertEquals(List.of("getIcon", "configure", "createToolbar", "buildUI"), contribution.calls);
    }

    /**
     * Throws in createToolbar and names RecordingContribution as the class it wraps. The logged
     * list at the end expects that class, not ProxiedContribution.
     */
    private static class ProxiedContribution extends RecordingContribution implements ProxiedService {
        ProxiedContribution() {
            super(300);
            failIn = "createToolbar";
        }

        @Override
        public Class<?> getProxiedService() {
            return RecordingContribution.class;
        }
    }

    @Test
    public void failingCreateToolbarShowsErrorPanelWhileTheOtherTabWorks() {
        Tab failed = tab(new ProxiedContribution(), errorHandler);
        RecordingContribution sound = new RecordingContribution(300);
        // The working tab has its own handler, so the failed tab's error cannot leak into it.
        Tab working = tab(sound, new URCapErrorHandlerImpl());
        TabbedToolbarView view = new TabbedToolbarView();
        view.initTabs(List.of(failed, working));
        new JPanel().add(view);
        view.setVisible(true);
        // Only the working tab's calls are checked, and they end with openView.
        press(working);

        assertTrue(errorHandler.hasError());
        assertSame(errorHandler.getErrorPanel(), failed.getPanel().getComponent(0));
        assertEquals(List.of(RecordingContribution.class), logged);
        assertEquals(List.of("getIcon", "configure", "createToolbar", "buildUI", "openView"), sound.calls);
    }
}
