/*
 * Stand-in for the host's extension API: only what this project calls.
 */
package org.mule.runtime.api.meta.model.declaration.fluent;

import org.mule.metadata.api.LoadedType;

/**
 * Records the type of an operation's output, or of its output attributes.
 */
public class OutputDeclarer {

	private LoadedType type;

	OutputDeclarer() {
	}

	public OutputDeclarer ofType(LoadedType type) {
		this.type = type;
		return this;
	}

	public LoadedType getType() {
		return type;
	}
}
