// Stand-in for the web editor's base of project configuration views.
package com.sellefen.geasytools.webeditor.impl.client.project.configuration.view;

public abstract class ProjectConfigurationView {
}
