package com.renvanor.xml.expression;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ExpressionType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ExpressionType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="expression-string" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExpressionType", propOrder = {
    "expressionString"
})
public class ExpressionType {

    // The XML name is hyphenated, so it differs from the field name. propOrder above uses the Java
    // field name, not this one.
    @XmlElement(name = "expression-string", required = true)
    protected String expressionString;

    /**
     * Gets the value of the expressionString property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExpressionString() {
        // Returns null if the element was absent. No default is applied here.
        return expressionString;
    }

    /**
     * Sets the value of the expressionString property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExpressionString(String value) {
        this.expressionString = value;
    }

}
