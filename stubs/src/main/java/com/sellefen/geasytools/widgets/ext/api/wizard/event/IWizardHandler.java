// Stand-in for the maker's wizard API: told of each step of a wizard.
package com.sellefen.geasytools.widgets.ext.api.wizard.event;

public interface IWizardHandler {

	void onNext(INextEvent event);

	void onLoad(ILoadEvent event);

	void onFinish(IFinishEvent event);

	void onCancel(ICancelEvent event);

	void onBack(IBackEvent event);
}
