/*
 * Swing tree table showing a PropertyTreeTableModel. The value column picks a renderer and editor
 * by each node's declared field type. inspect hands the work to an InspectTask on the event
 * thread. The table keeps the internal JXTree from the first expansion event; until then getTree
 * returns null, and both the double-click handling and the search do nothing.
 */
package com.renvanor.prop;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreePath;

import org.jdesktop.swingx.JXTree;
import org.jdesktop.swingx.JXTreeTable;

/**
 * 属性表格
 */
public final class PropertyTable extends JXTreeTable implements TreeWillExpandListener {

    /** 与当前表格建立联系的树. */
    JXTree tree;

    /**
     * 默认构造函数.
     */
    public PropertyTable() {
        super();
        initRenderers();
        
        // 注册编辑器
        setDefaultEditor(int.class, new com.renvanor.prop.editor.IntegerCellEditor());
        // JTable keeps one editor per class. The later boolean.class registration replaces this
        // one, so boolean fields get the combo-box editor.
        setDefaultEditor(boolean.class, 
                getDefaultEditor(Boolean.class));
        setDefaultEditor(boolean.class, 
                new DefaultCellEditor(new com.renvanor.prop.editor.BooleanComboBox()));
        
        setFillsViewportHeight(true);
        addTreeWillExpandListener(this);
        
        this.addMouseListener(new PropertyTableMouseAdapter(this));
    }
    
    @Override
    public void updateUI() {
        // Runs again after super.updateUI, so the custom renderers are set after each
        // look-and-feel update.
        super.updateUI();
        initRenderers();
    }
    
    /**
     * 初始化渲染器.
     */
    private void initRenderers() {
        // One shared ObjectTableCellRenderer instance is registered for every listed value type.
        this.setTreeCellRenderer(new com.renvanor.renderer.PropertyTreeCellRenderer());
        // JTable looks up default renderers through the class's superclass chain. Most reference
        // types therefore fall back to the Object.class entry, which is this same renderer.
        com.renvanor.renderer.ObjectTableCellRenderer r = 
                new com.renvanor.renderer.ObjectTableCellRenderer();
        this.setDefaultRenderer(int.class, 
                r);
        this.setDefaultRenderer(boolean.class, 
                r);
        this.setDefaultRenderer(Boolean.class, 
                r);
        this.setDefaultRenderer(Object.class, 
                r);
        this.setDefaultRenderer(Icon.class, 
                r);
        this.setDefaultRenderer(ImageIcon.class, 
                r);
    }
    
    /**
     * Left empty so the renderer's own background colours are not overwritten by the table.
     */
    @Override
    protected void resetDefaultTableCellRendererColors(Component comp, int row, int col) {
        // 不更改底色
    }

    @Override
    public TableCellRenderer getCellRenderer(final int row, final int col) {
        TableCellRenderer tempRenderer;
        // 渲染值列
        if (col == 1) {
            Object objValue = null;
            // A row beyond the tree's visible rows has no path, so the table's normal renderer is
            // used.
            TreePath treePath = getPathForRow(row);
            // 空节点忽略
            if (treePath == null) {
                return super.getCellRenderer(row, col);
            }
            objValue = treePath.getLastPathComponent();
            if (objValue instanceof PropertyNode) {
                // ClassGroup rows and types with no registered renderer skip this branch and use
                // the column's normal renderer.
                if ((tempRenderer = 
                        getDefaultRenderer(((PropertyNode)objValue).getType())) != null) {
                    return tempRenderer;
                }
            }
        }
        return super.getCellRenderer(row, col);
    }

    @Override
    public TableCellEditor getCellEditor(final int row, final int col) {
        TreePath treePath = getPathForRow(row);
        PropertyNode node = 
                (PropertyNode)treePath.getLastPathComponent();
        TableCellEditor tempEditor;
        // JTable calls this only after the model's isCellEditable, which returns true only for
        // editable PropertyNode rows. Setting the click count to 1 makes one click start editing
        // instead of the default.
        if ((tempEditor = 
                getDefaultEditor(node.getType())) instanceof DefaultCellEditor) {
            ((DefaultCellEditor)tempEditor).setClickCountToStart(1);
        }
        return tempEditor;
    }
    
    @Override
    public void treeWillExpand(final TreeExpansionEvent event) {
        // The first expansion event reveals the internal tree, which the mouse adapter and search
        // then use. Later events keep the same reference.
        if (tree == null) {
            tree = (JXTree)event.getSource();
        }
    }

    @Override
    public void treeWillCollapse(final TreeExpansionEvent event) {
    }

    /**
     * 解析源对象的属性.
     * @param source 源对象
     */
    public void inspect(final Object source) {
        // Deferred so the model is replaced on the event thread rather than on the caller's
        // thread.
        SwingUtilities.invokeLater(new InspectTask(this, source));
    }
    
    /**
     * 获取与当前表格建立联系的树.
     * @return 树
     */
    public JXTree getTree() {
        return tree;
    }
    
}
