// Stand-in for the maker's wizard: pages with Back, Next, Finish and Cancel.
package com.sellefen.geasytools.gwtextwidgets.wizard;

import com.google.gwt.event.dom.client.*;
import com.google.gwt.user.client.ui.*;
import com.sellefen.geasytools.widgets.ext.api.wizard.IFrame;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.*;

import java.util.*;

public class Wizard extends Composite implements ClickHandler {

	private List<IFrame> frames = new ArrayList<IFrame>();
	private List<IWizardHandler> handlers = new ArrayList<IWizardHandler>();
	private DeckPanel deck = new DeckPanel();
	private Button back = new Button("Back", this);
	private Button next = new Button("Next", this);
	private Button finish = new Button("Finish", this);
	private Button cancel = new Button("Cancel", this);

	public Wizard(int width, int height) {
		FlowPanel root = new FlowPanel();
		root.add(deck);
		root.add(back);
		root.add(next);
		root.add(finish);
		root.add(cancel);
		root.setPixelSize(width, height);
		initWidget(root);
	}

	public void setFrames(List<IFrame> frames) {
		this.frames = frames;
		deck.clear();
		for (IFrame f : frames) {
			deck.add(f.asWidget());
		}
		showFrame(0);
	}

	public void addHandler(IWizardHandler handler) {
		handlers.add(handler);
	}

	@Override
	protected void onLoad() {
		for (IWizardHandler h : handlers) {
			h.onLoad(new ILoadEvent() {});
		}
	}

	private void showFrame(int index) {
		deck.showWidget(index);
		back.setEnabled(index > 0);
		next.setEnabled(index < frames.size() - 1);
		finish.setEnabled(index == frames.size() - 1);
	}

	public void onClick(ClickEvent event) {
		int index = deck.getVisibleWidget();
		Object source = event.getSource();
		if ((source == next || source == finish) && !frames.get(index).isValid()) {
			return;
		}
		for (IWizardHandler h : handlers) {
			if (source == back) {
				h.onBack(new IBackEvent() {});
			} else if (source == next) {
				h.onNext(new INextEvent() {});
			} else if (source == finish) {
				h.onFinish(new IFinishEvent() {});
			} else {
				h.onCancel(new ICancelEvent() {});
			}
		}
		if (source == back) {
			showFrame(index - 1);
		} else if (source == next) {
			showFrame(index + 1);
		}
	}
}
