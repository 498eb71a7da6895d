/*
 * Declares to the Mule extension loader a module with eight operations: moving attributes into
 * inbound properties, exposing outbound properties as a variable, splitting multipart payloads
 * into variables, setting, removing and copying properties, and setting or removing session
 * variables. The loader calls accept with a declarer, which receives the extension metadata and
 * XML DSL settings. accept then passes that declarer and a single ClassTypeLoader to one helper
 * per operation. Each helper adds its operation to the shared declarer, gives it void output and
 * void attributes, and adds its parameters to the default parameter group.
 */
package com.garletia.mule.compatibility.extension;

import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;
import static org.mule.runtime.api.meta.ExpressionSupport.SUPPORTED;

import org.mule.metadata.api.ClassTypeLoader;
import org.mule.runtime.api.meta.Category;
import org.mule.runtime.api.meta.model.XmlDslModel;
import org.mule.runtime.api.meta.model.declaration.fluent.ExtensionDeclarer;
import org.mule.runtime.api.meta.model.declaration.fluent.OperationDeclarer;
import org.mule.runtime.extension.api.declaration.type.ExtensionsTypeLoaderFactory;
import org.mule.runtime.extension.api.loader.ExtensionLoadingContext;
import org.mule.runtime.extension.api.loader.ExtensionLoadingDelegate;

/**
 * Only the shape of the operations is declared here: names, descriptions, parameter types and
 * whether each parameter accepts expressions. No processing logic is defined in this class.
 */
public class CompatibilityModuleExtensionModelGenerator implements ExtensionLoadingDelegate {
	
	private static final String EXTENSION_NAME = "Compatibility plugin";
	private static final String EXTENSION_DESCRIPTION = "A Mule App Plugin that complements the result of the Migration Tool";
	private static final String VENDOR = "Mulesoft";
	private static final String VERSION = "1.2.0-SNAPSHOT";
	private static final String PREFIX_NAME = "compatibility";
	private static final String XSD_FILE_NAME = "mule-compatibility.xsd";
	/**
	 * Kept apart from SCHEMA_LOCATION so that the namespace and the schema location share one
	 * scheme-plus-host base, built by concatenating these two constants.
	 */
	private static final String UNESCAPED_LOCATION_PREFIX = "http://";
	private static final String SCHEMA_LOCATION = "www.mulesoft.org/schema/mule/compatibility";
	/**
	 * Used only as the middle path segment of the schema location. The XML DSL schema version
	 * itself is set from VERSION, so editing this value changes the location path but not the
	 * declared schema version.
	 */
	private static final String SCHEMA_VERSION = "current";

	/**
	 * Declare what the plugin will do.
	 */
	@Override
	public void accept(ExtensionDeclarer extensionDeclarer, ExtensionLoadingContext context) {

		// Built once and shared by every declare helper. All parameter and output types in this
		// class come from this loader: String.class, Boolean.TYPE and Void.TYPE.
		final ClassTypeLoader typeLoader = ExtensionsTypeLoaderFactory.getDefault().createTypeLoader();
		
		// The schema location is assembled with the format string "%s/%s/%s". For example, the
		// base (scheme plus SCHEMA_LOCATION), then "current", then "mule-compatibility.xsd" gives
		// base/current/mule-compatibility.xsd. The namespace is that base with nothing appended.
		// Changing PREFIX_NAME or XSD_FILE_NAME changes the element prefix or file name that Mule
		// configurations must reference.
		extensionDeclarer
        .named(EXTENSION_NAME)
        .describedAs(EXTENSION_DESCRIPTION)
        .fromVendor(VENDOR)
        .onVersion(VERSION)
        .withCategory(Category.SELECT)
        .withXmlDsl(XmlDslModel.builder()
        		.setPrefix(PREFIX_NAME)
        		.setXsdFileName(XSD_FILE_NAME)
        		.setSchemaVersion(VERSION)
        		.setSchemaLocation(String.format("%s/%s/%s", UNESCAPED_LOCATION_PREFIX + SCHEMA_LOCATION, SCHEMA_VERSION, XSD_FILE_NAME))
        		.setNamespace(UNESCAPED_LOCATION_PREFIX + SCHEMA_LOCATION)
        		.build())
		;
		
		// Each helper registers one operation on the same declarer. Adding an operation means
		// writing another helper in the same style and calling it here.
		declareAttributesToInboundProperties(extensionDeclarer, typeLoader);
		declareOutboundPropertiesToVar(extensionDeclarer, typeLoader);
		declareMultipartToVars(extensionDeclarer, typeLoader);
		declareSetProperty(extensionDeclarer, typeLoader);
		declareRemoveProperty(extensionDeclarer, typeLoader);
		declareCopyProperties(extensionDeclarer, typeLoader);
		declareSetSessionVariable(extensionDeclarer, typeLoader);
		declareRemoveSessionVariable(extensionDeclarer, typeLoader);
	}

