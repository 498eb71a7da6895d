/*
 * Stand-in for the host's extension API: only what this project calls.
 */
package org.mule.runtime.api.meta.model.declaration.fluent;

import org.mule.metadata.api.LoadedType;
import org.mule.runtime.api.meta.ExpressionSupport;

/**
 * Records one parameter: its name, whether it is required, its type, its expression support and
 * its description.
 */
public class ParameterDeclarer {

	private final String name;
	private final boolean required;
	private LoadedType type;
	private ExpressionSupport expressionSupport;
	private String description;

	ParameterDeclarer(String name, boolean required) {
		this.name = name;
		this.required = required;
	}

	public ParameterDeclarer ofType(LoadedType type) {
		this.type = type;
		return this;
	}

	public ParameterDeclarer withExpressionSupport(ExpressionSupport expressionSupport) {
		this.expressionSupport = expressionSupport;
		return this;
	}

	public ParameterDeclarer describedAs(String description) {
		this.description = description;
		return this;
	}

	public String getName() {
		return name;
	}

	public boolean isRequired() {
		return required;
	}

	public LoadedType getType() {
		return type;
	}

	public ExpressionSupport getExpressionSupport() {
		return expressionSupport;
	}

	public String getDescription() {
		return description;
	}
}
