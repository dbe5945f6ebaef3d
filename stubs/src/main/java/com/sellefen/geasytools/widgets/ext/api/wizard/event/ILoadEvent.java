// Stand-in for the maker's wizard API: the event of the wizard's load step.
package com.sellefen.geasytools.widgets.ext.api.wizard.event;

public interface ILoadEvent {
}
