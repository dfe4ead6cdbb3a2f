package com.renvanor.xml.settings;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.renvanor.xml.settings package. 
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

    /**
     * The root element is lowercase "settings" in the Settings namespace. SettingsStore both reads
     * and writes files through this name.
     */
    private final static QName _Settings_QNAME = new QName("http://www.renvanor.com/Settings", "settings");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.renvanor.xml.settings
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link SourcesType }
     * 
     */
    public SourcesType createSourcesType() {
        // New instances start with no list. getSource creates it on first use.
        return new SourcesType();
    }

    /**
     * Create an instance of {@link SettingsType }
     * 
     */
    public SettingsType createSettingsType() {
        return new SettingsType();
    }

    /**
     * Create an instance of {@link SourceFinderType }
     * 
     */
    public SourceFinderType createSourceFinderType() {
        return new SourceFinderType();
    }

    /**
     * Create an instance of {@link SourceType }
     * 
     */
    public SourceType createSourceType() {
        return new SourceType();
    }

    /**
     * Create an instance of {@link MainWindowType }
     * 
     */
    public MainWindowType createMainWindowType() {
        return new MainWindowType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SettingsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.renvanor.com/Settings", name = "settings")
    public JAXBElement<SettingsType> createSettings(SettingsType value) {
        // The null scope makes this a global element. save wraps the settings in it so they
        // marshal as a document root.
        return new JAXBElement<SettingsType>(_Settings_QNAME, SettingsType.class, null, value);
    }

}
