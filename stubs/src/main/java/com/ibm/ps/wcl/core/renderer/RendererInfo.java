/* Stand-in for the WCL class RendererInfo, written for the PPC renderers: the renderer registry of a rendering
 * context. It reads a properties resource that maps component class names to renderer class names, and finds the
 * renderer of a component's class or of its nearest superclass that has one. Cells all take the plain HTML cell
 * renderer. */
package com.ibm.ps.wcl.core.renderer;

import com.ibm.ps.wcl.renderers.core.html.HTMLCellRenderer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;

public class RendererInfo {
	private Properties registry= new Properties();
	private Hashtable renderers= new Hashtable();
	private ICellRenderer cellRenderer= new HTMLCellRenderer();

	public RendererInfo(String resourceName) {
		try (InputStream in= RendererInfo.class.getClassLoader().getResourceAsStream(resourceName)) {
			if(in == null) {
				throw new IllegalArgumentException("No renderer registry " + resourceName);
			}
			registry.load(in);
		} catch(IOException e) {
			throw new IllegalArgumentException("Cannot read renderer registry " + resourceName, e);
		}
	}

	public IRenderer getRenderer(Class componentClass) throws RendererException {
		for(Class c= componentClass; c != null; c= c.getSuperclass()) {
			String name= registry.getProperty(c.getName());
			if(name != null) {
				IRenderer renderer= (IRenderer)renderers.get(name);
				if(renderer == null) {
					try {
						renderer= (IRenderer)Class.forName(name).getDeclaredConstructor().newInstance();
					} catch(ReflectiveOperationException e) {
						throw new RendererException("Cannot create renderer " + name + ": " + e);
					}
					renderers.put(name, renderer);
				}
				return renderer;
			}
		}
		throw new RendererException("No renderer registered for " + componentClass.getName());
	}

	/** The renderer of table and tree cells: the plain HTML one. */
	public ICellRenderer getCellRenderer() {
		return cellRenderer;
	}
}
