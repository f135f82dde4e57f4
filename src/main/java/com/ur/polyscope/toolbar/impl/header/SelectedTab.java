/*
 * Tracks the current tab and, on a change, closes the old tab's view before opening the new one;
 * null means no tab is selected.
 */
package com.ur.polyscope.toolbar.impl.header;

public class SelectedTab {
    private Tab selected;

    public void setSelected(Tab selected) {
        if(this.selected != selected){
            closeView();
            set(selected);
            openView();
        }
    }

    /**
     * Changes the selection without closing or opening any view.
     */
    void set(Tab selected) {
        this.selected = selected;
    }

    Tab getSelected() {
        return this.selected;
    }

    public void openView() {
        if(selected != null){
            this.selected.openView();
        }
    }

    public void closeView() {
        if(selected != null){
            this.selected.closeView();
        }
    }
}
