// Stand-in for the host application's BundleClassAuthorizer implementation.
package com.ur.swing;

public class BundleClassAuthorizerImpl implements BundleClassAuthorizer {
}
