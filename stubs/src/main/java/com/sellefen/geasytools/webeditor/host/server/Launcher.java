// Stand-in for the web editor's server: Jetty on localhost. Settings: -Dport, -Dprojects, -Dwar.
package com.sellefen.geasytools.webeditor.host.server;

import org.eclipse.jetty.server.*;
import org.eclipse.jetty.servlet.*;

import java.io.File;

public class Launcher {

	public static void main(String[] args) throws Exception {
		int port = Integer.getInteger("port", 8888);
		File projects = new File(System.getProperty("projects", "projects")).getAbsoluteFile();
		projects.mkdirs();

		Server server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("localhost");
		connector.setPort(port);
		server.addConnector(connector);

		ServletContextHandler context = new ServletContextHandler();
		context.setResourceBase(System.getProperty("war", "target/www"));
		context.addServlet(new ServletHolder(new HostServiceImpl(projects)), "/host/service");
		ServletHolder files = new ServletHolder("projects", DefaultServlet.class);
		files.setInitParameter("resourceBase", projects.getPath());
		files.setInitParameter("pathInfoOnly", "true");
		context.addServlet(files, "/host/projects/*");
		context.addServlet(DefaultServlet.class, "/");
		server.setHandler(context);
		server.start();
		System.out.println("Open http://localhost:" + port + "/host/Host.html (projects folder " + projects + ")");
		server.join();
	}
}
