/* Stand-in for the WCL interface IRenderer, written for the PPC renderers: what the registry hands a component to. */
package com.ibm.ps.wcl.core.renderer;

import com.ibm.ps.wcl.core.RenderingContext;
import com.ibm.ps.wcl.core.renderer.output.IOutput;

public interface IRenderer {
	IOutput render(RenderingContext rc, Object object) throws RendererException;
}
