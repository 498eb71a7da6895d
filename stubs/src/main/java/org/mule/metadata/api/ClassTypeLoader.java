/*
 * Stand-in for the host's extension API: only what this project calls.
 */
package org.mule.metadata.api;

import java.lang.reflect.Type;

/**
 * Turns a Java type into the type that the declarers take.
 */
public interface ClassTypeLoader {

	LoadedType load(Type type);
}
