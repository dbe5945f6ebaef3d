// Stand-in for the web editor's API: the qualified name a component may be known by.
package com.sellefen.geasytools.webeditor.api.components;

public interface IQualifiedName {
}
