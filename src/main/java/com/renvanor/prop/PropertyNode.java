/*
 * Tree node for one field value. getChildren reflects over the value's class hierarchy, lazily and
 * once per node. isEditable allows editing only for a non-final field of type String, boolean,
 * Boolean, Integer or int; the root node has no Field, so it is never editable. setValue schedules
 * a SetPropertyTask to write into the owning object and updates the cached value straight away.
 * PropertyTreeTableModel reads these nodes and their ClassGroup children.
 */
package com.renvanor.prop;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.SwingUtilities;

/**
 * 属性表格的模型节点.
 */
public final class PropertyNode {
    
    /** 简单类型集合. 
     * 当前实现此类型字段不再继续分解 */
    private static final Set<Class<?>> SIMPLE_TYPES = 
            new HashSet<Class<?>>();

    /**
     * 可编辑的数据类型.
     **/
    private static Set<Class<?>> EDITABLE_TYPES =
            new HashSet<Class<?>>();
    
    static {
        // A value whose runtime class is in this set produces no children. The check uses
        // value.getClass(), which is always a boxed or reference class; any type not listed, such
        // as Double, is broken down into its fields.
        SIMPLE_TYPES.add(boolean.class);
        SIMPLE_TYPES.add(Boolean.class);
        SIMPLE_TYPES.add(int.class);
        SIMPLE_TYPES.add(Integer.class);
        SIMPLE_TYPES.add(short.class);
        SIMPLE_TYPES.add(Short.class);
        SIMPLE_TYPES.add(Byte.class);
        SIMPLE_TYPES.add(byte.class);
        SIMPLE_TYPES.add(long.class);
        SIMPLE_TYPES.add(Long.class);
        SIMPLE_TYPES.add(char.class);
        SIMPLE_TYPES.add(String.class);
        
        // Used only by isEditable, together with the field's non-final check.
        EDITABLE_TYPES.add(String.class);
        EDITABLE_TYPES.add(boolean.class);
        EDITABLE_TYPES.add(Boolean.class);
        EDITABLE_TYPES.add(Integer.class);
        EDITABLE_TYPES.add(int.class);
    }
    
    /** 当前节点的子节点是否已经加载. */
    private boolean childrenLoaded = false;
    
    /** 字段值. */
    private Object value;
    
    /** 字段名. */
    private String name;
    
    /** 字段值的类型. */
    private Class<?> type;
        
    /** 当前节点的拥有者. */
    private Object owner = null;
    
    /** 节点的子节点. */
    private List<ClassGroup> children = null;
    
    /** Field引用. */
    Field field = null;
    
    /**
     * 构造函数.
     * @param n 字段名称
     * @param t 字段类型
     * @param v 字段值
     * @param o 当前字段的拥有者
     */
    public PropertyNode(
            final String n, 
            final Class<?> t, 
            final Object v,
            final Object o) {
        super();
        this.name = n;
        this.value = v;
        this.type = t;
        this.owner = o;
    }

    /**
     * 获取字段的名称.
     * @return 字段名称
     */
    public String getName() {
        return name;
    }

    /**
     * 获取字段的值.
     * @return 如 常量：0x100000
     */
    public Object getValue() {
        return value;
    }
    
    /**
     * 获取字段的类型.
     * @return 如 常量：int.class
     */
    public Class<?> getType() {
        return type;
    }
    
    /**
     * 获取当前节点的拥有者.
     * @return 当前节点的拥有者，根节点为null
     */
    public Object getOwner() {
        return owner;
    }

    
    /**
     * 当前节点是否可被编辑（修改值）.
     * @return 可编辑的标志
     */
    public boolean isEditable() {
        // 根节点
        if (field == null) return false;
        
        // 常量定义
        return !Modifier.isFinal(field.getModifiers())
               && EDITABLE_TYPES.contains(this.type);
    }


    /**
     * 设置字段的值.
     * @param v 值
     */
    public void setValue(final Object v) {
        // The task runs later on the event thread. The node's value changes immediately, so the
        // table shows the new value before the reflective write happens.
        SwingUtilities.invokeLater(new SetPropertyTask(this, v));
        this.value = v;
    }

    /**
     * 获得当前节点的子节点.
     * <p>加载子节点<code>children</code>的规则：</p>
     * <p> 1、所有非简单的类及其父类</p>
     * <p> 2、在当前类型中对字段的声明分类</p>
     * @return 子节点
     */
    public List<ClassGroup> getChildren() {
        Class<?> c;
        if (!childrenLoaded) {
            // This list is built once per node and kept. Repeated model calls therefore see the
            // same ClassGroup and PropertyNode instances, and the identity-based indexOf in
            // getIndexOfChild stays valid.
            children = new ArrayList<ClassGroup>();
            // A null value leaves the children list empty, so the node shows as a leaf.
            if (value != null) {
                // 简单类型
                if (!SIMPLE_TYPES.contains(c = value.getClass())) {
                    while (true) {
                        // The walk stops before Object, so each class from the runtime class
                        // upward gets one group. For a JButton, that is JButton, AbstractButton,
                        // JComponent, Container and Component. A class that declares no fields
                        // still gets an empty group.
                        if (c == null || c == Object.class) break;
                        Field[] fields = c.getDeclaredFields();
                        // 获取字段节点
                        List<PropertyNode> fieldNodes = new ArrayList<PropertyNode>();
                        for (Field f : fields) {
                            // A field whose access or read fails is logged and left out; the other
                            // fields are still added. Static fields are included because
                            // getDeclaredFields returns them too.
                            try {
                                f.setAccessible(true);
                                String n = f.getName();
                                Object v = f.get(value);
                                PropertyNode fnode = new PropertyNode(n, f.getType(), v, value);
                                fieldNodes.add(fnode);
                                // The Field is kept so that isEditable can check final and
                                // SetPropertyTask can write the field directly.
                                fnode.field = f;
                            } catch (Exception e) {
                                com.renvanor.log.ErrorLog.getInstance().log(e);
                            }
                        }
                        // 根据命名规则排序
                        Collections.sort(fieldNodes, new NameComparator(this));
                        
                        children.add(new ClassGroup(c, fieldNodes));
                        c = c.getSuperclass();
                    }
                }
            }
            // Set even when nothing was added, so a null or simple value is never reflected again.
            childrenLoaded = true;
        }
        // Returns a new list each call, so callers cannot change the cached groups; each model
        // lookup pays for one list copy.
        return new ArrayList<ClassGroup>(
                children);
    }
    
    @Override
    public String toString() {
        return new StringBuilder()
                .append(name).append(":").append(value).toString();
    }
}
