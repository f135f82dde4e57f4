/*
 * Checks that adding and removing toolbar services returns the current list as a copy, in
 * insertion order. Removing a service that is absent leaves the list as it was.
 */
package com.ur.polyscope.toolbar.impl;

import static org.junit.Assert.assertEquals;

import com.ur.urcap.api.contribution.toolbar.ToolbarConfiguration;
import com.ur.urcap.api.contribution.toolbar.ToolbarContext;
import com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarContribution;
import com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarService;

import java.util.List;

import javax.swing.Icon;

import org.junit.Test;

public class URCapToolbarContributionsWeaverTest {
    /**
     * Service does not override equals, so list equality below compares instances by identity.
     */
    private static class Service implements SwingToolbarService {
        @Override
        public Icon getIcon() {
            return null;
        }

        @Override
        public void configureContribution(ToolbarConfiguration configuration) {
        }

        @Override
        public SwingToolbarContribution createToolbar(ToolbarContext context) {
            return null;
        }
    }

    @Test
    public void addAndRemoveKeepTheListAndHandBackCopies() {
        // All five collaborators are null, so add and remove must not touch them.
        URCapToolbarContributionsWeaver weaver = new URCapToolbarContributionsWeaver(null, null, null, null, null);
        SwingToolbarService one = new Service();
        SwingToolbarService two = new Service();
        // If the returned list were the weaver's own, clearing it would make the next add return
        // only two.
        weaver.addToolbarContributionService(one).clear();

        assertEquals(List.of(one, two), weaver.addToolbarContributionService(two));
        assertEquals(List.of(two), weaver.removeToolbarContributionService(one));
        // Removing one a second time changes nothing.
        assertEquals(List.of(two), weaver.removeToolbarContributionService(one));
    }
}
