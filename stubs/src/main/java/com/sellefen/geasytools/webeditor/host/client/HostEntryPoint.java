// Stand-in for the web editor's page that loads the plug-ins.
package com.sellefen.geasytools.webeditor.host.client;

import com.google.gwt.core.client.*;
import com.google.gwt.event.dom.client.*;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.*;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.descriptive.collaboration.DescriptiveBPMNCollaborationPlugin;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.descriptive.process.DescriptiveBPMNPrivateProcessPlugin;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.executable.process.ExecutableBPMNPrivateProcessPlugin;
import com.sellefen.geasytools.webeditor.api.components.*;
import com.sellefen.geasytools.webeditor.api.components.events.IComponentHandler;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorEventBus;
import com.sellefen.geasytools.webeditor.api.layout.*;
import com.sellefen.geasytools.webeditor.api.plugin.IProjectPlugin;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.*;
import com.sellefen.geasytools.webeditor.impl.client.core.manager.EditorEventBus;
import com.sellefen.geasytools.webeditor.impl.client.layout.events.*;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.events.ExportProjectConfigurationCompleteEvent;
import com.sellefen.webeditor.api.domain.project.*;

import java.util.*;

public class HostEntryPoint implements EntryPoint, IProjectConfigurationHandler {

	private HostServiceAsync service = GWT.create(HostService.class);
	private IEditorEventBus bus = new EditorEventBus();
	private List<IProjectPlugin> plugins = new ArrayList<IProjectPlugin>();
	private Map<DefaultPlaceHolderPositions, PlaceHolder> placeHolders = new HashMap<DefaultPlaceHolderPositions, PlaceHolder>();
	private SimplePanel center = new SimplePanel();
	private Label status = new Label();
	private ListBox files = new ListBox();
	private ListBox openPlugins = new ListBox();
	private ListBox importFormats = new ListBox();
	private ListBox exportFormats = new ListBox();
	private IProjectPlugin plugin;
	private IContentPanelComponent content;

	public void onModuleLoad() {
		plugins.add(new DescriptiveBPMNPrivateProcessPlugin());
		plugins.add(new DescriptiveBPMNCollaborationPlugin());
		plugins.add(new ExecutableBPMNPrivateProcessPlugin());
		FlowPanel newBar = new FlowPanel();
		for (final IProjectPlugin p : plugins) {
			p.setEventBus(bus);
			newBar.add(new Button("New " + p.getProjectType().getName(), new ClickHandler() {
				public void onClick(ClickEvent event) {
					p.getConfigurationView().open();
				}
			}));
			openPlugins.addItem(p.getProjectType().getName());
		}
		bus.addProjectConfigurationHandler(this);

		openPlugins.addChangeHandler(new ChangeHandler() {
			public void onChange(ChangeEvent event) {
				fill(importFormats, plugins.get(openPlugins.getSelectedIndex()).getProjectType().getImportFormats());
			}
		});
		fill(importFormats, plugins.get(0).getProjectType().getImportFormats());
		FlowPanel fileBar = new FlowPanel();
		fileBar.add(files);
		fileBar.add(new InlineLabel(" as "));
		fileBar.add(openPlugins);
		fileBar.add(new InlineLabel(" from "));
		fileBar.add(importFormats);
		fileBar.add(new Button("Open", new ClickHandler() {
			public void onClick(ClickEvent event) {
				openFile();
			}
		}));
		fileBar.add(new Button("Save", new ClickHandler() {
			public void onClick(ClickEvent event) {
				service.save(content.getProjectInstance(), new Report("Saved "));
			}
		}));
		fileBar.add(exportFormats);
		fileBar.add(new Button("Export", new ClickHandler() {
			public void onClick(ClickEvent event) {
				IProjectInstanceFormat format = plugin.getProjectType().getExportFormats().get(exportFormats.getSelectedIndex());
				bus.fireEvent(new ExportProjectConfigurationCompleteEvent(content.getProjectInstance(), format));
			}
		}));
		FlowPanel north = new FlowPanel();
		north.add(newBar);
		north.add(fileBar);
		north.add(status);

		DockPanel layout = new DockPanel();
		layout.add(north, DockPanel.NORTH);
		for (DefaultPlaceHolderPositions position : DefaultPlaceHolderPositions.values()) {
			placeHolders.put(position, new PlaceHolder());
		}
		layout.add(placeHolders.get(DefaultPlaceHolderPositions.WEST), DockPanel.WEST);
		layout.add(placeHolders.get(DefaultPlaceHolderPositions.SOUTH), DockPanel.SOUTH);
		layout.add(center, DockPanel.CENTER);
		RootPanel.get().add(layout);
		refreshFiles();
	}

