/*
 * Shows a one-page wizard in a fixed-size window for naming a new descriptive BPMN project. The
 * view keeps one pending project instance, and edits to the name field are copied into it as they
 * change. Finishing the wizard fires a NewProjectConfigurationCompleteEvent carrying that instance
 * on the plugin's event bus. It then swaps in a fresh instance and hides the window. Since the
 * window is only hidden, one view is reused across projects: open clears the field and shows it
 * again, and close just hides it.
 */
package com.sellefen.geasybpmneditor.client.plugin.bpmn.descriptive;

import com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNProjectInstance;
import com.sellefen.geasytools.gwtextwidgets.wizard.Wizard;
import com.sellefen.geasytools.gwtextwidgets.wizard.WizardFrame;
import com.sellefen.geasytools.webeditor.api.plugin.IProjectPlugin;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.INewProjectConfigurationView;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.events.NewProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.view.ProjectConfigurationView;
import com.sellefen.geasytools.widgets.ext.api.wizard.IFrame;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IBackEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.ICancelEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IFinishEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.ILoadEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.INextEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IWizardHandler;
import com.google.gwt.user.client.ui.Widget;
import com.gwtext.client.widgets.HTMLPanel;
import com.gwtext.client.widgets.Panel;
import com.gwtext.client.widgets.Window;
import com.gwtext.client.widgets.form.Field;
import com.gwtext.client.widgets.form.FormPanel;
import com.gwtext.client.widgets.form.TextField;
import com.gwtext.client.widgets.form.event.TextFieldListenerAdapter;

import java.util.ArrayList;

/**
 * View for configurating a brand new BPMN Project
 * 
 */
public class NewDescriptiveBPMNProjectConfigurationView extends ProjectConfigurationView implements INewProjectConfigurationView {
	
	private Wizard wizard;
	
	private Window window;
	
	private BPMNProjectInstance bpmnProjectInstance;
	
	private DescriptiveBPMNProjectPlugin plugin;
	
	private TextField projectName;

	public NewDescriptiveBPMNProjectConfigurationView(final DescriptiveBPMNProjectPlugin plugin) {
		this.plugin = plugin;
		// Each finish fires this instance and starts a new one for the next project.
		this.bpmnProjectInstance = new DescriptiveBPMNProjectInstance(plugin.getProjectType());
		
		// The title and the frame header both read the plugin's project type name, so the plugin
		// must already hold its type.
		window = new Window("New " + getProjectPlugin().getProjectType().getName() + " Project");
		window.setResizable(false);
		// HIDE keeps the window alive so later calls to open can show it again.
		window.setCloseAction(Window.HIDE);

		wizard = new Wizard(500, 200);

		
		ArrayList<IFrame> frames = new ArrayList<IFrame>();
		// getFrame1 also assigns projectName, which open relies on; open would throw if this step
		// were skipped.
		frames.add(getFrame1());
		wizard.setFrames(frames);
		
		window.add(wizard);

		wizard.addHandler(new IWizardHandler() {

			public void onNext(INextEvent event) {
			}

			public void onLoad(ILoadEvent event) {
			}

			// The listener receives the finished instance; later name edits go to the replacement
			// created next, which starts with no name until the field changes again.
			public void onFinish(IFinishEvent event) {
				// fire event for new project here
				plugin.getEventBus().fireEvent(new NewProjectConfigurationCompleteEvent(bpmnProjectInstance));
				bpmnProjectInstance = new DescriptiveBPMNProjectInstance(plugin.getProjectType());
				window.hide();
			}

			public void onCancel(ICancelEvent event) {
			}

			public void onBack(IBackEvent event) {
			}
		});
	}
	

	public Widget asWidget() {
		return null;
	}

	public void close() {
		window.hide();
	}

	public void open() {
		// Resets the visible field so a reopened wizard starts empty.
		projectName.setValue("");
		window.show();
	}
	
	public void refresh() {
		
	}
	
	public void startProcessing() {}

	public void stopProcessing() {}
	

	private WizardFrame getFrame1() {
		WizardFrame wf1 = new WizardFrame(wizard);

		Panel headerPanel = new HTMLPanel("<b>New "+getProjectPlugin().getProjectType().getName()+" Project</b> <br> " 
				+ "<span>Configure project</span>");
		headerPanel.setHeight(50);

		FormPanel formPanel = new FormPanel();
		formPanel.setBorder(false);
		formPanel.setLabelWidth(75);

		projectName = new TextField("Project name", "projectName", 230);
		projectName.addListener(new TextFieldListenerAdapter(){
			public void onChange(Field field, Object newVal, Object oldVal) {
				// Writes into whichever instance is pending when the change happens, so after a
				// finish the edit lands on the new instance, not the one already fired.
				bpmnProjectInstance.setName((String)newVal);
			};
		});
		// Marks an empty name as invalid in the form.
		projectName.setAllowBlank(false);
		formPanel.add(projectName);

		wf1.add(headerPanel);
		wf1.add(formPanel);

		return wf1;
	}

	public IProjectPlugin getProjectPlugin() {
		return plugin;
	}

}
