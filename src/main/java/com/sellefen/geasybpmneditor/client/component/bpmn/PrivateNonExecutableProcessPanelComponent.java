/*
 * Builds an editor tab for a non-executable private process diagram. The constructor creates the
 * view, a palette component and a properties editor whose form template uses that view, and wraps
 * the last two in dispatch commands placed SOUTH and WEST. loadProjectInstance expects a
 * BPMNProjectInstance: it builds a DiagramController over the view, editor and definitions, sets
 * the model name and loads a stored diagram when one exists. getProjectInstance relies on the
 * controller and project from that load, so it must be called afterwards.
 */
package com.sellefen.geasybpmneditor.client.component.bpmn;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.infrastructure.IDefinitionsBean;
import com.sellefen.bpmneditor.business.domain.di.api.IBPMNDiagram;
import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.CommonEditorModel;
import com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template.DescriptiveProcessFormTemplate;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNProjectInstance;
import com.sellefen.geasytools.diagrameditor.DiagramController;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;
import com.sellefen.geasytools.diagrameditor.api.graphic.events.IDiagramElementViewUpdateEvent;
import com.sellefen.geasytools.diagrameditor.api.graphic.events.IDiagramViewHandler;
import com.sellefen.geasytools.diagrameditor.api.graphic.events.IDiagramViewUpdateEvent;
import com.sellefen.geasytools.diagrameditor.impl.validation.DiagramValidationException;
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
 * {@link PrivateNonExecutableProcessPanelComponent} class defining an ExtJS panel to define a non-executable private process
 * </p>
 */

public class PrivateNonExecutableProcessPanelComponent extends DiagramPanelComponent {


    /** main panel */
	private Panel mainPanel = new Panel();

	/**
	 * The same object as definitionPanel, so the casts to DescriptiveProcessPanel in the
	 * constructor succeed.
	 */
	private IDiagramView diagramView;
    /**
     * Assigned only in loadProjectInstance and null before it runs.
     */
    private DiagramController  diagramController;

    /**
     * Created once in the constructor and returned on every call to
     * getAssociatedComponentsDispatcherCommands.
     */
    private ComponentDispatcherCommand diagramModelEditorCommand;
    private ComponentDispatcherCommand paletteCommand;

    /**
     * Set at the end of loadProjectInstance, then updated in place by getProjectInstance.
     */
    private BPMNProjectInstance projectInstance;
    private DiagramModelEditorComponent diagramModelEditorComponent;

    public PrivateNonExecutableProcessPanelComponent(){

		//set panel values
		this.mainPanel.setClosable(true);
		this.mainPanel.setHeader(false);

		// The 800 by 600 size is replaced on the element by the style attribute set further down,
		// which uses 100% of the container.
		DescriptiveProcessPanel definitionPanel = new DescriptiveProcessPanel (800, 600);
		this.diagramView = definitionPanel;

		
		// The tab title follows the editor model's name each time the view reports an update.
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

		
		
        // PaletteComponent needs a Palette, so any other palette type from the view would throw
        // ClassCastException here.
        PaletteComponent paletteComponent = new PaletteComponent((Palette) diagramView.getPalette());
        paletteComponent.setTitle("Descriptive Private Process BPMN 2.0 Palette");

		this.diagramModelEditorComponent = new DiagramModelEditorComponent();
		this.diagramModelEditorComponent.setTitle("Properties");
		// The form template is built over the same view that the palette and the diagram belong
		// to.
		diagramModelEditorComponent.getEditorView().setTemplate (new DescriptiveProcessFormTemplate ((DescriptiveProcessPanel)diagramView));

        //dispatch commands placing the model editor and the palette
		diagramModelEditorCommand = new ComponentDispatcherCommand(diagramModelEditorComponent, DefaultPlaceHolderPositions.SOUTH);
        paletteCommand = new ComponentDispatcherCommand(paletteComponent, DefaultPlaceHolderPositions.WEST);

		// The whole inline style is replaced, so the element fills its container, shows a black
		// border and scrolls on overflow.
		definitionPanel.getElement().setAttribute("style","float:left;border:1px solid black;position:relative;width:100%;height:100%;overflow:auto;");

		//add elements to the panel
		this.mainPanel.add(definitionPanel);

		//final initialization
		initWidget(this.mainPanel);
	}


    @Override
    public String getId() {
        // Returns the DOM id of mainPanel's element once initWidget has run.
        return getElement().getId();
    }
    
	@Override
	public IDiagramView getDiagramView() {
		return diagramView;
	}

	@Override
	public List<IComponentDispatcherCommand> getAssociatedComponentsDispatcherCommands() {
    	// A fresh list on each call, holding the editor command and then the palette command.
    	ArrayList<IComponentDispatcherCommand> result = new ArrayList<IComponentDispatcherCommand>();
        result.add(diagramModelEditorCommand);
        result.add(paletteCommand);
    	return result;
	}

	@Override
	public void loadProjectInstance(IProjectInstance projectInstance) {
		// Projects of any other class fail here with ClassCastException.
		BPMNProjectInstance bpmnprojectInstance = (BPMNProjectInstance) projectInstance;

        // Each load builds a new controller that replaces any earlier one.
        diagramController = new DiagramController(diagramView, diagramModelEditorComponent.getEditorView(), bpmnprojectInstance.getDefinitions());
        ((CommonEditorModel)diagramView.getEditorModel()).setName(bpmnprojectInstance.getName());

        // When no diagram is stored, the view keeps its current contents.
        if (bpmnprojectInstance.getBpmndiagram() != null) {
            diagramController.loadDiagram(bpmnprojectInstance.getBpmndiagram(), false);
        }

        // Assigned last, so a load that throws earlier leaves the previous project in place.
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


	/**
	 * Writes the current model and a clone of the diagram back into the stored project before
	 * returning it. If validation fails it returns null and leaves the project unchanged.
	 */
	@Override
	public IProjectInstance getProjectInstance() {
    	try {
			IBPMNDiagram diagram = diagramController.getDiagramInterchangeModel(true).getClone();
			// The cast matches the definitions type that the project stores.
			projectInstance.setDefinitions((IDefinitionsBean)diagramController.getMainModelElement());
			projectInstance.setBpmndiagram(diagram);


		} catch (DiagramValidationException e) {
			e.printStackTrace();
			return null;
		}
		// The same instance that was loaded, carrying the controller's current state.
		return projectInstance;
	}
	

}
