/*
 * Builds an editor tab for an executable private process diagram. The constructor creates the
 * diagram view, a palette component and a properties editor bound to that view, plus two dispatch
 * commands that place those two components around the tab. loadProjectInstance casts the project,
 * builds a DiagramController over the view, editor and definitions, copies the name and loads any
 * stored diagram. getProjectInstance writes the controller's definitions and diagram back into
 * that same project. loadProjectInstance must run before getProjectInstance, because the
 * controller and project fields stay null until then.
 */
package com.sellefen.geasybpmneditor.client.component.bpmn;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.infrastructure.IDefinitionsBean;
import com.sellefen.bpmneditor.business.domain.di.api.IBPMNDiagram;
import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.CommonEditorModel;
import com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template.DescriptiveProcessFormTemplate;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.executable.ExecutableBPMNProjectInstance;
import com.sellefen.geasytools.diagrameditor.DiagramController;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;
import com.sellefen.geasytools.diagrameditor.api.graphic.events.IDiagramElementViewUpdateEvent;
import com.sellefen.geasytools.diagrameditor.api.graphic.events.IDiagramViewHandler;
import com.sellefen.geasytools.diagrameditor.api.graphic.events.IDiagramViewUpdateEvent;
import com.sellefen.geasytools.diagrameditor.impl.validation.DiagramValidationException;
import com.sellefen.geasytools.geasyui.api.uipanel.events.INewUIElementEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IRemoveUIElementEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IResizeRequestEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.ISelectedElementsEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUIPanelHandler;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUnselectedElementsEvent;
import com.sellefen.geasytools.geasyui.impl.palette.Palette;
import com.sellefen.geasytools.webeditor.api.components.IComponentDispatcherCommand;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItem;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemAction;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemActionType;
import com.sellefen.geasytools.webeditor.api.layout.DefaultPlaceHolderPositions;
import com.sellefen.geasytools.webeditor.impl.client.component.ComponentDispatcherCommand;
import com.sellefen.geasytools.webeditor.impl.client.component.DiagramPanelComponent;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.gwtext.client.widgets.Panel;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * {@link PrivateExecutableProcessPanelComponent} class defining an ExtJS panel to define an executable private process
 * </p>
 */

public class PrivateExecutableProcessPanelComponent extends DiagramPanelComponent {


    /** main panel */
	private Panel mainPanel = new Panel();

	/**
	 * Holds the same DescriptiveProcessPanel as definitionPanel in the constructor, and the casts
	 * to DescriptiveProcessPanel depend on that.
	 */
	private IDiagramView diagramView;
    /**
     * Null until loadProjectInstance runs. getProjectInstance dereferences it, so a project must
     * be loaded first.
     */
    private DiagramController  diagramController;

    /**
     * Both commands are created once in the constructor and returned by
     * getAssociatedComponentsDispatcherCommands, with the editor first and the palette second.
     */
    private ComponentDispatcherCommand diagramModelEditorCommand;
    private ComponentDispatcherCommand paletteCommand;

    /**
     * Kept from the last load and changed in place by getProjectInstance.
     */
    private ExecutableBPMNProjectInstance projectInstance;
    private DiagramModelEditorComponent diagramModelEditorComponent;

