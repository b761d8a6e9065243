/*
 * Renders a popup menu as HTML in which the nested menu is flattened into a single drop-down list
 * of command items with a Go button. render builds shared scripts and hidden inputs, then calls
 * flattenMenu to fill two parallel lists: one of display paths and one of "command_itemID" values.
 * It emits a launcher span whose content a generated swapState function replaces with open or
 * closed markup. Choosing an option copies its value into a hidden field, and Go calls
 * doPopupSubmit, which splits that value into other hidden inputs and submits the form.
 * getMenuItemID and createGoButtonOnClick supply the IDs and handler text that those scripts
 * expect.
 */
package com.ibm.ps.wcl.renderers.menu.html.ppc;

import com.ibm.ps.wcl.components.menu.IMenuItem;
import com.ibm.ps.wcl.components.menu.IMenuModel;
import com.ibm.ps.wcl.components.menu.MenuInfo;
import com.ibm.ps.wcl.components.menu.MenuItemInfo;
import com.ibm.ps.wcl.components.menu.WPopupMenu;
import com.ibm.ps.wcl.core.RenderingContext;
import com.ibm.ps.wcl.core.form.WForm;
import com.ibm.ps.wcl.core.renderer.RendererException;
import com.ibm.ps.wcl.core.renderer.output.AWrapper;
import com.ibm.ps.wcl.core.renderer.output.DocumentFactory;
import com.ibm.ps.wcl.core.renderer.output.IOutput;
import com.ibm.ps.wcl.core.renderer.output.html.AHTMLWrapper;
import com.ibm.ps.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.ps.wcl.core.trigger.ITrigger;
import com.ibm.ps.wcl.renderers.menu.html.HTMLPopupMenuRenderer;

import java.awt.ComponentOrientation;
import java.util.ArrayList;
import java.util.Properties;
import java.util.ResourceBundle;

import org.w3c.dom.html.HTMLAnchorElement;
import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLImageElement;
import org.w3c.dom.html.HTMLInputElement;
import org.w3c.dom.html.HTMLOptionElement;
import org.w3c.dom.html.HTMLScriptElement;
import org.w3c.dom.html.HTMLSelectElement;

public class PPCPopupMenuRenderer extends HTMLPopupMenuRenderer
{
   static public final String COPYRIGHT =
    "Licensed Materials-Property of Example Corp\nExample Presentation Services\n(C)Copyright Example Corp 2000,2002\nAll rights reserved\nUS Govt Users Restricted Rights-Use,duplication,or disclosure restricted by GSA ADP Schedule Contract w/Example Corp";

