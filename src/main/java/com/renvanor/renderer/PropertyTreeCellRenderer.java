/*
 * Renders a property tree with two kinds of nodes. A ClassGroup node shows the short class name,
 * with the full class name as its tooltip. A PropertyNode shows the property name, with its type
 * in the tooltip. Every node has its icon cleared, and other node types keep the superclass text.
 */
package com.renvanor.renderer;

import com.renvanor.prop.PropertyNode;
import com.renvanor.prop.ClassGroup;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

@SuppressWarnings("serial")
public final class PropertyTreeCellRenderer extends DefaultTreeCellRenderer {

	@Override
	public final Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean selected, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {
		super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
		// Removes the folder or leaf icon the superclass just set.
		setIcon(null);
		if(value instanceof ClassGroup) {
			Class<?> beanClass = ((ClassGroup)value).getType();
			
			String name = beanClass.getSimpleName();
			// An empty simple name, as for an anonymous class, falls back to the text after the
			// last dot of the full class name.
			if (name.equals("")) {
				name = beanClass.getName();
				int idx = name.lastIndexOf('.');
				if (idx >= 0) {
					name = name.substring(idx + 1);
				}
			}
			setText(name);
			setToolTipText(beanClass.getName());
		} else if(value instanceof PropertyNode) {
			PropertyNode propertyDescriptor = (PropertyNode) value;
			setText(propertyDescriptor.getName());
			// For a String property named title, the tooltip reads title(java.lang.String).
			setToolTipText(propertyDescriptor.getName() + "(" + propertyDescriptor.getType().getName() + ")");
		}
		return this;
	}
	
	@Override
	public final void paint(Graphics g) {
		// Only delegates to the default painting.
		super.paint(g);
	}
}
