// Stand-in for the host application's MenuExtension: a bundle's entry in a menu of the host, such as its header.
package com.ur.swing.extensible;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;

public interface MenuExtension {
    MenuContribution create();

    class MenuContribution {
        private final Action action;
        private int location;

        public MenuContribution(Action action) {
            this.action = action;
        }

        /** Places the contribution before the host's entries from that location on. */
        public static MenuContribution locateBefore(int location, MenuContribution contribution) {
            contribution.location = location;
            return contribution;
        }

        public int getLocation() {
            return location;
        }

        public Action getAction() {
            return action;
        }

        public AbstractButton createButton(Action action) {
            return new JButton(action);
        }
    }

    /** An action that shows an overlay; its selected state tells whether the overlay is up. */
    abstract class AbstractOverlayAction extends AbstractAction {
        protected void notifyOverlayEnabled(boolean enabled) {
            putValue(Action.SELECTED_KEY, enabled);
        }

        public abstract boolean isRestrictive();
    }
}
