/* Stand-in for the WCL class WTable, written for the PPC renderers: a table over a Swing table model, with a column
 * model, a selection model, filters, a sort order, paging, user actions, a dialog and the controls that its renderer
 * draws. Rows are counted in the view: the model rows that pass the active filters, in the sort order. */
package com.ibm.ps.wcl.components.table;

import com.ibm.ps.wcl.core.WComponent;
import com.ibm.ps.wcl.core.WContainer;
import com.ibm.ps.wcl.core.cell.AWCell;
import com.ibm.ps.wcl.core.cell.CellInfo;
import com.ibm.ps.wcl.core.form.AWInputComponent;
import com.ibm.ps.wcl.core.form.WButton;
import com.ibm.ps.wcl.core.form.WTextEntry;
import com.ibm.ps.wcl.core.renderer.ICellRenderer;
import com.ibm.ps.wcl.core.renderer.RendererInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

public class WTable extends WContainer {
	/** Feature bits: sort, filter, paging, collapse, selection status, action bar (with selection status). */
	public static final int SORT= 1, FILTER= 2, PAGING= 4, COLLAPSE= 16, SELECTION_STATUS= 32, ACTIONBAR= 96;

	private String name;
	private TableModel model;
	private int selectionMode;
	private Vector columns= new Vector();
	private ITableColumnModel columnModel= new ITableColumnModel() {
		public WTableColumn getColumn(int index) {
			return (WTableColumn)columns.elementAt(index);
		}
	};
	private ListSelectionModel selectionModel= new DefaultListSelectionModel() {
		public int getSelectionMode() {
			return selectionMode;
		}
	};
	private int features;
	private boolean toolbarVisible= true, headerVisible= true, footerVisible= true;
	private boolean filterRowVisible, actionbarVisible, collapsed;
	private Vector userActions= new Vector();
	private int currentPage, rowsPerPage;
	private Vector sortOrder= new Vector();
	private WComponent tableDialog;
	private int selectedColumn= -1;
	private Hashtable tableComponents= new Hashtable();
	private ResourceBundle resourceBundle= ResourceBundle.getBundle("com.ibm.ps.wcl.nls.TableResources");

	/** selectionMode: ListSelectionModel.SINGLE_SELECTION, MULTIPLE_INTERVAL_SELECTION, or -1 for none. */
	public WTable(String name, TableModel model, int selectionMode) {
		this.name= name;
		this.model= model;
		this.selectionMode= selectionMode;
		if(selectionColumnExists()) {
			columns.addElement(new WTableColumn(""));
		}
		for(int c= 0; c < model.getColumnCount(); c++) {
			columns.addElement(new WTableColumn(model.getColumnName(c)));
		}
		WTextEntry action= new WTextEntry(makeUnique("action"));
		action.setHidden(true);
		addTableComponent("action", action);
		WTextEntry page= new WTextEntry(makeUnique("pageTextEntry"));
		page.setSize(3);
		addTableComponent("pageTextEntry", page);
		String go= resourceBundle.getString("TEXT_GO_BUTTON");
		addTableComponent("userButton", new WButton(makeUnique("userButton"), go));
		addTableComponent("actionBarButton", new WButton(makeUnique("actionBarButton"), go));
		addTableComponent("pageButton", new WButton(makeUnique("pageButton"), go));
		addTableComponent("okayButton", new WButton(makeUnique("okayButton"), "OK"));
		addTableComponent("cancelButton", new WButton(makeUnique("cancelButton"), "Cancel"));
	}

	private void addTableComponent(String name, AWInputComponent comp) {
		tableComponents.put(name, comp);
		add(comp);
	}

	public AWInputComponent getTableComponent(String name) { return (AWInputComponent)tableComponents.get(name); }
	/** The name prefixed with this table's own. */
	public String makeUnique(String name) { return this.name + "_" + name; }
	public ITableColumnModel getColumnModel() { return columnModel; }
	public int getColumnCount() { return columns.size(); }
	public ListSelectionModel getSelectionModel() { return selectionModel; }
	public boolean selectionColumnExists() { return selectionMode != -1; }
	public boolean isFeatureEnabled(int feature) { return (features & feature) == feature; }
	public void setFeatures(int features) { this.features= features; }
	public boolean isToolbarVisible() { return toolbarVisible; }
	public void setToolbarVisible(boolean visible) { toolbarVisible= visible; }
	public boolean isHeaderVisible() { return headerVisible; }
	public void setHeaderVisible(boolean visible) { headerVisible= visible; }
	public boolean isFooterVisible() { return footerVisible; }
	public void setFooterVisible(boolean visible) { footerVisible= visible; }
	public boolean isFilterRowVisible() { return filterRowVisible; }
	public void setFilterRowVisible(boolean visible) { filterRowVisible= visible; }
	public boolean isActionbarVisible() { return actionbarVisible; }
	public void setActionbarVisible(boolean visible) { actionbarVisible= visible; }
	public boolean isCollapsed() { return collapsed; }
	public void setCollapsed(boolean collapsed) { this.collapsed= collapsed; }
	public boolean areUserActions() { return !userActions.isEmpty(); }
	public Vector getUserActions() { return userActions; }
	public int getSelectedColumn() { return selectedColumn; }
	public void setSelectedColumn(int column) { selectedColumn= column; }
	public Object getTableDialog() { return tableDialog; }
	public void setTableDialog(WComponent dialog) { tableDialog= dialog; }
	public boolean isTableDialogActive() { return tableDialog != null; }
	public ResourceBundle getResourceBundle() { return resourceBundle; }
	public void setResourceBundle(ResourceBundle bundle) { resourceBundle= bundle; }

