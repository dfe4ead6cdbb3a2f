/*
 * Handles double clicks on the property table. If the clicked node's value is an AWT Component, it
 * selects that component in the application's component tree. Any other node, including a
 * ClassGroup row, has its expansion toggled. Nothing happens before the table has captured its
 * tree.
 */
package com.renvanor.prop;

import com.renvanor.RenvaNor;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.tree.TreePath;

/**
 * 监听PropertyTable的鼠标行为
 * 
 */
public final class PropertyTableMouseAdapter extends MouseAdapter {
    private PropertyTable table;
    
    protected PropertyTableMouseAdapter(PropertyTable table) {
        super();
        this.table = table;
    }
    
    /**
     * 双击展开节点
     */
    @Override
    public void mouseClicked(MouseEvent e) {
        if (table.tree == null) return;
        
        TreePath selPath = null;
        Object obj = null;
        // Single clicks are left to the table, for example to start editing.
        if (e.getClickCount() == 2) {  
            selPath = table.tree.getPathForLocation(e.getX(), e.getY());
            if (selPath == null) return;
            
            // 获取当前节点
            obj = selPath.getLastPathComponent();
            if (obj instanceof PropertyNode) {
                obj = ((PropertyNode)obj).getValue();
                // A component value navigates to that component instead of expanding its fields. A
                // null or non-component value falls through to the toggle.
                if (obj instanceof Component) {
                    RenvaNor.getInstance().selectOnComponentTree((Component)obj);
                } else {
                    // 未展开
                    if (!table.tree.isExpanded(selPath)) {
                        table.expandPath(selPath);
                    } else {
                        table.tree.collapsePath(selPath);
                    }
                }
            } else {
                // ClassGroup rows only toggle expansion, because they carry no value to navigate
                // to.
                if (table.tree.isExpanded(selPath)) {
                    table.tree.collapsePath(selPath);
                } else {
                    table.expandPath(selPath);
                }
            }
        }
     }
}