	/**
	 * Declares a parameterless operation. Its void output and void output attributes mean it is
	 * modelled as returning no payload or attributes. Any effect it has would be on properties or
	 * variables, as its description says.
	 */
	private void declareAttributesToInboundProperties(ExtensionDeclarer extensionDeclarer, ClassTypeLoader typeLoader) {
		OperationDeclarer attsToInboundProps = extensionDeclarer
	            .withOperation("attributesToInboundProperties")
	            .describedAs("A processor that will read the attributes of the message and generate the Mule 3.x equivalent inbound properties, as well as "
	            		+ "well as making all inbound properties accessible through a {@code compatibility_inboundProperties} variable.")
	    		;
		// Void.TYPE is the primitive void class, so the loaded type is the void type rather than
		// an object type.
		attsToInboundProps.withOutput().ofType(typeLoader.load(Void.TYPE));
		attsToInboundProps.withOutputAttributes().ofType(typeLoader.load(Void.TYPE));
	}
	
	/**
	 * The only parameter, consumeStreams, is an optional boolean. With NOT_SUPPORTED, the value
	 * must be a literal in the configuration and cannot be an expression evaluated at runtime.
	 */
	private void declareOutboundPropertiesToVar(ExtensionDeclarer extensionDeclarer, ClassTypeLoader typeLoader) {
		OperationDeclarer outboundPropsToVars = extensionDeclarer
	            .withOperation("outboundPropertiesToVar")
	            .describedAs("This processor will set the map containing the 'outboundProperties' of a message as a variable called "
	            		+ "'compatibility_outboundProperties'.")
	    		;
		outboundPropsToVars.withOutput().ofType(typeLoader.load(Void.TYPE));
		outboundPropsToVars.withOutputAttributes().ofType(typeLoader.load(Void.TYPE));
		
		// Consume streams?
		outboundPropsToVars
		.onDefaultParameterGroup()
		.withOptionalParameter("consumeStreams")
		.ofType(typeLoader.load(Boolean.TYPE))
		.withExpressionSupport(NOT_SUPPORTED)
		.describedAs("Whether the streaming content will be read into memory and converted to a byte array.");
	}
	
	/**
	 * partName is optional and literal-only. Its description allows either a plain part name or a
	 * pattern, so the declared String type must carry both forms.
	 */
	private void declareMultipartToVars(ExtensionDeclarer extensionDeclarer, ClassTypeLoader typeLoader) {
		OperationDeclarer multipartToVars = extensionDeclarer
	            .withOperation("multipartToVars")
	            .describedAs("This processor will copy the parts of a multi-part payload to variables by name or regular expression.")
	    		;
		multipartToVars.withOutput().ofType(typeLoader.load(Void.TYPE));
		multipartToVars.withOutputAttributes().ofType(typeLoader.load(Void.TYPE));
		
		// Part name?
		multipartToVars
		.onDefaultParameterGroup()
		.withOptionalParameter("partName")
		.ofType(typeLoader.load(String.class))
		.withExpressionSupport(NOT_SUPPORTED)
		.describedAs("The name or expression identifying the parts of a multi-part payload to set as variables.");
	}
	
	/**
	 * Declares four parameters. Only value is required, and only value accepts expressions, so the
	 * property name, encoding and mime type are fixed in the configuration while the value can be
	 * computed per event.
	 */
	private void declareSetProperty(ExtensionDeclarer extensionDeclarer, ClassTypeLoader typeLoader) {
		OperationDeclarer setProperty = extensionDeclarer
	            .withOperation("setProperty")
	            .describedAs("A processor that adds outbound message properties.")
	    		;
		setProperty.withOutput().ofType(typeLoader.load(Void.TYPE));
		setProperty.withOutputAttributes().ofType(typeLoader.load(Void.TYPE));
		
		// Property name?
		setProperty
		.onDefaultParameterGroup()
		.withOptionalParameter("propertyName")
		.ofType(typeLoader.load(String.class))
		.withExpressionSupport(NOT_SUPPORTED)
		.describedAs("The name of the outbound property.");
		
		// Expression (value)?
		setProperty
		.onDefaultParameterGroup()
		.withRequiredParameter("value")
		.ofType(typeLoader.load(String.class))
		.withExpressionSupport(SUPPORTED)
		.describedAs("The value assigned to the outbound property. Supports expressions.");

		// Encoding?
		setProperty
		.onDefaultParameterGroup()
		.withOptionalParameter("encoding")
		.ofType(typeLoader.load(String.class))
		.withExpressionSupport(NOT_SUPPORTED)
		.describedAs("The encoding of the value assigned to the outbound property.");
		
		// MimeType?
		setProperty
		.onDefaultParameterGroup()
		.withOptionalParameter("mimeType")
		.ofType(typeLoader.load(String.class))
		.withExpressionSupport(NOT_SUPPORTED)
		.describedAs("The mime type of the value assigned to the outbound property, e.g. text/plain or application/json");
	}
	
