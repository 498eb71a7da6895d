/*
 * Checks the model that CompatibilityModuleExtensionModelGenerator declares: the extension's
 * identity and XML DSL, the names, order, outputs and descriptions of its operations, and the
 * parameters of each one. The @Before method runs accept once before every test, and since JUnit 4
 * makes a new test instance per test method, the declarer field starts empty each time, so no test
 * sees operations declared twice. Parameter checks go through the parameters helper, which
 * flattens each parameter into one string, so a whole signature, order included, is compared in a
 * single assertEquals.
 */
package com.garletia.mule.compatibility.extension;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.mule.runtime.api.meta.Category;
import org.mule.runtime.api.meta.model.XmlDslModel;
import org.mule.runtime.api.meta.model.declaration.fluent.ExtensionDeclarer;
import org.mule.runtime.api.meta.model.declaration.fluent.OperationDeclarer;
import org.mule.runtime.api.meta.model.declaration.fluent.ParameterDeclarer;
import org.mule.runtime.extension.api.loader.ExtensionLoadingContext;
import org.mule.runtime.extension.api.loader.ExtensionLoadingDelegate;

/**
 * Declares the extension as the host does, on a new declarer, and reads the model back.
 */
public class CompatibilityModuleExtensionModelGeneratorTest {

	private final ExtensionDeclarer declarer = new ExtensionDeclarer();

	@Before
	public void declare() {
		ExtensionLoadingDelegate delegate = new CompatibilityModuleExtensionModelGenerator();
		delegate.accept(declarer, new ExtensionLoadingContext());
	}

	@Test
	public void declaresIdentityAndXmlDsl() {
		assertEquals("Compatibility plugin", declarer.getName());
		assertEquals("A Mule App Plugin that complements the result of the Migration Tool", declarer.getDescription());
		assertEquals("Mulesoft", declarer.getVendor());
		assertEquals("1.2.0-SNAPSHOT", declarer.getVersion());
		assertEquals(Category.SELECT, declarer.getCategory());
		XmlDslModel xmlDsl = declarer.getXmlDslModel();
		assertEquals("compatibility", xmlDsl.getPrefix());
		assertEquals("mule-compatibility.xsd", xmlDsl.getXsdFileName());
		assertEquals("1.2.0-SNAPSHOT", xmlDsl.getSchemaVersion());
		assertEquals("http://www.mulesoft.org/schema/mule/compatibility", xmlDsl.getNamespace());
		// Built from the namespace that was read back, so this passes only when the location is
		// that namespace followed by "/current/mule-compatibility.xsd".
		assertEquals(xmlDsl.getNamespace() + "/current/mule-compatibility.xsd", xmlDsl.getSchemaLocation());
	}

	@Test
	public void declaresEightOperationsWithVoidOutputsAndOwnDescriptions() {
		List<String> names = new ArrayList<>();
		Set<String> descriptions = new HashSet<>();
		for (OperationDeclarer operation : declarer.getOperations()) {
			names.add(operation.getName());
			// Compares the type's text, which the stub LoadedType takes from Type.getTypeName, so
			// void.class reads "void".
			assertEquals("void", operation.withOutput().getType().toString());
			assertEquals("void", operation.withOutputAttributes().getType().toString());
			// Set.add returns false for a repeat, so this fails on a null description or on one
			// already used by an earlier operation; the operation's name is the failure message.
			assertTrue(operation.getName(), operation.getDescription() != null && descriptions.add(operation.getDescription()));
		}
		// Comparing whole lists checks the count of eight and the declared order together.
		assertEquals(asList("attributesToInboundProperties", "outboundPropertiesToVar", "multipartToVars", "setProperty",
				"removeProperty", "copyProperties", "setSessionVariable", "removeSessionVariable"), names);
	}

	@Test
	public void attributesToInboundPropertiesTakesNoParameters() {
		// Passes when the operation exists but declares no parameters; an unknown operation name
		// fails inside parameters instead.
		assertEquals(emptyList(), parameters("attributesToInboundProperties"));
	}

	@Test
	public void outboundPropertiesToVarTakesOptionalLiteralBoolean() {
		assertEquals(asList("optional consumeStreams boolean NOT_SUPPORTED"), parameters("outboundPropertiesToVar"));
	}

	@Test
	public void multipartToVarsTakesOptionalLiteralPartName() {
		assertEquals(asList("optional partName String NOT_SUPPORTED"), parameters("multipartToVars"));
	}

	@Test
	public void setPropertyRequiresOnlyValueWhichTakesExpressions() {
		// List order matters here, and value is the only required parameter and the only one that
		// takes expressions.
		assertEquals(asList("optional propertyName String NOT_SUPPORTED", "required value String SUPPORTED",
				"optional encoding String NOT_SUPPORTED", "optional mimeType String NOT_SUPPORTED"),
				parameters("setProperty"));
	}

	@Test
	public void removePropertyRequiresLiteralPropertyName() {
		assertEquals(asList("required propertyName String NOT_SUPPORTED"), parameters("removeProperty"));
	}

	@Test
	public void copyPropertiesRequiresPropertyNameThatTakesExpressions() {
		assertEquals(asList("required propertyName String SUPPORTED"), parameters("copyProperties"));
	}

	@Test
	public void setSessionVariableRequiresOnlyValueWhichTakesExpressions() {
		assertEquals(asList("optional variableName String NOT_SUPPORTED", "required value String SUPPORTED",
				"optional encoding String NOT_SUPPORTED", "optional mimeType String NOT_SUPPORTED"),
				parameters("setSessionVariable"));
	}

	@Test
	public void removeSessionVariableRequiresLiteralVariableName() {
		assertEquals(asList("required variableName String NOT_SUPPORTED"), parameters("removeSessionVariable"));
	}

	/**
	 * Each parameter of the named operation as "required|optional name type expressionSupport", with
	 * java.lang left out of type names. Every one must carry a description.
	 */
	private List<String> parameters(String operationName) {
		for (OperationDeclarer operation : declarer.getOperations()) {
			if (operation.getName().equals(operationName)) {
				List<String> parameters = new ArrayList<>();
				for (ParameterDeclarer parameter : operation.onDefaultParameterGroup().getParameters()) {
					// The parameter's name is the failure message, so a missing description names
					// the parameter it belongs to.
					assertNotNull(parameter.getName(), parameter.getDescription());
					// Example: a required java.lang.String named propertyName with SUPPORTED
					// becomes "required propertyName String SUPPORTED", while a primitive boolean
					// stays "boolean".
					parameters.add((parameter.isRequired() ? "required " : "optional ") + parameter.getName() + " "
							+ parameter.getType().toString().replace("java.lang.", "") + " " + parameter.getExpressionSupport());
				}
				return parameters;
			}
		}
		// fail always throws, so the return below is never reached; Java still needs a return on
		// this path.
		fail("no operation " + operationName);
		return null;
	}
}
