/*
 * Assembles the tab header and a card-layout content area into one toolbar panel with a dark blue
 * left and bottom border. initTabs registers each tab in both parts, preselects the first tab
 * without opening its view, and attaches a FlipToTab listener that shows the tab's card, switches
 * the selection and resizes. Showing the view opens the selected tab's view and resizes, and
 * hiding closes it. Resizing sets the height to the header plus the selected content and pushes
 * that size to the parent.
 */
package com.ur.polyscope.toolbar.impl.header;

import com.ur.swing.g5.G5LookAndFeel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.inject.Singleton;
import javax.swing.BorderFactory;
import javax.swing.JPanel;

@Singleton
public class TabbedToolbarView extends JPanel {
    public static final int LEFT_BORDER_WIDTH = 5;
    public static final int BOTTOM_BORDER_HEIGHT = 5;
    private static final String URCAP_TOOLBAR_TABS = "tabs." + TabbedToolbarView.class.getSimpleName();
    private final SelectedTab selectedTab;
    private Iterable<Tab> tabs;


    public TabbedToolbarView() {
        super(new BorderLayout(0, 0));
        setName(URCAP_TOOLBAR_TABS);

        setBorder(BorderFactory.createMatteBorder(0, LEFT_BORDER_WIDTH, BOTTOM_BORDER_HEIGHT, 0, G5LookAndFeel.UNIVERSAL_ROBOTS_DARK_BLUE));
        setOpaque(false);

        selectedTab = new SelectedTab();

    }

    static void flipToCard(JPanel panel, String cardName) {
        CardLayout layout = (CardLayout) panel.getLayout();
        layout.show(panel, cardName);
    }

    @Override
    public void setVisible(boolean aFlag) {
        super.setVisible(aFlag);
        // Showing needs initTabs to have run with at least one tab, since updateSize reads the
        // selected tab.
        if (aFlag) {
            selectedTab.openView();
            updateSize();
        } else {
            selectedTab.closeView();
        }
    }

    public void initTabs(final Iterable<Tab> tabs) {
        this.tabs = tabs;
        TabPanel tabHeader = new TabPanel();
        JPanel toolbarPanel = new JPanel(new CardLayout());
        toolbarPanel.setOpaque(false);

        if(tabs.iterator().hasNext()) {
            // set is used instead of setSelected so no view is opened while the toolbar is being
            // built.
            selectedTab.set(tabs.iterator().next());
        }
        for (Tab each : tabs) {
            each.addActionListener(new FlipToTab(this, toolbarPanel, each, this.selectedTab));
            tabHeader.addTab(each);
            // getPanel builds each contribution's UI here, during initialization, and the tab id
            // becomes the card name.
            toolbarPanel.add(each.getPanel(), each.getId());
        }
        // swallows mouse events so they do not reach components below
        addMouseListener(createEmptyMouseAdapter());
        add(tabHeader, BorderLayout.NORTH);
        add(toolbarPanel, BorderLayout.CENTER);

    }

    private MouseAdapter createEmptyMouseAdapter(){
        return new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
            }

            @Override
            public void mouseReleased(MouseEvent e) {
            }
        };
    }

    public boolean hasContributions() {
        return tabs != null && tabs.iterator().hasNext();
    }

    private void updateSize() {
        JPanel panel = selectedTab.getSelected().getPanel();
        Dimension panelSize = panel.getPreferredSize();
        // With a 300-pixel content panel the view asks for 545 by 369: 540 plus 5 wide, and 64
        // plus 5 plus 300 high.
        Dimension preferredSize = new Dimension(TabPanel.TAB_PANEL_WIDTH + LEFT_BORDER_WIDTH,
                                TabPanel.TAB_PANEL_HEIGHT + BOTTOM_BORDER_HEIGHT + panelSize.height);
        setPreferredSize(preferredSize);
        Container onGlassPanel = getParent();
        // getParent must not be null, so the view has to be added to a container before it is
        // resized.
        onGlassPanel.setSize(preferredSize);
        onGlassPanel.invalidate();
    }

    private static class FlipToTab implements ActionListener {
        private final TabbedToolbarView view;
        private final JPanel toolbarPanel;
        private final Tab tab;
        private final SelectedTab selectedTab;

        FlipToTab(TabbedToolbarView view, JPanel toolbarPanel, Tab tab, SelectedTab selectedTab) {
            this.view = view;
            this.toolbarPanel = toolbarPanel;
            this.tab = tab;
            this.selectedTab = selectedTab;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // The card is shown before the selection changes, and updateSize then reads the new
            // selection.
            flipToCard(toolbarPanel, tab.getId());

            selectedTab.setSelected(tab);
            view.updateSize();
        }
    }
}
