/*
 * Each test makes one tab per given height inside a TabbedToolbarView placed in an overlay panel.
 * The logger fails the test if anything is logged. The first test expects the overlay to be
 * resized to the selected tab's height, the selected tab to be blue and the other soft gray, and
 * openView and closeView to be paired. The second test expects tabs to be paged four at a time
 * behind arrow buttons.
 */
package com.ur.polyscope.toolbar.impl.header;

import static com.ur.polyscope.toolbar.impl.header.RecordingContribution.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ur.polyscope.urcaps.URCapErrorHandlerImpl;
import com.ur.swing.BundleClassAuthorizerImpl;
import com.ur.swing.g5.G5LookAndFeel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.junit.Test;

public class TabbedToolbarViewTest {
    private final List<RecordingContribution> contributions = new ArrayList<>();
    private final List<Tab> tabs = new ArrayList<>();
    private final TabbedToolbarView view = new TabbedToolbarView();
    private final JPanel overlay = new JPanel();

    private void initTabs(int... heights) {
        for (int height : heights) {
            RecordingContribution contribution = new RecordingContribution(height);
            contributions.add(contribution);
            // A fail() logger means that any contribution exception fails the test.
            tabs.add(new Tab(contribution, null, new URCapErrorHandlerImpl(), new BundleClassAuthorizerImpl(), (e, element, cls) -> fail()));
        }
        view.initTabs(tabs);
        overlay.add(view);
    }

    @Test
    public void pressingATabFlipsTheCardSwitchesViewsAndResizes() {
        initTabs(604, 300);
        view.setVisible(true);
        // 673 is 604 plus 69, at a width of 545.
        assertEquals(new Dimension(545, 673), overlay.getSize());

        press(tabs.get(1));
        // The second press on the same tab must not open its view again.
        press(tabs.get(1));
        assertTrue(tabs.get(1).getPanel().isVisible());
        assertFalse(tabs.get(0).getPanel().isVisible());
        // 369 is 300 plus the same 69, so the overlay height follows the selected tab.
        assertEquals(new Dimension(545, 369), overlay.getSize());
        assertEquals(G5LookAndFeel.UNIVERSAL_ROBOTS_BLUE, tabs.get(1).getBackground());
        assertEquals(TabPanel.SOFT_GRAY, tabs.get(0).getBackground());

        view.setVisible(false);
        // subList(4, 6) skips getIcon, configure, createToolbar and buildUI. Tab 0 is opened when
        // the view is shown and closed on the switch. Tab 1 is closed when the view is hidden.
        assertEquals(List.of("openView", "closeView"), contributions.get(0).calls.subList(4, 6));
        assertEquals(List.of("openView", "closeView"), contributions.get(1).calls.subList(4, 6));
        // Six calls prove that the second press added no openView.
        assertEquals(6, contributions.get(1).calls.size());
    }

    @Test
    public void sixTabsArePagedFourAtATimeWithScrollButtons() {
        initTabs(100, 100, 100, 100, 100, 100);
        // The header is the NORTH component of the view's BorderLayout, and the header also uses a
        // BorderLayout.
        TabPanel header = (TabPanel) ((BorderLayout) view.getLayout()).getLayoutComponent(BorderLayout.NORTH);
        BorderLayout pages = (BorderLayout) header.getLayout();
        assertEquals(4, ((Container) pages.getLayoutComponent(BorderLayout.CENTER)).getComponentCount());
        // The first page has no left arrow.
        assertNull(pages.getLayoutComponent(BorderLayout.WEST));

        ((JButton) pages.getLayoutComponent(BorderLayout.EAST)).doClick();
        // One right click moves by four tabs, so the second page starts at index 4 and holds tabs
        // 4 and 5.
        assertEquals(tabs.get(4), ((Container) pages.getLayoutComponent(BorderLayout.CENTER)).getComponent(0));
        assertNull(pages.getLayoutComponent(BorderLayout.EAST));
        JButton left = (JButton) pages.getLayoutComponent(BorderLayout.WEST);
        assertEquals(TabPanel.LEFT_SCROLL, left.getName());

        left.doClick();
        assertEquals(tabs.get(0), ((Container) pages.getLayoutComponent(BorderLayout.CENTER)).getComponent(0));
        assertNull(pages.getLayoutComponent(BorderLayout.WEST));
        // Back on the first page, only the right arrow remains.
        assertEquals(TabPanel.RIGHT_SCROLL, pages.getLayoutComponent(BorderLayout.EAST).getName());
    }
}
