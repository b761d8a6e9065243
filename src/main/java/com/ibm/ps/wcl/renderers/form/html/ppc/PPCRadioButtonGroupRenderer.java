/*
 * Builds a radio-button group's markup itself instead of calling the inherited render: a SPAN gets
 * a label, then one NOBR per model entry holding the entry's text followed by its radio input.
 * That markup's output is then placed between two separately built outputs, an opening single-cell
 * table and a closing part with a 1x20 blank spacer image, by merging them in order into the
 * opening output. getSelectedIndex maps the group's current value to a model position, first by
 * matching Option values and then by reading the value as a number. Objects that are not a
 * WRadioButtonGroup give null.
 */
package com.ibm.ps.wcl.renderers.form.html.ppc;

import com.ibm.ps.wcl.core.RenderingContext;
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

        // Stays null unless object is a WRadioButtonGroup, so null and any other type skip all
        // rendering.
        IOutput output = null;

        if (object instanceof WRadioButtonGroup) {
            WRadioButtonGroup radioButtonGroup = (WRadioButtonGroup) object;

            HTMLDocumentFragmentWrapper documentWrapper =
                    rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();

            // The per-option NOBR elements go into this SPAN, which is also handed to
            // renderLabelForInput along with the status image source.
            HTMLElement radioButtonGroupFragment = documentWrapper.createSPANElement();

            // label support
            documentWrapper.appendToContentFragment(this.renderLabelForInput(rc, radioButtonGroup, radioButtonGroupFragment, documentWrapper, this.getStatusImageSource(rc, radioButtonGroup)));

            HTMLInputElement radioInput;

            Node displayText;

            // The model size is read again on each pass; an empty model produces no options but
            // still gets the label and the table wrapper.
            for (int i = 0; i < radioButtonGroup.getModel().getSize(); i++) {
                Object item = radioButtonGroup.getModel().getElementAt(i);

                radioInput = documentWrapper.createINPUTElement();
                radioInput.setAttribute("type", "RADIO");
                // All inputs share the encoded group name, which makes the browser treat them as
                // one set in which only one can be checked.
                radioInput.setName(rc.encodeName(radioButtonGroup.getName()));

                radioInput.setAttribute("ID", radioButtonGroup.getID());


                // setAttributes runs first, and the tab index, DISABLED, ACCESSKEY, title and
                // onClick attributes are set on the input after it.
                this.setAttributes(rc, radioButtonGroup, radioInput);

                // A tab index of 0 is treated as unset and leaves the attribute off.
                if (radioButtonGroup.getTabIndex() != 0) {
                    radioInput.setTabIndex(radioButtonGroup.getTabIndex());
                }

                if (!radioButtonGroup.isEnabled()) {
                    radioInput.setAttribute("DISABLED", null);
                }

                if (radioButtonGroup.getAccessKey() != null) {
                    radioInput.setAttribute("ACCESSKEY", radioButtonGroup.getAccessKey());
                }

                if (radioButtonGroup.getDescription() != null) {
                    radioInput.setTitle(radioButtonGroup.getDescription());
                }

                // we are always going to have a value attribute, of some sort
                if (item instanceof Option) {
                    // For an Option the visible text and the submitted value can differ; any other
                    // item shows its toString() and submits its position, e.g. the third plain
                    // item submits "2".
                    displayText = documentWrapper.createTextNode(((Option) item).getDisplayText());
                    radioInput.setValue(((Option) item).getValue());

                } else {
                    displayText = documentWrapper.createTextNode(item.toString());
                    radioInput.setValue("" + i);
                }

                // The selected position is looked up again for every item; with a current value of
                // "2" and no Option carrying that value, the item at position 2 is checked.
                if (radioButtonGroup.getCurrentValue() != null) {
                    int selectedIndex =
                            getSelectedIndex(radioButtonGroup.getCurrentValue().toString(), radioButtonGroup);

                    if (i == selectedIndex) {
                        radioInput.setChecked(true);
                    }
                }

                if (radioButtonGroup.getOnClick() != null) {
                    radioInput.setAttribute("onClick", radioButtonGroup.getOnClick());
                }


                // NOBR keeps each option's text and its input on one line.
                HTMLElement nonDeprecatedBreak = (HTMLElement) documentWrapper.createElement("NOBR");



                // Direction is applied to the input and to the SPAN on every pass, so the SPAN
                // gets it once per option.
                this.renderDirection(rc, radioButtonGroup, radioInput);

                this.renderDirection(rc, radioButtonGroup, radioButtonGroupFragment);


                // Text is appended before the input, so the option's text sits to the left of its
                // radio button.
                nonDeprecatedBreak.appendChild(displayText);
                nonDeprecatedBreak.appendChild(radioInput);

                radioButtonGroupFragment.appendChild(nonDeprecatedBreak);

            }
            // Output for the label and options is taken here, before the wrapper variable is
            // reused for the table parts.
            output = documentWrapper.createOutput(rc);
            //***updates for PPC
            documentWrapper = rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();

            // The opening table tag and first cell are written as raw markup text, not elements;
            // the matching closing tags come from the later spacer fragment.
            documentWrapper.appendToContentFragment(
                    documentWrapper.createMarkupTextNode("<table dbs border='0' cellpadding='0' cellspacing='0'>"+
                                                         "<tr><td nowrap>"));

            IOutput rowOutput = documentWrapper.createOutput(rc);

            documentWrapper = rc.getDocumentFactory().createHTMLDocumentFragmentWrapper();
            HTMLImageElement spacer = documentWrapper.createIMGElement();
            // The spacer's source is the group's IMG_BLANK image value, and its 20-pixel height
            // gives the cell a height of at least 20 pixels.
            spacer.setSrc(this.getImageValue(rc, radioButtonGroup, "IMG_BLANK"));
            spacer.setWidth("1");
            spacer.setHeight("20");
            documentWrapper.appendToContentFragment(spacer);
            documentWrapper.appendToContentFragment(
                    documentWrapper.createMarkupTextNode("</td></tr></table>"));

            IOutput imageOutput = documentWrapper.createOutput(rc);

            // Merge order sets document order: opening table, then the group markup, then the
            // spacer and closing tags.
            rowOutput.mergeOutput(output);
            rowOutput.mergeOutput(imageOutput);

            //**end updates for PPC


            output = rowOutput;
        }
        return output;

    }

    /**
     * Returns -1 for a null value or one that matches no Option and is not a number; a numeric
     * string is returned as is, even outside the model, e.g. "7" with three items gives 7, which
     * no loop index equals, so nothing is checked.
     */
    private int getSelectedIndex(String value, WRadioButtonGroup radioButtonGroup) {
        if (value == null) {
            return -1;
        }
        boolean foundValue = false;
        ListModel model = radioButtonGroup.getModel();
        for (int x = 0; x < model.getSize(); x++) {
            Object obj = model.getElementAt(x);
            if (obj instanceof Option) {
                // The first Option whose value equals the string wins, so duplicate values select
                // the earliest one.
                if (value.equals(((Option) obj).getValue())) {
                    foundValue = true;
                    return x;
                }
            }
        }

        // If no option has this value, treat it as an index
        if (!foundValue) {
            try {
                // Plain items submit their index as the value, so parsing it back maps them to
                // their position.
                return Integer.parseInt(value);
            } catch (NumberFormatException ex) {
            }
        }
        return -1;
    }
}
