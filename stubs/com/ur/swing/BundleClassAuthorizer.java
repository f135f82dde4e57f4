// Stand-in for the host application's BundleClassAuthorizer, which a RestrictedPanel is given.
package com.ur.swing;

public interface BundleClassAuthorizer {
}
