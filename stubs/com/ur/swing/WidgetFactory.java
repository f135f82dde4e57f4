// Stand-in for the host application's WidgetFactory: makes the header's toggle buttons.
package com.ur.swing;

import javax.swing.Action;
import javax.swing.JToggleButton;

public class WidgetFactory {
    public JToggleButton createToggleButton(Action action) {
        return new JToggleButton(action);
    }
}
