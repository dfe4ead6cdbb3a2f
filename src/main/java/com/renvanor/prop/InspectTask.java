/*
 * Rebuilds a PropertyTable's whole tree model from one inspected object. The table schedules it on
 * the Swing event thread. A fresh root node replaces the previous model, and the first class group
 * is then expanded. The object must be non-null because its class is read directly;
 * PropertyViewer.select returns early on null.
 */
package com.renvanor.prop;

import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.TreePath;

/**
 * 按照source对象解析模型
 * @see PropertyTable
 */
final class InspectTask implements Runnable {
    /** 组件属性表.*/
    private PropertyTable table;

    /** 分析对象.*/
    private Object object;

    /**
     * 构造函数.
     */
    InspectTask(PropertyTable table, Object object) {
        this.table = table;
        this.object = object;
    }

    // ------------------------- 实现 Runnable

    @Override
    public void run() {
        synchronized (table.getTreeLock()) {
            List<Object> l = new ArrayList<Object>();
            PropertyNode rt = 
                    new PropertyNode(null, object.getClass(), object, null);
            PropertyTreeTableModel model = 
                    new PropertyTreeTableModel(rt);
            table.setTreeTableModel(model);
            
            // 组件树有子节点
            if (model.getChildCount(rt) > 0) {
                // The path is root, then its first ClassGroup, which is the object's own runtime
                // class. The declared fields of that class are therefore visible at once.
                // Expanding it also fires treeWillExpand, which is how the table first learns its
                // tree.
                l.add(rt);
                l.add(model.getChild(rt, 0));
                table.expandPath(new TreePath(l.toArray()));
            }
        }
    }



}
