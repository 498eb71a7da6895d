/*
 * Stand-in for the host's extension API: only what this project calls.
 */
package org.mule.runtime.api.meta.model.declaration.fluent;

import java.util.ArrayList;
import java.util.List;

import org.mule.runtime.api.meta.Category;
import org.mule.runtime.api.meta.model.XmlDslModel;

/**
 * Records what an extension declares of itself, and its operations in the order declared.
 */
public class ExtensionDeclarer {

	private String name;
	private String description;
	private String vendor;
	private String version;
	private Category category;
	private XmlDslModel xmlDslModel;
	private final List<OperationDeclarer> operations = new ArrayList<>();

	public ExtensionDeclarer named(String name) {
		this.name = name;
		return this;
	}

	public ExtensionDeclarer describedAs(String description) {
		this.description = description;
		return this;
	}

	public ExtensionDeclarer fromVendor(String vendor) {
		this.vendor = vendor;
		return this;
	}

	public ExtensionDeclarer onVersion(String version) {
		this.version = version;
		return this;
	}

	public ExtensionDeclarer withCategory(Category category) {
		this.category = category;
		return this;
	}

	public ExtensionDeclarer withXmlDsl(XmlDslModel xmlDslModel) {
		this.xmlDslModel = xmlDslModel;
		return this;
	}

	public OperationDeclarer withOperation(String name) {
		OperationDeclarer operation = new OperationDeclarer(name);
		operations.add(operation);
		return operation;
	}

	/**
	 * These getters read the recorded values straight off this stub declarer, whereas the
	 * library's ExtensionDeclarer gives them through the declaration that getDeclaration()
	 * returns.
	 */
	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getVendor() {
		return vendor;
	}

	public String getVersion() {
		return version;
	}

	public Category getCategory() {
		return category;
	}

	public XmlDslModel getXmlDslModel() {
		return xmlDslModel;
	}

	public List<OperationDeclarer> getOperations() {
		return operations;
	}
}
