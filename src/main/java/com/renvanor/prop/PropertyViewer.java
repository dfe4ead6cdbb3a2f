/*
 * Component-properties view: a search field above a scrolling PropertyTable. select, which is also
 * reached through componentChanged when the current component changes, clears the search text and
 * inspects the component. Pressing Enter in the search field runs actionPerformed. That looks in
 * the table's tree for the next row matching the text, selects it and scrolls it into view.
 */
package com.renvanor.prop;

import com.renvanor.InspectorTarget;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.text.Position;
import javax.swing.tree.TreePath;

import org.jdesktop.swingx.JXTree;

/**
 * 组件属性表格
 */
public final class PropertyViewer extends JComponent implements 
        InspectorTarget, 
        com.renvanor.event.CurrentComponentListener, 
        ActionListener {

    /** 属性表格. */
    private PropertyTable treeTable;
    
    /** 搜索面板. */
    private SearchPanel searchPanel = null;

    /**
     * 构造函数
     */
    public PropertyViewer() {
        super();
        //初始化组件
        treeTable = new PropertyTable();
        searchPanel = new SearchPanel();
        // 控制组件显示位置
        setLayout(new BorderLayout());
        add(new JScrollPane(treeTable));
        add(searchPanel, BorderLayout.NORTH);
        setToolTipText(com.renvanor.Messages.getString("ComponentPropertiesViewer.0"));
        searchPanel.getSearchField().addActionListener(this);
    }

    @Override
    public JComponent getView() {
        return this;
    }
    
    @Override
    public void select(Component comp) {
        if (comp == null) return;
        // The old search text refers to the previous component's rows, so it is cleared.
        searchPanel.getSearchField().setText(null);
        treeTable.inspect(comp);
    }

    @Override
    public String getTitle() {
        return com.renvanor.Messages.getString("ComponentPropertiesViewer.1");
    }
    
    @Override
    public void componentChanged(com.renvanor.event.CurrentComponentEvent event) {
        select(event.getCurrent());
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // 获取文本框值
        String pattern = searchPanel.getSearchField().getText();
        // An empty search does nothing, as does a search before the tree is known.
        if (pattern == null || pattern.length() == 0) return;
        
        JXTree tree = null;
        if ((tree = treeTable.getTree()) == null) return;
        // 查找
        int r = -1;
        if (tree.getSelectionCount() > 0) {
            // The search starts from the first selected row, or -1 when nothing is selected.
            r = tree.getSelectionRows()[0];
        }
        // The text is wrapped with ".*" on both sides, so it can match anywhere in a row; for
        // example, "size" matches "preferredSize".
        TreePath found = tree.getNextMatch(
                ".*" + pattern + ".*",
                r, Position.Bias.Forward);
        
        // 展开
        tree.setSelectionPath(found);
        tree.makeVisible(found);
    }
}