   public IOutput render(RenderingContext rc, Object renderObject)
      throws RendererException {

      // Both checks run before any output is built, so a wrong object or a popup without a model
      // ends in RendererException with nothing partly rendered.
      if (!(renderObject instanceof WPopupMenu))
         throw new RendererException("Render object is not a WPopupMenu.");

      WPopupMenu popup = (WPopupMenu) renderObject;

      if (popup.getModel() == null)
         throw new RendererException("WPopupMenu has no model.");

      DocumentFactory df = rc.getDocumentFactory();
      HTMLDocumentFragmentWrapper doc =
         df.createHTMLDocumentFragmentWrapper();
      //add script element to document
      String spanID = new StringBuffer().append("w").append(popup.getID()).toString();
      // The span ID, "w" plus the popup ID, also names the swapState function and, with prefixes
      // or suffixes, the select box and Go button, so the generated pieces find one another by it.
      // The findForm and findInputElement scripts walk their collections by index until they hit
      // null or a matching name, so they return null when nothing matches.
      HTMLScriptElement js = ((AHTMLWrapper)doc).createSCRIPTElement();
      js.appendChild(((AWrapper)doc).createTextNode("function findForm( sName ){"));
      js.appendChild(((AWrapper)doc).createTextNode("   var bStop = false;"));
      js.appendChild(((AWrapper)doc).createTextNode("   var iCount = 0;"));
      js.appendChild(((AWrapper)doc).createTextNode("   var oForm;"));
      js.appendChild(((AWrapper)doc).createTextNode("   while( !bStop ){"));
      js.appendChild(((AWrapper)doc).createTextNode("      oForm = document.forms(iCount);"));
      js.appendChild(((AWrapper)doc).createTextNode("      if(oForm == null ){"));
      js.appendChild(((AWrapper)doc).createTextNode("         bStop = true;"));
      js.appendChild(((AWrapper)doc).createTextNode("      }else{"));
      js.appendChild(((AWrapper)doc).createTextNode("         if( oForm.name == sName ){"));
      js.appendChild(((AWrapper)doc).createTextNode("            bStop = true;"));
      js.appendChild(((AWrapper)doc).createTextNode("         }"));
      js.appendChild(((AWrapper)doc).createTextNode("      }"));
      js.appendChild(((AWrapper)doc).createTextNode("      iCount++;"));
      js.appendChild(((AWrapper)doc).createTextNode("   }"));
      js.appendChild(((AWrapper)doc).createTextNode("   return oForm;"));
      js.appendChild(((AWrapper)doc).createTextNode("}"));
      js.appendChild(((AWrapper)doc).createTextNode("function findInputElement( oForm, sName ){"));
      js.appendChild(((AWrapper)doc).createTextNode("   var bStop = false;"));
      js.appendChild(((AWrapper)doc).createTextNode("   var iCount = 0;"));
      js.appendChild(((AWrapper)doc).createTextNode("   var oEle;"));
      js.appendChild(((AWrapper)doc).createTextNode("   while( !bStop ){"));
      js.appendChild(((AWrapper)doc).createTextNode("      oEle = oForm.elements(iCount);"));
      js.appendChild(((AWrapper)doc).createTextNode("      if(oEle == null ){"));
      js.appendChild(((AWrapper)doc).createTextNode("         bStop = true;"));
      js.appendChild(((AWrapper)doc).createTextNode("      }else{"));
      js.appendChild(((AWrapper)doc).createTextNode("         if( oEle.name == sName ){"));
      js.appendChild(((AWrapper)doc).createTextNode("            bStop = true;"));
      js.appendChild(((AWrapper)doc).createTextNode("         }"));
      js.appendChild(((AWrapper)doc).createTextNode("      }"));
      js.appendChild(((AWrapper)doc).createTextNode("      iCount++;"));
      js.appendChild(((AWrapper)doc).createTextNode("   }"));
      js.appendChild(((AWrapper)doc).createTextNode("   return oEle;"));
      js.appendChild(((AWrapper)doc).createTextNode("}"));
      
      // changeSelect keeps the hidden "wppc" field equal to the current option's value, which is
      // what doPopupSubmit reads later.
      js.appendChild(((AWrapper)doc).createTextNode(" function changeSelect(selectEle, formName,sPopupID)  " ));
      js.appendChild(((AWrapper)doc).createTextNode(" {  " ));
      js.appendChild(((AWrapper)doc).createTextNode("        var form = findForm(formName);  " )); 
      js.appendChild(((AWrapper)doc).createTextNode("        var oEle = findInputElement(form, 'wppc'+sPopupID);  " )); 
      js.appendChild(((AWrapper)doc).createTextNode("        oEle.value = selectEle.value;  " )); 
      js.appendChild(((AWrapper)doc).createTextNode(" }  " )); 

      // doPopupSubmit splits the "wppc" value at its last underscore. With "save_Mff" and popup ID
      // 7, it writes "Mff" into wclSaveCmd7, the name "wclSaveCmd7" into the "wclhidden" field and
      // "save" into wclMenuCmd7, then submits. The actionValue argument is replaced by the item
      // ID.
      js.appendChild(((AWrapper)doc).createTextNode(" function doPopupSubmit(formName, actionName, actionValue, menuID, sPopupID)  " ));
      js.appendChild(((AWrapper)doc).createTextNode(" {  " )); 
      js.appendChild(((AWrapper)doc).createTextNode("        var form = findForm(formName);  " ));
      js.appendChild(((AWrapper)doc).createTextNode("        if (form != null) {  " ));
      js.appendChild(((AWrapper)doc).createTextNode("            var longMenuCmd = null;    ")); 
      js.appendChild(((AWrapper)doc).createTextNode("            var oEle = findInputElement(form, 'wppc'+sPopupID);  " ));
      js.appendChild(((AWrapper)doc).createTextNode("            if( oEle ){ longMenuCmd=oEle.value; }  " ));
      js.appendChild(((AWrapper)doc).createTextNode("            actionValue = longMenuCmd.substring(longMenuCmd.lastIndexOf('_')+1);    ")); 
      js.appendChild(((AWrapper)doc).createTextNode("            var menuCmd = longMenuCmd.substring(0,longMenuCmd.lastIndexOf('_'));    ")); 
      js.appendChild(((AWrapper)doc).createTextNode("            var oEle = findInputElement(form, actionName);  " ));
      js.appendChild(((AWrapper)doc).createTextNode("            if( oEle ){ oEle.value=actionValue; }  " ));   
      js.appendChild(((AWrapper)doc).createTextNode("            oEle = findInputElement(form, 'wclhidden');  " )); 
      
      js.appendChild(((AWrapper)doc).createTextNode("            if( oEle ){ oEle.value=actionName; }  " ));
      js.appendChild(((AWrapper)doc).createTextNode("            oEle = findInputElement(form, menuID);  " ));
      js.appendChild(((AWrapper)doc).createTextNode("            if( oEle ){ oEle.value=menuCmd; }  " ));
      js.appendChild(((AWrapper)doc).createTextNode("            form.submit();  " ));
      js.appendChild(((AWrapper)doc).createTextNode("        }  " ));
      js.appendChild(((AWrapper)doc).createTextNode("    return false;  " ));
      js.appendChild(((AWrapper)doc).createTextNode(" }  " ));
     
      // The function script goes into the head fragment, while inputs and spans go into the
      // content fragment.
      doc.appendToHeadFragment(js);
      ((AWrapper)doc).makeElementReusable(js, "WPopupMenuScript");

      // Add hidden - will use this for the command name.
      HTMLInputElement hidden = 
         ((AHTMLWrapper)doc).createINPUTElement("hidden");
      // Name and value start out identical; doPopupSubmit later overwrites the value with the
      // command part of the selected option.
      hidden.setName(new StringBuffer().append("wclMenuCmd").append(popup.getID()).toString());
      hidden.setValue(new StringBuffer().append("wclMenuCmd").append(popup.getID()).toString());
      doc.appendToContentFragment(hidden);

      // Add hidden - will use this for the saved command.
      hidden = 
         ((AHTMLWrapper)doc).createINPUTElement("hidden");
      // This field receives the item ID part of the selection, and its name is what doPopupSubmit
      // writes into the "wclhidden" field.
      hidden.setName(new StringBuffer().append("wclSaveCmd").append(popup.getID()).toString());
      hidden.setValue(new StringBuffer().append("wclSaveCmd").append(popup.getID()).toString());
      doc.appendToContentFragment(hidden);
      HTMLElement spanElement = ((AHTMLWrapper)doc).createSPANElement(); 
      // The open-menu span gets the "subspan" suffix so its ID differs from the outer span, into
      // which swapState writes this markup.
      spanElement.setId(new StringBuffer().append(spanID).append("subspan").toString());
      HTMLAnchorElement anchor = ((AHTMLWrapper)doc).createAElement();
      anchor.setAttribute("href", ".");
      // Passing false makes a click on the launcher inside the open menu swap in the closed
      // markup.
      anchor.setAttribute("onClick", new StringBuffer().append("return swapState").append( spanID ).append("(false,\"").append(spanID).append("\");").toString());
      HTMLImageElement menuLauncher =
         ((AHTMLWrapper)doc).createIMGElement();
      // determine if popup is mirrored in RTL mode 
      if ( getComponentOrientation(rc, popup) != ComponentOrientation.RIGHT_TO_LEFT )
      {
         menuLauncher.setSrc(getImageValue(rc,
                              popup,
                              "IMG_POPUP_MENU_LAUNCHER_SELECTED"));
      }
      else
      {
         menuLauncher.setSrc(getImageValue(rc,
                              popup,
                              "IMG_POPUP_MENU_LAUNCHER_SELECTED_RTL"));
      }                                 
      menuLauncher.setAttribute("ANCHOR", "LEFT");
      anchor.appendChild(menuLauncher);
      spanElement.appendChild(anchor);
      spanElement.appendChild(((AHTMLWrapper)doc).createBRElement());
      // put all menu items (as well as their paths) into an ArrayList
      ArrayList menuChoices = new ArrayList();
      // flattenMenu adds to menuChoices and commands together, so index i in one always pairs with
      // index i in the other; the option loop below depends on that.
      ArrayList commands = new ArrayList();
      IMenuModel model = popup.getModel();
      flattenMenu( model.getMenuRoot(), menuChoices, commands, null, rc, popup);      
      
      // put the first value into a hidden that will contain the selected option
      hidden =  ((AHTMLWrapper)doc).createINPUTElement("hidden");
      hidden.setName(new StringBuffer().append("wppc").append(popup.getID()).toString());
      // The initial value is the first command, matching the option a single-select list shows
      // selected by default, so Go works even if onChange never fires. It is empty when the menu
      // has no command items.
      hidden.setValue(commands.isEmpty() ? "" : (String)commands.get(0));
      doc.appendToContentFragment(hidden);
      
      // get the form 
      WForm form = popup.getForm();
      // The same encoded form name is passed to both the onChange and the Go handlers, so both
      // scripts look up the same form.
      String sFormName = rc.encodeName( form.getName() );
      // create a drop down 
      HTMLSelectElement selectBox =  ((AHTMLWrapper)doc).createSELECTElement();
      // onChange passes only the popup ID; changeSelect adds the 'wppc' prefix itself.
      selectBox.setId(new StringBuffer().append("select").append(spanID).toString());
      // set the on change of the select box to change the hidden value
      selectBox.setAttribute("onChange", new StringBuffer().append("changeSelect(this,\"").append(sFormName).append("\",\"").append(popup.getID()).append("\");").toString());
      
      HTMLOptionElement option = null;
      // for every choice create an option
      for (int i = 0; i < menuChoices.size(); i++) 
      {
         option =  ((AHTMLWrapper)doc).createOPTIONElement();
         // the option stands inside a single-quoted script string
         option.appendChild(((AWrapper)doc).createTextNode(((String)menuChoices.get(i)).replace("\\", "\\\\").replace("'", "\\'")));
         option.setValue((String)commands.get(i));
         selectBox.appendChild(option);       
      }
      // Size 1 without multiple selection gives a drop-down that holds exactly one chosen value.
      selectBox.setSize(1);
      selectBox.setMultiple(false);
      spanElement.appendChild(selectBox);
      //add GO button inline
      HTMLInputElement goButton = ((AHTMLWrapper)doc).createINPUTElement( "BUTTON" );
      // The Go handler passes the menu root's ID as the actionValue argument; doPopupSubmit
      // replaces it with the item ID taken from the hidden field.
      goButton.setId(new StringBuffer().append("go").append(spanID).toString());
      //get the ID of the current model's menu root
      String sModelID = getMenuItemID(popup.getModel().getMenuRoot()); 
      //create the on click string
      goButton.setAttribute("onClick",
         createGoButtonOnClick(popup.getID(), sFormName, sModelID) );
      // ResourceBundle.getBundle and getString throw MissingResourceException when the bundle or
      // the key cannot be found for this locale or its fallbacks.
      ResourceBundle tableResources = ResourceBundle.getBundle( "com.ibm.ps.wcl.nls.TableResources",
                                                               rc.getLocale() );
      goButton.setValue(tableResources.getString("TEXT_GO_BUTTON"));
      tableResources = null;
      spanElement.appendChild(goButton);
      // openMenu keeps the finished open markup, so the spanElement variable can be reused to
      // build the closed state.
      HTMLElement openMenu = spanElement;      
      spanElement = ((AHTMLWrapper)doc).createSPANElement(); 
      spanElement.setId(new StringBuffer().append(spanID).append("subspan").toString());
      anchor = ((AHTMLWrapper)doc).createAElement();
      // Passing true reopens the menu from the closed state.
      anchor.setAttribute("onClick",new StringBuffer().append("return swapState").append(spanID).append("(true,\"").append(spanID).append("\");").toString());
      anchor.setAttribute("href", ".");

      menuLauncher =
         ((AHTMLWrapper)doc).createIMGElement();
      // determine if popup is mirrored in RTL mode
      if ( getComponentOrientation(rc, popup) != ComponentOrientation.RIGHT_TO_LEFT )
      {
         menuLauncher.setSrc(getImageValue(rc,
                                        popup,
                                       "IMG_POPUP_MENU_LAUNCHER"));
      }
      else
      {
         menuLauncher.setSrc(getImageValue(rc,
                                         popup,
                                         "IMG_POPUP_MENU_LAUNCHER_RTL"));
      }
      anchor.appendChild(menuLauncher);
      spanElement.appendChild(anchor);
      HTMLElement closedMenu = spanElement;      
      
      // initially displayed span: the launcher only
      spanElement = ((AHTMLWrapper)doc).createSPANElement(); 
      // Only this outer span goes into the content fragment; the open and closed spans exist only
      // inside the swapState script, and this ID is the element that script rewrites.
      spanElement.setId(spanID);
      anchor = ((AHTMLWrapper)doc).createAElement();
      anchor.setAttribute("href", ".");
      anchor.setAttribute("onClick", new StringBuffer().append("return swapState").append( spanID ).append("(true, \"").append(spanID).append("\");").toString());
      
      menuLauncher =
         ((AHTMLWrapper)doc).createIMGElement();
      // determine if popup is mirrored in RTL mode
      if ( getComponentOrientation(rc, popup) != ComponentOrientation.RIGHT_TO_LEFT )
      {
         menuLauncher.setSrc(getImageValue(rc, popup, "IMG_POPUP_MENU_LAUNCHER"));
      }
      else
      {
         menuLauncher.setSrc(getImageValue(rc, popup, "IMG_POPUP_MENU_LAUNCHER_RTL"));
      }                                                           
      anchor.appendChild(menuLauncher);
      spanElement.appendChild(anchor);
      
      // From here on the content holds the hidden inputs followed by the launcher span.
      doc.appendToContentFragment(spanElement);


      // Get a Trigger for the "hidden" field.           
      ITrigger trigger =
         popup.getTrigger(
            rc.getTriggerFactory(), "wclMenuCmd");

      // Build a trigger URL carrying the popup ID and the menu command
      // parameter name.
      Properties parms = new Properties();
      parms.put("wclPopupID", popup.getID());
      StringBuffer triggerURL = new StringBuffer(trigger.getURL( parms ));
      triggerURL.append("&");          
      triggerURL.append("wclMenuCmd");
      triggerURL.append("=");
      //create script tag in header to swap the menu between open and closed
      HTMLScriptElement script = ((AHTMLWrapper)doc).createSCRIPTElement();
      script.setLang("Javascript");
      StringBuffer javascript = new StringBuffer();
      javascript.append("function swapState");
      javascript.append(spanID);
      javascript.append("(bState,sControlElement){ ");
      // The span ID string is evaluated as a script name to reach the element whose innerHTML gets
      // replaced.
      javascript.append("  var controlElement  = eval(''+sControlElement);");
      javascript.append("if (bState == true) { controlElement.innerHTML = '");
      script.appendChild(((AWrapper)doc).createTextNode(javascript.toString()));
      // The open span element is inserted between text nodes, so once serialized its markup falls
      // inside the single-quoted innerHTML string; this is why option text escapes quotes and
      // backslashes.
      script.appendChild(openMenu);
      javascript.setLength(0);
      javascript.append("'; } else {  controlElement.innerHTML = '");
      script.appendChild(((AWrapper)doc).createTextNode(javascript.toString()));
      script.appendChild(closedMenu);
      javascript.setLength(0);
      // This text closes the else branch and the function; the newline separates it from following
      // script text.
      javascript.append("';}}\n");
      script.appendChild(((AWrapper)doc).createTextNode(javascript.toString()));
      doc.appendToHeadFragment(script);
      // The wrapper turns the head and content fragments into the renderer's output.
      return( doc.createOutput ( rc ) );
   }   




