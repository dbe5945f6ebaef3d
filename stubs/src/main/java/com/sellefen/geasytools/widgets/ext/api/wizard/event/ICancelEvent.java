// Stand-in for the maker's wizard API: the event of the wizard's cancel step.
package com.sellefen.geasytools.widgets.ext.api.wizard.event;

public interface ICancelEvent {
}