    public PrivateExecutableProcessPanelComponent(){

		//set panel values
		this.mainPanel.setClosable(true);
		this.mainPanel.setHeader(false);

		// Created at 800 by 600. The style attribute set further down then sizes the element to
		// fill its container.
		DescriptiveProcessPanel definitionPanel = new DescriptiveProcessPanel (800, 600);
		this.diagramView = definitionPanel;

		
		// On each view update, the editor model's name is copied into the tab title, so the name
		// set in loadProjectInstance appears once the view fires an update.
		this.diagramView.addHandler(new IDiagramViewHandler() {
			
			@Override
			public void onUpdate(IDiagramViewUpdateEvent event) {
				mainPanel.setTitle(diagramView.getEditorModel()
						.getName());
			}
			
			@Override
			public void onElementUpdate(IDiagramElementViewUpdateEvent event) {
				
			}
		});

		
		this.diagramView.addUIPanelHandler(new IUIPanelHandler() {

			@Override
			public void onUnSelectUIElement(
					IUnselectedElementsEvent unselectedElementsEvent) {
				
			}

			@Override
			public void onSelectUIElement(
					ISelectedElementsEvent selectedElementsEvent) {

				// The selection handler's only action is printing the number of selected elements
				// to standard output.
				System.out.println("selected elements:" +  selectedElementsEvent.getSelectedElements().size());
			
			}

			@Override
			public void onResizeRequest(IResizeRequestEvent event) {
				
			}

			@Override
			public void onRemoveUIElement(IRemoveUIElementEvent removeElementEvent) {
				
			}

			@Override
			public void onNewUIElement(INewUIElementEvent newElementEvent) {
				
			}
		});
		
		
        // The view's palette is cast because PaletteComponent takes a Palette, and a palette of
        // another type would throw ClassCastException here.
        PaletteComponent paletteComponent = new PaletteComponent((Palette) diagramView.getPalette());
        paletteComponent.setTitle("Executable Private Process BPMN 2.0 Palette");

		this.diagramModelEditorComponent = new DiagramModelEditorComponent();
		this.diagramModelEditorComponent.setTitle("Properties");
		// The properties form template is bound to this same view, which is why diagramView must
		// be a DescriptiveProcessPanel.
		diagramModelEditorComponent.getEditorView().setTemplate (new DescriptiveProcessFormTemplate ((DescriptiveProcessPanel)diagramView));

        //dispatch commands placing the model editor and the palette
		diagramModelEditorCommand = new ComponentDispatcherCommand(diagramModelEditorComponent, DefaultPlaceHolderPositions.SOUTH);
        // SOUTH and WEST are the layout positions where the properties editor and the palette are
        // placed.
        paletteCommand = new ComponentDispatcherCommand(paletteComponent, DefaultPlaceHolderPositions.WEST);

		// Setting the whole style attribute replaces any inline style on the element. The panel
		// then takes the full width and height of its container, with a black border and scrolling
		// for overflow.
		definitionPanel.getElement().setAttribute("style","float:left;border:1px solid black;position:relative;width:100%;height:100%;overflow:auto;");

		//add elements to the panel
		this.mainPanel.add(definitionPanel);

		//final initialization
		initWidget(this.mainPanel);
	}


    @Override
    public String getId() {
        // After initWidget, this is the id of mainPanel's element.
        return getElement().getId();
    }
    
	@Override
	public IDiagramView getDiagramView() {
		return diagramView;
	}

	@Override
	public List<IComponentDispatcherCommand> getAssociatedComponentsDispatcherCommands() {
    	// A new list is built on each call, so a caller that changes it does not touch the stored
    	// commands.
    	ArrayList<IComponentDispatcherCommand> result = new ArrayList<IComponentDispatcherCommand>();
        result.add(diagramModelEditorCommand);
        result.add(paletteCommand);
    	return result;
	}

	@Override
	public void loadProjectInstance(IProjectInstance projectInstance) {
		// Any project that is not an ExecutableBPMNProjectInstance fails here with
		// ClassCastException.
		ExecutableBPMNProjectInstance bpmnprojectInstance = (ExecutableBPMNProjectInstance) projectInstance;

        // The new controller joins the view, the properties editor and the project's definitions,
        // and it replaces any controller from an earlier load.
        diagramController = new DiagramController(diagramView, diagramModelEditorComponent.getEditorView(), bpmnprojectInstance.getDefinitions());
        ((CommonEditorModel)diagramView.getEditorModel()).setName(bpmnprojectInstance.getName());

        // A project with no stored diagram leaves the view as it is.
        if (bpmnprojectInstance.getBpmndiagram() != null) {
            diagramController.loadDiagram(bpmnprojectInstance.getBpmndiagram(), false);
        }

        // Stored only after every earlier step has completed without throwing.
        this.projectInstance = bpmnprojectInstance;

    }

	@Override
	public void disableMenuItemsByType(IMenuItemActionType type) {
		
	}

	@Override
	public void enableMenuItemsByType(IMenuItemActionType type) {
		
	}

	@Override
	public List<IMenuItem> getMenuItems() {
		return null;
	}

	@Override
	public void onActionRequest(IMenuItemAction action) {
		
	}


	@Override
	public IProjectInstance getProjectInstance() {
    	try {
			IBPMNDiagram diagram = diagramController.getDiagramInterchangeModel(true).getClone();
			// The main model element is cast to IDefinitionsBean because that is the type the
			// project stores.
			projectInstance.setDefinitions((IDefinitionsBean)diagramController.getMainModelElement());
			projectInstance.setBpmndiagram(diagram);


		} catch (DiagramValidationException e) {
			e.printStackTrace();
			// If validation fails, returns null after printing the stack trace. The diagram is
			// read first, so the project is then left unchanged.
			return null;
		}
		// Returns the same object that was passed to loadProjectInstance, now holding the
		// controller's current definitions and diagram.
		return projectInstance;
	}
	

}