   /**
    * Flattens the menu hierarchy. Every item with a command name is put
    * into menuChoices as its path text, and its command name plus item ID
    * into commands at the same index, for later use in selecting menu values.
    */

    protected void flattenMenu( 
                              IMenuItem actionMenu, 
                              ArrayList menuChoices, 
                              ArrayList commands, 
                              String pathName,
                              RenderingContext rc,
                              WPopupMenu popup)
    {
      // A null path means the top level, which starts with an empty prefix.
      String newPathName;
      if( pathName==null ) 
       newPathName = new String("");  
      else  
       newPathName = new String(pathName);  
      // The separator is added only to a non-empty path, so top-level items have no prefix. A
      // submenu "File" holding "Open" yields "File > Open", or "File < Open" for right-to-left.
      if( newPathName.length() != 0 )  
      {
        if ( getComponentOrientation(rc, popup) != ComponentOrientation.RIGHT_TO_LEFT )
        {
           newPathName = new StringBuffer().append(newPathName).append(" > ").toString();  
        }
        else
        {
           newPathName = new StringBuffer().append(newPathName).append(" < ").toString();                  
        } 
      }    
      
      IMenuItem child = null;
      // Children are visited in order and submenus are expanded in place, so the list follows a
      // depth-first walk of the menu.
      for ( int i = 0; i < actionMenu.getChildCount(); i ++ )
      {
        child = actionMenu.getChild(i);
        // Null children are skipped without adding anything to either list.
        if ( child == null )
        {
          /* do nothing */     
        }
        else if ( child instanceof MenuItemInfo && child.getCommandName() != null )
        {
           if ( ((MenuItemInfo)child).getCommandName() != null )
           {
    
            // Item text is trimmed, so surrounding spaces never reach the option label.
            menuChoices.add(
               new StringBuffer().append(newPathName).append(child.getText().trim()).toString());

            // The value joins the command name and item ID with an underscore, as in "save_Mff".
            // Because the ID never contains an underscore, splitting at the last underscore
            // recovers both parts even when the command name contains one.
            commands.add(
               new StringBuffer().append(((MenuItemInfo)child).getCommandName()).append("_").append(
                  getMenuItemID(child)).toString());
           }
        }
        else if ( child instanceof MenuInfo )
        {
           // Submenus add no entry of their own; their trimmed text becomes the path prefix for
           // everything below them.
           flattenMenu ( (MenuInfo)child, menuChoices, commands,
                      new StringBuffer().append(newPathName).append(child.getText().trim()).toString(),
                         rc, popup);
        }
      }
    }
  
 

