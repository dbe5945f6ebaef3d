// Stand-in for the web editor's base of plug-ins.
package com.sellefen.geasytools.webeditor.impl.client.plugin;

public abstract class Plugin {
}
