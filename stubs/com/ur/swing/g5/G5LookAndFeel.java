// Stand-in for the host application's look and feel: the colours the toolbar uses.
package com.ur.swing.g5;

import java.awt.Color;

public class G5LookAndFeel {
    public static final Color UNIVERSAL_ROBOTS_BLUE = new Color(70, 150, 220);
    public static final Color UNIVERSAL_ROBOTS_DARK_BLUE = new Color(20, 60, 110);
}
