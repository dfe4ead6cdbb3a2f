/*
 * Tree-table model with two columns: the name and the value. Its root is a PropertyNode, whose
 * children are ClassGroups. Those groups have PropertyNode fields as children, which again have
 * groups, so the levels alternate. Every method treats any node that is not a PropertyNode as a
 * ClassGroup. Edits pass through PropertyNode.setValue.
 */
package com.renvanor.prop;

/**
 * 属性模型
 */
public final class PropertyTreeTableModel extends org.jdesktop.swingx.treetable.AbstractTreeTableModel {
    
    /** 标题. */
    private String[] columnNames = {
            com.renvanor.Messages.getString("PropertiesTreeTableModel.0"),
            com.renvanor.Messages.getString("PropertiesTreeTableModel.1")
    };
    
    /**
     * 构造函数.
     * @param root 根节点
     */
    public PropertyTreeTableModel(final PropertyNode root) {
        super(root);
    }

    @Override
    public String getColumnName(final int column) {
        return columnNames[column];
    }
    
    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public Object getValueAt(final Object node, final int column) {
        if (node instanceof PropertyNode) {
            PropertyNode propertyNode = (PropertyNode)node;
            // Column 0 is the field name and column 1 is the raw value; the root's name is null.
            return column == 0 ? propertyNode.getName() : propertyNode.getValue();
        }
        
        // A group row shows its Class in column 0 and a count in column 1; for example, 4 fields
        // give "count(4)".
        ClassGroup classfield = (ClassGroup)node;
        return column == 0 ? classfield.getType() : 
                "count(" + classfield.getFields().size() + ")";
    }

    @Override
    public Object getChild(final Object parent, final int index) {
        if (parent instanceof PropertyNode) {
            // The index is taken from the cached group list, so a given index always refers to the
            // same ClassGroup.
            return ((PropertyNode)parent).getChildren().get(index);
        }
        return ((ClassGroup)parent).getFields().get(index);
    }

    @Override
    public int getChildCount(final Object parent) {
        if (parent instanceof PropertyNode) {
            return ((PropertyNode)parent).getChildren().size();
        }
        return ((ClassGroup)parent).getFields().size();
    }

    @Override
    public int getIndexOfChild(final Object parent, final Object child) {
        if (parent instanceof PropertyNode) {
            // indexOf matches by identity here, because neither node class overrides equals. It
            // works only because getChildren caches its nodes.
            return ((PropertyNode)parent).getChildren().indexOf(child);
        }
        return ((ClassGroup)parent).getFields().indexOf(child);
    }
    
    @Override
    public boolean isCellEditable(final Object node, final int column) {
        // Names are never editable; only the value column can be.
        if (column == 0) return false;
        if (node instanceof PropertyNode) {
            return ((PropertyNode)node).isEditable();
        }
        // ClassGroup rows use the superclass answer.
        return super.isCellEditable(node, column);
    }
    
    @Override
    public void setValueAt(Object aValue, Object node, int column) {
        if (node instanceof PropertyNode) {
            ((PropertyNode)node).setValue(aValue);
        }
        super.setValueAt(aValue, node, column);
    }
}
