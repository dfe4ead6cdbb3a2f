/*
 * Writes a new value into the object that owns a PropertyNode's field. It prefers a public setter.
 * If none exists, it sets the field directly and, for AWT components, fires a property change. Any
 * exception is logged rather than thrown.
 */
package com.renvanor.prop;

import java.awt.Component;
import java.lang.reflect.Method;

/**
 * 通过反射设置PropertyNode的字段值.
 * @see PropertyNode
 */
final class SetPropertyTask implements Runnable {
    private PropertyNode node;
    private Object newValue;
    
    SetPropertyTask(PropertyNode node, Object newValue) {
        this.node = node;
        this.newValue = newValue;
    }

    @Override
    public void run() {
        Object oldValue = node.getValue();
        try {
            // 生成setter的字段名称：大驼峰
            String fieldName = node.getName();
            // Builds the setter name by capitalising the first letter; for example, field "text"
            // gives "setText". An empty name makes substring throw, and that is logged.
            String setterName = String.format("set%s%s", 
                    fieldName.substring(0, 1).toUpperCase(), 
                    fieldName.substring(1));
            
            // 拥有setter方法
            try {
                // getMethod finds only public methods, including inherited ones, whose parameter
                // type exactly matches the field's declared type. A boolean field "enabled" looks
                // up setEnabled(boolean).
                Method setter = node.getOwner().getClass().getMethod(setterName, node.getType());
                setter.setAccessible(true);
                // 调用setter方法
                setter.invoke(node.getOwner(), newValue);
            } catch (NoSuchMethodException e) {
                // 无setter方法，直接设置字段
                node.field.set(node.getOwner(), newValue);
                // firePropertyChange is protected in Component, so it is looked up on
                // Component.class and made accessible before the call. Listeners receive the field
                // name with the old and new values.
                if (node.getOwner() instanceof Component) {
                    // 触发属性更改事件
                    Method propertyChanged = Component.class.
                            getDeclaredMethod(
                                    "firePropertyChange", 
                                    new Class<?>[] {
                                    String.class, 
                                    Object.class, 
                                    Object.class});
                    propertyChanged.setAccessible(true);
                    propertyChanged.invoke(
                            node.getOwner(), 
                            fieldName, 
                            oldValue, 
                            newValue);
                }
            }
        } catch (Throwable e) {
            com.renvanor.log.ErrorLog.getInstance().log(e);
        }
    }
}
