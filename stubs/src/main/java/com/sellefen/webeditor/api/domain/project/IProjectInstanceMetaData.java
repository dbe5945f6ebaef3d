// Stand-in for the web editor's project domain: data an import or export carries.
package com.sellefen.webeditor.api.domain.project;

import java.io.Serializable;

public interface IProjectInstanceMetaData extends Serializable {
}
