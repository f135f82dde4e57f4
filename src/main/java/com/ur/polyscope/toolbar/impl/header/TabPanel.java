/*
 * Lays out tab headers in pages of four and shows one page at a time between left and right scroll
 * buttons. addTab puts each tab on the page its position gives and highlights the first tab added;
 * pressing a tab moves the highlight to it. The scroll buttons swap the centre page and show each
 * arrow only when there is a page in that direction.
 */
package com.ur.polyscope.toolbar.impl.header;

import com.ur.polyscope.toolbar.internal.ImageResource;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;

public class TabPanel extends JPanel {
    public static final int TAB_PANEL_WIDTH = 540;
    public static final int TAB_PANEL_HEIGHT = 64;
    public static final String RIGHT_SCROLL = "rightScroll." + TabPanel.class.getName();
    public static final String LEFT_SCROLL = "leftScroll." + TabPanel.class.getName();
    final static Color SOFT_GRAY = new Color(230,230,230);
    private final Scroll rightScrollButton;
    private final Scroll leftScrollButton;
    private ArrayList<Tab> allTabs;
    private int activeIndex = 0;
    /**
     * Ten fixed pages of four tabs each; a tab's page index is its position divided by four.
     */
    private JPanel[] tabPages = new JPanel[10];
    private Tab selected = null;


    TabPanel() {
        setSize(TAB_PANEL_WIDTH, TAB_PANEL_HEIGHT);
        setPreferredSize(new Dimension(TAB_PANEL_WIDTH, TAB_PANEL_HEIGHT));
        setLayout(new BorderLayout(0, 0));
        setBackground(SOFT_GRAY);

        allTabs = new ArrayList<>();
        for (int i = 0; i < tabPages.length; i++) {
            tabPages[i] = new JPanel(new GridLayout());
            tabPages[i].setOpaque(false);
        }
        add(tabPages[0], BorderLayout.CENTER);

        rightScrollButton = new Scroll(ImageResource.arrowRight());
        rightScrollButton.setName(RIGHT_SCROLL);
        rightScrollButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                activeIndex = scroll(activeIndex + 1, activeIndex);
            }
        });
        leftScrollButton = new Scroll(ImageResource.arrowLeft());
        leftScrollButton.setName(LEFT_SCROLL);
        leftScrollButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                activeIndex = scroll(activeIndex - 1, activeIndex);
            }
        });
    }

    public void addTab(final Tab tab) {
        tab.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // selected is not null here, because addTab sets it before any tab can be pressed.
                selected.unselect();
                tab.select();
                selected = tab;
            }
        });


        if(selected == null){
            selected = tab;
            selected.select();
        }

        // four tabs per page
        tabPages[allTabs.size() / 4].add(tab);
        allTabs.add(tab);
        // The fifth tab, added while allTabs held 4, lands on page 1 and is the first to make the
        // right button appear.
        if (allTabs.size() > 4) {
            add(rightScrollButton, BorderLayout.EAST);
        }
    }

    /**
     * Hides the panel during the swap so the removal and additions show as one change; the finally
     * block restores visibility even if a step throws.
     */
    private int scroll(int desired, int active) {
        this.setVisible(false);
        try {
            remove(tabPages[active]);
            add(tabPages[desired], BorderLayout.CENTER);
            // The left arrow shows on every page except page 0.
            boolean isFarLeft = desired == 0;
            if (isFarLeft) {
                remove(leftScrollButton);
            } else {
                add(leftScrollButton, BorderLayout.WEST);
            }

            // The right arrow appears only if the next page exists and holds a tab; with 6 tabs,
            // scrolling to page 1 finds page 2 empty and removes the arrow.
            boolean rightPaneHasChildren = desired + 1 < tabPages.length && tabPages[desired + 1].getComponentCount() > 0;
            if (rightPaneHasChildren) {
                add(rightScrollButton, BorderLayout.EAST);
            } else {
                remove(rightScrollButton);
            }
        } finally {
            this.setVisible(true);
        }
        return desired;
    }

    public Tab getSelectedTab() {
        return selected;
    }

    private static class Scroll extends JButton {
        Scroll(Icon imageIcon) {
            super(imageIcon);
            setBackground(SOFT_GRAY);
            setOpaque(true);
            setFocusable(false);
            setBorder(BorderFactory.createEmptyBorder(15, 25, 15, 25));
        }
    }
}
