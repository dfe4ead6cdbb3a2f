/*
 * Right-aligned search bar with 2-pixel gaps holding a single text field, which PropertyViewer
 * listens to.
 */
package com.renvanor.prop;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * 属性搜索栏.
 */
public final class SearchPanel extends JComponent {
    /** 搜索文本框. */
    private JTextField searchField = new com.renvanor.component.FixedWidthComponent();
    
    /** 
     * 默认构造函数.
     */
    public SearchPanel() {
        // 默认如下的布局器
        this.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 2));
        this.add(searchField);
        
        // 配置searchTextField控件及尺寸
        Dimension d = searchField.getPreferredSize();
        // Keeps the preferred height but sets the minimum width to 175 pixels.
        d.width = 175;
        searchField.setMinimumSize(d);
    }

    /**
     * 获取搜索框.
     * @return 搜索框
     */
    public JTextField getSearchField() {
        return searchField;
    }
}
