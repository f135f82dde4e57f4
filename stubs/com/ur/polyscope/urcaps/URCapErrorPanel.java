// Stand-in for the host application's URCapErrorPanel: names the failed contribution and shows its stack trace.
package com.ur.polyscope.urcaps;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class URCapErrorPanel extends JPanel {
    private final JLabel title = new JLabel();
    private final JTextArea stackTrace = new JTextArea();

    public URCapErrorPanel() {
        super(new BorderLayout());
        stackTrace.setEditable(false);
        add(title, BorderLayout.NORTH);
        add(stackTrace, BorderLayout.CENTER);
    }

    public void setMetadataFromClass(Class<?> clazz) {
        title.setText("Error in " + clazz.getName());
    }

    public void setStackTrace(String text) {
        stackTrace.setText(text);
    }
}
