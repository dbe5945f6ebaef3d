// Stand-in for the maker's mapping: a repository of services, the address of its WSDL document.
package com.sellefen.bpmneditor.mapping.client.file.upload.repository;

public class FileRepositoryDescription {

	private String url;

	public FileRepositoryDescription(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
