/*
 * Stand-in for the host's extension API: only what this project calls.
 */
package org.mule.runtime.api.meta.model.declaration.fluent;

import java.util.ArrayList;
import java.util.List;

/**
 * Records a group's parameters in the order declared.
 */
public class ParameterGroupDeclarer {

	private final List<ParameterDeclarer> parameters = new ArrayList<>();

	ParameterGroupDeclarer() {
	}

	public ParameterDeclarer withOptionalParameter(String name) {
		return add(new ParameterDeclarer(name, false));
	}

	public ParameterDeclarer withRequiredParameter(String name) {
		return add(new ParameterDeclarer(name, true));
	}

	private ParameterDeclarer add(ParameterDeclarer parameter) {
		parameters.add(parameter);
		return parameter;
	}

	public List<ParameterDeclarer> getParameters() {
		return parameters;
	}
}
