package com.ibm.ps.wcl.renderers.form.html.ppc;

import com.ibm.ps.wcl.core.RenderingContext;
import com.ibm.ps.wcl.core.WComponent;
import com.ibm.ps.wcl.core.form.AWInputComponent;
import com.ibm.ps.wcl.core.form.AWSingleSelect;
import com.ibm.ps.wcl.core.form.Option;
import com.ibm.ps.wcl.core.form.WRadioButtonGroup;
import com.ibm.ps.wcl.core.renderer.RendererException;
import com.ibm.ps.wcl.core.renderer.output.IOutput;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.ps.wcl.renderers.form.html.HTMLRadioButtonGroupRenderer;

import javax.swing.ListModel;

import org.w3c.dom.Node;
import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLImageElement;
import org.w3c.dom.html.HTMLInputElement;

/**
 * Renders a WRadioButtonGroup with every option as its display text followed
 * by its radio input, wrapped in a table together with a spacer image.
 */
public class PPCRadioButtonGroupRenderer extends HTMLRadioButtonGroupRenderer {

    /**
     * render describes how to render a bean (component object) into basic HTML
     * markup.
     * @param rc The RenderingContext associated with the rendering process
     * @param object The object to be rendered, may be null
     * @return documentFragment
     */
    public IOutput render(RenderingContext rc, Object object) throws RendererException {

        IOutput output = null;

        if (object instanceof WRadioButtonGroup) {
            WRadioButtonGroup WRadioButtonGroup = (WRadioButtonGroup) object;

            HTMLDocumentFragmentWrapper documentWrapper =
                    (HTMLDocumentFragmentWrapper) rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();

            HTMLElement radioButtonGroupFragment = null;

            radioButtonGroupFragment = documentWrapper.createSPANElement();
            documentWrapper.createFORMElement();

            // label support
            documentWrapper.appendToContentFragment(this.renderLabelForInput(rc, WRadioButtonGroup, radioButtonGroupFragment, documentWrapper, this.getStatusImageSource(rc, WRadioButtonGroup)));

            HTMLInputElement radioInput = documentWrapper.createINPUTElement();

            Node displayText;

            this.getComponentOrientation(rc, WRadioButtonGroup);
            rc.getDeviceContext().getBrowserVendor();

            for (int i = 0; i < ((javax.swing.ListModel) ((AWSingleSelect) WRadioButtonGroup).getModel()).getSize(); i++) {
                Object item = ((javax.swing.ListModel) ((AWSingleSelect) WRadioButtonGroup).getModel()).getElementAt(i);

                Node text = documentWrapper.createTextNode(" ");
                radioInput = documentWrapper.createINPUTElement();
                radioInput.setAttribute("type", "RADIO");
                radioInput.setName(rc.encodeName(((AWInputComponent) WRadioButtonGroup).getName()));

                radioInput.setAttribute("ID", ((WComponent) WRadioButtonGroup).getID());


                this.setAttributes(rc, WRadioButtonGroup, radioInput);

                if (((AWInputComponent) WRadioButtonGroup).getTabIndex() != 0) {
                    radioInput.setTabIndex(((AWInputComponent) WRadioButtonGroup).getTabIndex());
                }

                if (!((WComponent) WRadioButtonGroup).isEnabled()) {
                    radioInput.setAttribute("DISABLED", null);
                }

                if (((AWInputComponent) WRadioButtonGroup).getAccessKey() != null) {
                    radioInput.setAttribute("ACCESSKEY", ((AWInputComponent) WRadioButtonGroup).getAccessKey());
                }

                if (((WComponent) WRadioButtonGroup).getDescription() != null) {
                    radioInput.setTitle(((WComponent) WRadioButtonGroup).getDescription());
                }

                // we are always going to have a value attribute, of some sort
                if (item instanceof Option) {
                    displayText = documentWrapper.createTextNode(((Option) item).getDisplayText());
                    radioInput.setValue(((Option) item).getValue());

                } else {
                    displayText = documentWrapper.createTextNode(item.toString());
                    radioInput.setValue("" + i);
                }

                if (WRadioButtonGroup.getCurrentValue() != null) {
                    int selectedIndex =
                            getSelectedIndex(WRadioButtonGroup.getCurrentValue().toString(), WRadioButtonGroup);

                    if (i == selectedIndex) {
                        radioInput.setChecked(true);
                    }
                }

                if (((AWInputComponent) WRadioButtonGroup).getOnClick() != null) {
                    radioInput.setAttribute("onClick", ((AWInputComponent) WRadioButtonGroup).getOnClick());
                }


                HTMLElement theSpan = documentWrapper.createSPANElement();

                HTMLElement nonDeprecatedBreak = (HTMLElement) documentWrapper.createElement("NOBR");



                this.renderDirection(rc, WRadioButtonGroup, theSpan);

                this.renderDirection(rc, WRadioButtonGroup, radioInput);

                this.renderDirection(rc, WRadioButtonGroup, radioButtonGroupFragment);


                nonDeprecatedBreak.appendChild(displayText);
                nonDeprecatedBreak.appendChild(radioInput);

                radioButtonGroupFragment.appendChild(nonDeprecatedBreak);

            }
            output = documentWrapper.createOutput(rc);
            //***updates for PPC
            documentWrapper = (HTMLDocumentFragmentWrapper) rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();

            documentWrapper.appendToContentFragment(
                    documentWrapper.createMarkupTextNode("<table dbs border='0' cellpadding='0' cellspacing='0'>"+
                                                         "<tr><td nowrap>"));

            IOutput rowOutput = documentWrapper.createOutput(rc);

            documentWrapper = (HTMLDocumentFragmentWrapper) rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();
            HTMLImageElement spacer = documentWrapper.createIMGElement();
            spacer.setSrc(this.getImageValue(rc, WRadioButtonGroup, "IMG_BLANK"));
            spacer.setWidth("1");
            spacer.setHeight("20");
            documentWrapper.appendToContentFragment(spacer);
            documentWrapper.appendToContentFragment(
                    documentWrapper.createMarkupTextNode("</td></tr></table>"));

            IOutput imageOutput = documentWrapper.createOutput(rc);

            rowOutput.mergeOutput(output);
            rowOutput.mergeOutput(imageOutput);

            //**end updates for PPC


            output = rowOutput;
        }
        return output;

    }

    private int getSelectedIndex(String value, WRadioButtonGroup WRadioButtonGroup) {
        if (value == null) {
            return -1;
        }
        boolean foundValue = false;
        ListModel model = ((AWSingleSelect) WRadioButtonGroup).getModel();
        for (int x = 0; x < model.getSize(); x++) {
            Object obj = model.getElementAt(x);
            if (obj instanceof Option) {
                if (value.equals(((Option) obj).getValue())) {
                    foundValue = true;
                    return x;
                }
            }
        }

        // If no option has this value, treat it as an index
        if (!foundValue) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException ex) {
            }
        }
        return -1;
    }
}