	/**
	 * Unlike setProperty, the property name here is required, since the operation has no other
	 * input to choose what to remove. The name is literal-only.
	 */
	private void declareRemoveProperty(ExtensionDeclarer extensionDeclarer, ClassTypeLoader typeLoader) {
		OperationDeclarer removeProperty = extensionDeclarer
	            .withOperation("removeProperty")
	            .describedAs("A processor that remove outbound message properties by name or regular expression.")
	    		;
		removeProperty.withOutput().ofType(typeLoader.load(Void.TYPE));
		removeProperty.withOutputAttributes().ofType(typeLoader.load(Void.TYPE));
		
		// Property name?
		removeProperty
		.onDefaultParameterGroup()
		.withRequiredParameter("propertyName")
		.ofType(typeLoader.load(String.class))
		.withExpressionSupport(NOT_SUPPORTED)
		.describedAs("The outbound property name.");
	}
	
	/**
	 * propertyName is required and, unlike the name parameters of the other operations, accepts
	 * expressions. Its description allows a "*" wildcard, so one entry can select several inbound
	 * properties.
	 */
	private void declareCopyProperties(ExtensionDeclarer extensionDeclarer, ClassTypeLoader typeLoader) {
		OperationDeclarer copyProperties = extensionDeclarer
	            .withOperation("copyProperties")
	            .describedAs("A processor that copy properties from inbound to outbound scope by name or regular expression.")
	    		;
		copyProperties.withOutput().ofType(typeLoader.load(Void.TYPE));
		copyProperties.withOutputAttributes().ofType(typeLoader.load(Void.TYPE));
		
		// Property name?
		copyProperties
		.onDefaultParameterGroup()
		.withRequiredParameter("propertyName")
		.ofType(typeLoader.load(String.class))
		.withExpressionSupport(SUPPORTED)
		.describedAs("Identify the name of the property that you are copying. This field accepts a wildcard \"*\" character.");
	}
	
	/**
	 * Mirrors declareSetProperty parameter for parameter: an optional literal variableName, a
	 * required value that accepts expressions, and optional literal encoding and mimeType. Changes
	 * to one of these two operations may need to be matched in the other.
	 */
	private void declareSetSessionVariable(ExtensionDeclarer extensionDeclarer, ClassTypeLoader typeLoader) {
		OperationDeclarer setSessionVar = extensionDeclarer
	            .withOperation("setSessionVariable")
	            .describedAs("A transformer that adds session variables.")
	    		;
		setSessionVar.withOutput().ofType(typeLoader.load(Void.TYPE));
		setSessionVar.withOutputAttributes().ofType(typeLoader.load(Void.TYPE));
		
		// Variable name?
		setSessionVar
		.onDefaultParameterGroup()
		.withOptionalParameter("variableName")
		.ofType(typeLoader.load(String.class))
		.withExpressionSupport(NOT_SUPPORTED)
		.describedAs("The name of the session variable.");
		
		// Expression (value)?
		setSessionVar
		.onDefaultParameterGroup()
		.withRequiredParameter("value")
		.ofType(typeLoader.load(String.class))
		.withExpressionSupport(SUPPORTED)
		.describedAs("The value assigned to the session variable. Supports expressions.");

		// Encoding?
		setSessionVar
		.onDefaultParameterGroup()
		.withOptionalParameter("encoding")
		.ofType(typeLoader.load(String.class))
		.withExpressionSupport(NOT_SUPPORTED)
		.describedAs("The encoding of the value assigned to the session variable.");

		// Mime type?
		setSessionVar
		.onDefaultParameterGroup()
		.withOptionalParameter("mimeType")
		.ofType(typeLoader.load(String.class))
		.withExpressionSupport(NOT_SUPPORTED)
		.describedAs("The mime type of the value assigned to the session variable, e.g. text/plain or application/json");
	}
	
	/**
	 * Mirrors declareRemoveProperty. The single variableName parameter is required and
	 * literal-only.
	 */
	private void declareRemoveSessionVariable(ExtensionDeclarer extensionDeclarer, ClassTypeLoader typeLoader) {
		OperationDeclarer removeSessionVar = extensionDeclarer
	            .withOperation("removeSessionVariable")
	            .describedAs("A transformer that remove session variables by name or regular expression.")
	    		;
		removeSessionVar.withOutput().ofType(typeLoader.load(Void.TYPE));
		removeSessionVar.withOutputAttributes().ofType(typeLoader.load(Void.TYPE));
		
		// Variable name?
		removeSessionVar
		.onDefaultParameterGroup()
		.withRequiredParameter("variableName")
		.ofType(typeLoader.load(String.class))
		.withExpressionSupport(NOT_SUPPORTED)
		.describedAs("The session variable name.");
	}

}
