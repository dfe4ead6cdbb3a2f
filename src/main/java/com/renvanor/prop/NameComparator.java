/*
 * Orders property nodes by String.compareTo on their names, which is case-sensitive; the
 * constructor argument is ignored.
 */
package com.renvanor.prop;

import java.util.Comparator;

/** 按名称对属性节点排序. */
final class NameComparator implements Comparator {
    NameComparator(PropertyNode node) { }

    @Override
    public int compare(Object o1, Object o2) {
        PropertyNode p1 = (PropertyNode)o1, p2 = (PropertyNode)o2;
        return p1.getName().compareTo(p2.getName());
    }
}
