/* Stand-in for the WCL interface IOutput, written for the PPC renderers: the result of rendering a component. */
package com.ibm.ps.wcl.core.renderer.output;

public interface IOutput {
	void mergeOutput(IOutput other);
}
