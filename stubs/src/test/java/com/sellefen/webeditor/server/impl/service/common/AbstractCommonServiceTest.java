// Stand-in for the web editor's base of service tests: a projects folder under target/.
package com.sellefen.webeditor.server.impl.service.common;

import java.io.File;

public abstract class AbstractCommonServiceTest {

	protected String projectsDir = new File("target", "test-projects").getAbsolutePath();
}
