/*
 * Stand-in for the host's extension API: only what this project calls.
 */
package org.mule.metadata.api;

import java.lang.reflect.Type;

/**
 * The type a ClassTypeLoader gives for a Java type. It reads as that type's name, so a primitive
 * stays apart from its wrapper ("boolean", not "java.lang.Boolean").
 */
public final class LoadedType {

	private final Type javaType;

	public LoadedType(Type javaType) {
		this.javaType = javaType;
	}

	@Override
	public String toString() {
		return javaType.getTypeName();
	}
}
