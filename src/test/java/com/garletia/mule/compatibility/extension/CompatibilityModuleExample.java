package com.garletia.mule.compatibility.extension;

import org.mule.runtime.api.meta.model.XmlDslModel;
import org.mule.runtime.api.meta.model.declaration.fluent.ExtensionDeclarer;
import org.mule.runtime.api.meta.model.declaration.fluent.OperationDeclarer;
import org.mule.runtime.api.meta.model.declaration.fluent.ParameterDeclarer;
import org.mule.runtime.extension.api.loader.ExtensionLoadingContext;
import org.mule.runtime.extension.api.loader.ExtensionLoadingDelegate;

/**
 * Does the host's part: creates the delegate, hands it a new declarer and a context, calls accept
 * and prints the model that was declared, all of it read back from the declarer.
 */
public class CompatibilityModuleExample {

	public static void main(String[] args) {
		ExtensionLoadingDelegate delegate = new CompatibilityModuleExtensionModelGenerator();
		ExtensionDeclarer declarer = new ExtensionDeclarer();
		delegate.accept(declarer, new ExtensionLoadingContext());

		System.out.println(declarer.getName() + " " + declarer.getVersion() + " from " + declarer.getVendor()
				+ ", category " + declarer.getCategory());
		System.out.println("  " + declarer.getDescription());
		XmlDslModel xmlDsl = declarer.getXmlDslModel();
		System.out.println("XML DSL: prefix " + xmlDsl.getPrefix() + ", xsd file " + xmlDsl.getXsdFileName()
				+ ", schema version " + xmlDsl.getSchemaVersion());
		System.out.println("  namespace " + xmlDsl.getNamespace());
		System.out.println("  schema location " + xmlDsl.getSchemaLocation());

		// withOutput, withOutputAttributes and onDefaultParameterGroup give back what was declared.
		for (OperationDeclarer operation : declarer.getOperations()) {
			System.out.println();
			System.out.println(operation.getName() + ": " + operation.getDescription());
			System.out.println("  output " + operation.withOutput().getType() + ", attributes "
					+ operation.withOutputAttributes().getType());
			for (ParameterDeclarer parameter : operation.onDefaultParameterGroup().getParameters()) {
				System.out.println("  " + (parameter.isRequired() ? "required " : "optional ") + parameter.getName()
						+ ": " + parameter.getType() + ", expressions " + parameter.getExpressionSupport()
						+ ", " + parameter.getDescription());
			}
		}
	}
}
