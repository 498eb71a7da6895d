/*
 * Stand-in for the host's extension API: only what this project calls.
 */
package org.mule.runtime.api.meta;

/**
 * The category an extension is declared with.
 */
public enum Category {
	SELECT
}
