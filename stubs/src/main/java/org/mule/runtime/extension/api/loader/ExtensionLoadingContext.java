/*
 * Stand-in for the host's extension API: only what this project calls.
 */
package org.mule.runtime.extension.api.loader;

/**
 * What the host hands to accept beside the declarer. The plug-in reads nothing from it.
 */
public class ExtensionLoadingContext {
}
