// Stand-in for the web editor's service error: a message that reaches the page.
package com.sellefen.webeditor.impl.domain.exception;

public class ServiceException extends Exception {

	protected ServiceException() {
	}

	public ServiceException(String message) {
		super(message);
	}
}
