/*
 * Stand-in for the host's extension API: only what this project calls.
 */
package org.mule.runtime.extension.api.declaration.type;

import org.mule.metadata.api.ClassTypeLoader;
import org.mule.metadata.api.LoadedType;

/**
 * Gives the type loaders that extensions declare their types with.
 */
public class ExtensionsTypeLoaderFactory {

	public static ExtensionsTypeLoaderFactory getDefault() {
		return new ExtensionsTypeLoaderFactory();
	}

	public ClassTypeLoader createTypeLoader() {
		return LoadedType::new;
	}
}
