package com.ibm.ps.wcl.renderers.frame.html.ppc;

import com.ibm.ps.wcl.renderers.frame.html.HTMLFrameRenderer;

public class PPCFrameRenderer extends HTMLFrameRenderer {

    /**
     * Adds the javascript code to allow for frame reloading.
     * Deviation is made here: instead of setting the source of the frame
     * to the frame path, the top window is reloaded.
     * 
     * @param reloadFunction
     */
    public void createFrameReloadScript(StringBuffer reloadFunction) {

        // The generated function never uses reloadURL. When both arguments are non-null it reloads
        // the whole top window, not the named frame.
        reloadFunction.append( "function frameReloadManager( framePath, reloadURL ) { " ); 
        reloadFunction.append( "if (framePath != null && reloadURL != null) { " ); 
        reloadFunction.append( "top.document.location.reload();" ); 
        reloadFunction.append( "} " ); 
        reloadFunction.append( "}" ); 
    } 
}
