package com.renvanor.xml.expression;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.renvanor.xml.expression package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _Expressions_QNAME = new QName("http://www.renvanor.com/Expression", "Expressions");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.renvanor.xml.expression
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ExpressionsType }
     * 
     */
    public ExpressionsType createExpressionsType() {
        return new ExpressionsType();
    }

    /**
     * Create an instance of {@link ExpressionType }
     * 
     */
    public ExpressionType createExpressionType() {
        return new ExpressionType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExpressionsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.renvanor.com/Expression", name = "Expressions")
    public JAXBElement<ExpressionsType> createExpressions(ExpressionsType value) {
        // The null scope declares a global element, which is what allows Expressions to be a
        // document root.
        return new JAXBElement<ExpressionsType>(_Expressions_QNAME, ExpressionsType.class, null, value);
    }

}