	private int columnOffset() {
		return selectionColumnExists() ? 1 : 0;
	}

	/** The model rows of the view: those that pass the active filters, in the sort order. */
	private Vector getView() {
		Vector view= new Vector();
		for(int r= 0; r < model.getRowCount(); r++) {
			boolean pass= true;
			for(int c= columnOffset(); c < columns.size(); c++) {
				ITableFilter f= columnModel.getColumn(c).getFilter();
				if(f != null && f.isActive() && !f.accept(model.getValueAt(r, c - columnOffset()))) {
					pass= false;
				}
			}
			if(pass) {
				view.addElement(Integer.valueOf(r));
			}
		}
		Collections.sort(view, new Comparator() {
			public int compare(Object a, Object b) {
				for(int i= 0; i < sortOrder.size(); i++) {
					int c= ((Integer)sortOrder.elementAt(i)).intValue();
					Object va= model.getValueAt(((Integer)a).intValue(), c - columnOffset());
					Object vb= model.getValueAt(((Integer)b).intValue(), c - columnOffset());
					int order= va instanceof Comparable && va.getClass().isInstance(vb) ? ((Comparable)va).compareTo(vb) : String.valueOf(va).compareTo(String.valueOf(vb));
					if(order != 0) {
						return columnModel.getColumn(c).isSortedAscending() ? order : -order;
					}
				}
				return 0;
			}
		});
		return view;
	}

	private int getModelRow(int viewRow) {
		return ((Integer)getView().elementAt(viewRow)).intValue();
	}

	public int getViewRowIndex(int modelRow) { return getView().indexOf(Integer.valueOf(modelRow)); }
	public int getRowCount() { return getView().size(); }
	public int getTotalRows() { return model.getRowCount(); }

	/** Sorts the view by column after the columns it is already sorted by. */
	public void sortBy(int column, boolean ascending) {
		columnModel.getColumn(column).setSortedAscending(ascending);
		if(!isColumnSorted(column)) {
			sortOrder.addElement(Integer.valueOf(column));
		}
	}

	public boolean isColumnSorted(int column) { return sortOrder.contains(Integer.valueOf(column)); }
	public int getSortedColumnIndex(int column) { return sortOrder.indexOf(Integer.valueOf(column)); }
	public int getSortedColumnCount() { return sortOrder.size(); }

	public boolean isRowSelected(int viewRow) {
		return selectionModel.isSelectedIndex(getModelRow(viewRow));
	}

	public int getSelectedRowCount() {
		int count= 0;
		for(int r= 0; r < model.getRowCount(); r++) {
			count+= selectionModel.isSelectedIndex(r) ? 1 : 0;
		}
		return count;
	}

	/** The model row selected last, while it is still selected; else -1. */
	public int getLastSelectedModelRow() {
		int lead= selectionModel.getLeadSelectionIndex();
		return selectionModel.isSelectedIndex(lead) ? lead : -1;
	}

	private boolean isPaged() {
		return isFeatureEnabled(PAGING) && rowsPerPage > 0;
	}

	public int getCurrentPage() { return currentPage; }
	public void setCurrentPage(int page) { currentPage= page; }
	public void setRowsPerPage(int rows) { rowsPerPage= rows; }
	public int getPageCount() { return isPaged() ? (getRowCount() + rowsPerPage - 1) / rowsPerPage : 1; }
	public int getFirstVisibleRow() { return isPaged() ? currentPage * rowsPerPage : 0; }
	public int getLastVisibleRow() { return isPaged() ? Math.min(getFirstVisibleRow() + rowsPerPage, getRowCount()) : getRowCount(); }

	public ICellRenderer getCellRenderer(RendererInfo rendererInfo, int viewRow, int column) {
		return rendererInfo.getCellRenderer();
	}

	public AWCell getCell(int viewRow, int column) {
		return columnModel.getColumn(column).cell;
	}

	/** The row's selected state in the selection column, else the model's value. */
	public CellInfo getCellInfo(int viewRow, int column) {
		if(column < columnOffset()) {
			return new CellInfo(Boolean.valueOf(isRowSelected(viewRow)));
		}
		return new CellInfo(model.getValueAt(getModelRow(viewRow), column - columnOffset()));
	}
}
