/*
 * Stand-in for the host's extension API: only what this project calls.
 */
package org.mule.runtime.extension.api.loader;

import org.mule.runtime.api.meta.model.declaration.fluent.ExtensionDeclarer;

/**
 * Created by the host, which calls accept to have the extension declared on the declarer.
 */
public interface ExtensionLoadingDelegate {

	void accept(ExtensionDeclarer extensionDeclarer, ExtensionLoadingContext context);
}
