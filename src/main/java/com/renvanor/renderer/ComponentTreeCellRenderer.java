/*
 * Renders tree nodes that hold AWT components as a text label, tooltip and icon. The label is
 * built from the component's class name, its role within its root pane, its hash code and whether
 * it is visible. A root node that is also a leaf shows " not found" instead. A node whose user
 * object is not a Component keeps the text the superclass set.
 */
package com.renvanor.renderer;

import java.awt.Component;

import javax.swing.JRootPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;

@SuppressWarnings("serial")
public final class ComponentTreeCellRenderer extends DefaultTreeCellRenderer {
	@Override
	public final Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean selected, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {
		// The superclass call sets colours, selection look and default text first, and the code
		// below only overrides text, tooltip, icon and enabled state.
		super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf,
				row, hasFocus);
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
		TreeModel model = tree.getModel();
		if (model.getRoot() == value && leaf) {
			this.setText(" not found");
		} else {
			if(node.getUserObject() instanceof Component) {
				Component component = (Component)node.getUserObject();	
				StringBuilder buffer = new StringBuilder();
				String name = component.getClass().getSimpleName();
				// Anonymous classes have an empty simple name, so the text after the last dot of
				// the full name is used; for example, com.x.Foo$1 becomes Foo$1.
				if (name.length() == 0) {
					name = component.getClass().getName();
					int idx = name.lastIndexOf('.');
					if (idx >= 0) {
						name = name.substring(idx + 1);
					}
				}
				buffer.append(name);
				// The checks run in the order root pane, glass pane, content pane, so at most one
				// role suffix is added, as in JPanel(contentPane)@1234.
				JRootPane rootPane = SwingUtilities.getRootPane(component);
				if (component == rootPane) {
					buffer.append('(').append("rootPane)");
				} else if (rootPane != null && component == rootPane.getGlassPane()) {
					buffer.append('(').append("glassPane)");
				} else if (rootPane != null && component == rootPane.getContentPane()) {
					buffer.append('(').append("contentPane)");
				}
				buffer.append('@');
				// The hash code after '@' tells apart components of the same class that would
				// otherwise get the same label.
				buffer.append(component.hashCode());
				if (!component.isVisible()) {
					buffer.append('[').append("not visible]");
				}
				// A hidden component is both tagged "[not visible]" and drawn disabled, so it
				// shows greyed out in the tree.
				this.setEnabled(component.isVisible());

				String text = buffer.toString();
	            this.setToolTipText(text);
	            this.setText(text);
	            this.setIcon(com.renvanor.util.ComponentIcons.getIcon(component));
			}
		}
		return this;
	}
}
