/*
 * Stand-in for the host's extension API: only what this project calls.
 */
package org.mule.runtime.api.meta.model;

/**
 * How an extension's elements are written in XML configuration.
 */
public final class XmlDslModel {

	private final String prefix;
	private final String xsdFileName;
	private final String schemaVersion;
	private final String schemaLocation;
	private final String namespace;

	private XmlDslModel(String prefix, String xsdFileName, String schemaVersion, String schemaLocation, String namespace) {
		this.prefix = prefix;
		this.xsdFileName = xsdFileName;
		this.schemaVersion = schemaVersion;
		this.schemaLocation = schemaLocation;
		this.namespace = namespace;
	}

	public static Builder builder() {
		return new Builder();
	}

	public String getPrefix() {
		return prefix;
	}

	public String getXsdFileName() {
		return xsdFileName;
	}

	public String getSchemaVersion() {
		return schemaVersion;
	}

	public String getSchemaLocation() {
		return schemaLocation;
	}

	public String getNamespace() {
		return namespace;
	}

	public static final class Builder {

		private String prefix;
		private String xsdFileName;
		private String schemaVersion;
		private String schemaLocation;
		private String namespace;

		public Builder setPrefix(String prefix) {
			this.prefix = prefix;
			return this;
		}

		public Builder setXsdFileName(String xsdFileName) {
			this.xsdFileName = xsdFileName;
			return this;
		}

		public Builder setSchemaVersion(String schemaVersion) {
			this.schemaVersion = schemaVersion;
			return this;
		}

		public Builder setSchemaLocation(String schemaLocation) {
			this.schemaLocation = schemaLocation;
			return this;
		}

		public Builder setNamespace(String namespace) {
			this.namespace = namespace;
			return this;
		}

		public XmlDslModel build() {
			return new XmlDslModel(prefix, xsdFileName, schemaVersion, schemaLocation, namespace);
		}
	}
}
