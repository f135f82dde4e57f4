// Stand-in for the host application's ActionDefinition: where an action belongs.
package com.ur.swing;

public class ActionDefinition {
    public enum Function {
        APPLICATION_HEADER
    }
}
