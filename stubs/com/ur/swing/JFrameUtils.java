// Stand-in for the host application's JFrameUtils: finds the application frame among the open frames.
package com.ur.swing;

import java.awt.Frame;
import java.util.Arrays;
import java.util.Optional;

public class JFrameUtils {
    public static Optional<Frame> getApplicationFrame() {
        return Arrays.stream(Frame.getFrames()).filter(Frame::isVisible).findFirst();
    }
}
