/*
 * Stand-in for the host's extension API: only what this project calls.
 */
package org.mule.runtime.api.meta.model.declaration.fluent;

/**
 * Records one operation: its description, its output and attributes types, and its parameters.
 */
public class OperationDeclarer {

	private final String name;
	private String description;
	private final OutputDeclarer output = new OutputDeclarer();
	private final OutputDeclarer outputAttributes = new OutputDeclarer();
	private final ParameterGroupDeclarer defaultParameterGroup = new ParameterGroupDeclarer();

	OperationDeclarer(String name) {
		this.name = name;
	}

	public OperationDeclarer describedAs(String description) {
		this.description = description;
		return this;
	}

	public OutputDeclarer withOutput() {
		return output;
	}

	public OutputDeclarer withOutputAttributes() {
		return outputAttributes;
	}

	/**
	 * The same group each time, so parameters declared one by one add up in order.
	 */
	public ParameterGroupDeclarer onDefaultParameterGroup() {
		return defaultParameterGroup;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}
}
