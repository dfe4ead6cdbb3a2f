/*
 * Pairs one class from an object's hierarchy with the property nodes for the fields that class
 * itself declares. The tree model shows each group as an intermediate row between a PropertyNode
 * and its fields.
 */
package com.renvanor.prop;

import java.util.List;

/**
 * 按声明类对字段分组.
 */
public final class ClassGroup {

    /** 
     * 声明字段的类.
     */
    private Class<?> type;
    
    /** 字段属性节点集合. */
    private List<PropertyNode> fields;
    
    /**
     * 构造函数.
     * @param type 声明字段的类
     * @param fields 该类声明的字段节点列表
     */
    public ClassGroup(
            Class<?> type,
            List<PropertyNode> fields) {
        this.type = type;
        this.fields = fields;
    }

    /**
     * 获取声明字段的类.
     * @return 声明字段的类
     */
    public Class<?> getType() {
        return type;
    }

    /**
     * 获取分组字段集合.
     * @return 字段集合
     */
    public List<PropertyNode> getFields() {
        return fields;
    }

    @Override
    public String toString() {
        // Renders the simple class name and field count; for example, a JButton group with 3
        // fields gives "JButton:count(3)".
        return String.format("%s:count(%d)", 
                type.getSimpleName(),
                fields.size());
    }
}
