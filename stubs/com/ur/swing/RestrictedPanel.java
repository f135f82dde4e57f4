// Stand-in for the host application's RestrictedPanel: the panel of a fixed size that a contribution builds its UI in.
package com.ur.swing;

import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.border.Border;

public class RestrictedPanel extends JPanel {
    public RestrictedPanel(Dimension size, Border border, BundleClassAuthorizer authorizer) {
        setPreferredSize(size);
        setBorder(border);
    }
}
