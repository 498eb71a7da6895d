/*
 * Stand-in for the host's extension API: only what this project calls.
 */
package org.mule.runtime.api.meta;

/**
 * Whether a parameter takes expressions or a literal only.
 */
public enum ExpressionSupport {
	SUPPORTED, NOT_SUPPORTED
}
