/*
 * A JAXB-bound settings entry whose two string attributes are read and written straight on the
 * fields, because the access type is FIELD.
 */
package com.renvanor.xml.settings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * An attached source: a source folder or jar ("directory" or "file").
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SourceType")
public class SourceType {

    /**
     * When the attribute is absent from the XML, this field stays null after unmarshalling.
     */
    @XmlAttribute
    protected String path;
    @XmlAttribute
    protected String type;

    public String getPath() {
        return path;
    }

    public void setPath(String value) {
        this.path = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

}
