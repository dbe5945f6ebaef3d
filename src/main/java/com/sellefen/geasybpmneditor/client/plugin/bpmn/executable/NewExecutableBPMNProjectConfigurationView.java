/*
 * Shows a one-page wizard in a window where the user names a new executable BPMN project. The name
 * field writes each change into a pending project instance. Finishing fires a new-project event
 * with that instance on the plugin's static bus, starts a fresh instance and hides the window. The
 * window is built once in the constructor and reused: open clears the name field and shows it, and
 * close hides it.
 */
package com.sellefen.geasybpmneditor.client.plugin.bpmn.executable;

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

public class NewExecutableBPMNProjectConfigurationView extends
		ProjectConfigurationView implements INewProjectConfigurationView {
	
	private Wizard wizard;
	private Window window;
	private ExecutableBPMNProjectInstance bpmnProjectInstance;
	private ExecutableBPMNProjectPlugin plugin;
	private TextField projectName;

	public NewExecutableBPMNProjectConfigurationView(ExecutableBPMNProjectPlugin plugin) {
		
		// plugin must be set first, because the window title and the wizard frame both read the
		// project type through getProjectPlugin.
		this.plugin = plugin;
		// Each finish fires this instance and starts a new one for the next project.
		this.bpmnProjectInstance = new ExecutableBPMNProjectInstance(plugin.getProjectType());
		
		window = new Window("New " + getProjectPlugin().getProjectType().getName() +" Project");
		window.setResizable(false);
		
		// HIDE keeps the window and its wizard alive after closing, so open can show the same
		// window again.
		window.setCloseAction(Window.HIDE);
		wizard = new Wizard(500,200);
		ArrayList<IFrame> frames = new ArrayList<IFrame>();
		// getFrame1 also creates projectName, which open and the change listener depend on.
		frames.add(getFrame1());
		wizard.setFrames(frames);
		window.add(wizard);
		
		wizard.addHandler(new IWizardHandler() {
			@Override
			public void onNext(INextEvent event) {
			}
			
			@Override
			public void onLoad(ILoadEvent event) {
				
			}
			
			@Override
			public void onFinish(IFinishEvent event) {
				// getEventBus is static, so the event goes to whichever bus the last setEventBus
				// call stored. A NullPointerException follows if none was set.
				ExecutableBPMNProjectPlugin.getEventBus().fireEvent(new NewProjectConfigurationCompleteEvent(bpmnProjectInstance));
				// Replacing the instance after firing means later edits in the reused window
				// change the new instance, not the one already sent. The new instance starts
				// without the previous name.
				bpmnProjectInstance = new ExecutableBPMNProjectInstance(plugin.getProjectType());
				window.hide();
			}

			@Override
			public void onCancel(ICancelEvent event) {}

			@Override
			public void onBack(IBackEvent event) {}
			
				
		});
	}

	@Override
	public void startProcessing() {
		// do nothing		
	}

	@Override
	public void stopProcessing() {
		// do nothing
	}

	@Override
	public void close() {
		window.doLayout();		
		window.hide();
	}

	@Override
	public void open() {
		// The window is reused across openings, so the previous entry is cleared before it is
		// shown.
		projectName.setValue("");
		window.show();	
	}

	@Override
	public void refresh() {}
	

	private WizardFrame getFrame1() {
		
		WizardFrame wf1 = new WizardFrame(wizard);
		
		Panel headerPanel =  new HTMLPanel("<b>New "+getProjectPlugin().getProjectType().getName()+" Project</b> <br> <span>Configure project</span>");
		headerPanel.setHeight(50);
		
		FormPanel formPanel = new FormPanel();
		formPanel.setBorder(false);
		formPanel.setLabelWidth(75);
		
		
		projectName = new TextField("Project name", "projectName", 230);
		projectName.addListener(new TextFieldListenerAdapter(){

			// Each change overwrites the pending instance's name. The cast expects the field to
			// report a String value.
			public void onChange(Field field, Object newVal, Object oldVal) {
				bpmnProjectInstance.setName((String) newVal);
			}
		});
		
		// Blank names are flagged by the field itself. The finish handler above fires the event
		// without checking the name.
		projectName.setAllowBlank(false);
		
		formPanel.add(projectName);
		
		wf1.add(headerPanel);
		wf1.add(formPanel);
		return wf1;
	}

	@Override
	public IProjectPlugin getProjectPlugin() {
		return plugin;
	}

	@Override
	public Widget asWidget() {
		return null;
	}
}