	/**
	 * Opens new projects; sends exports that no handler before this one cancelled to the server.
	 */
	public void onConfigurationComplete(IProjectConfigurationCompleteEvent event) {
		if (event instanceof IExportProjectConfigurationCompleteEvent) {
			IExportProjectConfigurationCompleteEvent export = (IExportProjectConfigurationCompleteEvent) event;
			if (!export.isCancelled()) {
				service.export(export.getProjectInstance(), export.getFormat(), new Report("Exported "));
			}
			return;
		}
		for (IProjectPlugin p : plugins) {
			if (p.getProjectType().getId().equals(event.getProjectInstance().getProjectType().getId())) {
				open(p, event.getProjectInstance());
			}
		}
	}

	private void openFile() {
		final IProjectPlugin p = plugins.get(openPlugins.getSelectedIndex());
		final String name = files.getItemText(files.getSelectedIndex());
		IProjectInstanceFormat format = p.getProjectType().getImportFormats().get(importFormats.getSelectedIndex());
		service.open(name, p.getProjectInstanceLoaderType(p.getProjectType()), format, new Callback<ArrayList<IProjectInstance>>() {
			public void onSuccess(ArrayList<IProjectInstance> result) {
				open(p, result.get(0));
				report("Opened " + name, false);
			}
		});
	}

	private void open(IProjectPlugin p, IProjectInstance instance) {
		if (content != null) {
			for (IComponentDispatcherCommand c : content.getAssociatedComponentsDispatcherCommands()) {
				c.getComponent().hide();
			}
		}
		plugin = p;
		content = p.getContentPanelComponent(instance);
		center.setWidget(content);
		for (IComponentDispatcherCommand c : content.getAssociatedComponentsDispatcherCommands()) {
			c.getComponent().setPlaceHolder(placeHolders.get(c.getPosition()));
			c.getComponent().show();
		}
		fill(exportFormats, p.getProjectType().getExportFormats());
	}

	private void fill(ListBox box, List<IProjectInstanceFormat> formats) {
		box.clear();
		for (IProjectInstanceFormat f : formats) {
			box.addItem(f.toString());
		}
	}

	private void refreshFiles() {
		service.listFiles(new Callback<ArrayList<String>>() {
			public void onSuccess(ArrayList<String> result) {
				files.clear();
				for (String name : result) {
					files.addItem(name);
				}
			}
		});
	}

	private void report(String message, boolean error) {
		status.setText(message);
		status.getElement().getStyle().setColor(error ? "red" : "green");
	}

	private abstract class Callback<T> implements AsyncCallback<T> {

		public void onFailure(Throwable caught) {
			report(caught.getMessage(), true);
		}
	}

	private class Report extends Callback<String> {

		private String done;

		Report(String done) {
			this.done = done;
		}

		public void onSuccess(String fileName) {
			report(done + fileName, false);
			refreshFiles();
		}
	}

	/**
	 * Shows the component last shown in it, until that component is hidden.
	 */
	private static class PlaceHolder extends SimplePanel implements IPlaceHolder, IComponentHandler {

		PlaceHolder() {
			addHandler(this, ComponentShownEvent.TYPE);
			addHandler(this, ComponentHideEvent.TYPE);
		}

		public void onShown(IComponent component) {
			setWidget(component);
		}

		public void onHidden(IComponent component) {
			if (getWidget() == component.asWidget()) {
				clear();
			}
		}
	}
}