  protected String getMenuItemID( IMenuItem item )
  {
      // The ID comes from the object's identity hash in hex, so it stays the same for the same
      // item object; an identity hash of 255 gives "Mff".
      return new StringBuffer().append("M").append(Integer.toHexString(System.identityHashCode(item))).toString();
  }
  
  protected String createGoButtonOnClick( String sPopupID, String sFormName, String sModelID )
  {
      // For popup ID 7, form "f" and model ID "Ma" the result is return
      // doPopupSubmit("f","wclSaveCmd7","Ma","wclMenuCmd7","7"); which matches the order formName,
      // actionName, actionValue, menuID, sPopupID.
      String sOnClick = "return doPopupSubmit(";
      sOnClick = new StringBuffer().append(sOnClick).append("\"").append(sFormName).append("\"").append(",").toString();
      sOnClick = new StringBuffer().append(sOnClick).append("\"wclSaveCmd").append(sPopupID).append("\"").append(",").toString();
      sOnClick = new StringBuffer().append(sOnClick).append("\"").append(sModelID).append("\"").append(",").toString();
      sOnClick = new StringBuffer().append(sOnClick).append("\"wclMenuCmd").append(sPopupID).append("\"").append(",").toString();
      sOnClick = new StringBuffer().append(sOnClick).append("\"").append( sPopupID ).append("\"").toString();
      sOnClick = new StringBuffer().append(sOnClick).append(");").append( " " ).toString();
      return sOnClick;
  }
   
}
