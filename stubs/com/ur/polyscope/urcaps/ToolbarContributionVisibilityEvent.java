// Stand-in for the host application's event that a toolbar contribution was shown or hidden.
package com.ur.polyscope.urcaps;

import java.util.UUID;

public interface ToolbarContributionVisibilityEvent {
    void contributionIsVisible(UUID id);

    void contributionIsInvisible(UUID id);
}
