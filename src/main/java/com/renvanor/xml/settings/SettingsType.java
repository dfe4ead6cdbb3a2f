package com.renvanor.xml.settings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SettingsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SettingsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="mainWindow" type="MainWindowType"/>
 *         &lt;element name="sources" type="SourcesType"/>
 *         &lt;element name="sourceFinder" type="SourceFinderType" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="soundEnabled" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="hintEnabled" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="redirectStdOut" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="redirectStdErr" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="printStackTraceToStdOut" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="autoUpdateComponentTree" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="lookAndFeel" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SettingsType", propOrder = {
    "mainWindow",
    "sources",
    "sourceFinder"
})
public class SettingsType {

    // Marked required in the schema, yet the getter applies no default. It returns null if the
    // element is missing.
    @XmlElement(required = true)
    protected MainWindowType mainWindow;
    @XmlElement(required = true)
    protected SourcesType sources;
    // Optional in the schema (minOccurs 0), so it may be null after loading.
    protected SourceFinderType sourceFinder;
    // Each Boolean attribute below has its own default in its getter. Passing null to a setter
    // restores that default and leaves the attribute out when saved.
    @XmlAttribute
    protected Boolean soundEnabled;
    @XmlAttribute
    protected Boolean hintEnabled;
    @XmlAttribute
    protected Boolean redirectStdOut;
    @XmlAttribute
    protected Boolean redirectStdErr;
    @XmlAttribute
    protected Boolean printStackTraceToStdOut;
    @XmlAttribute
    protected Boolean autoUpdateComponentTree;
    @XmlAttribute
    protected String lookAndFeel;

    /**
     * Gets the value of the mainWindow property.
     * 
     * @return
     *     possible object is
     *     {@link MainWindowType }
     *     
     */
    public MainWindowType getMainWindow() {
        // May return null, because no default object is created here.
        return mainWindow;
    }

    /**
     * Sets the value of the mainWindow property.
     * 
     * @param value
     *     allowed object is
     *     {@link MainWindowType }
     *     
     */
    public void setMainWindow(MainWindowType value) {
        this.mainWindow = value;
    }

    /**
     * Gets the value of the sources property.
     * 
     * @return
     *     possible object is
     *     {@link SourcesType }
     *     
     */
    public SourcesType getSources() {
        return sources;
    }

    /**
     * Sets the value of the sources property.
     * 
     * @param value
     *     allowed object is
     *     {@link SourcesType }
     *     
     */
    public void setSources(SourcesType value) {
        this.sources = value;
    }

    /**
     * Gets the value of the sourceFinder property.
     * 
     * @return
     *     possible object is
     *     {@link SourceFinderType }
     *     
     */
    public SourceFinderType getSourceFinder() {
        // Returns null when the optional element is absent.
        return sourceFinder;
    }

    /**
     * Sets the value of the sourceFinder property.
     * 
     * @param value
     *     allowed object is
     *     {@link SourceFinderType }
     *     
     */
    public void setSourceFinder(SourceFinderType value) {
        this.sourceFinder = value;
    }

    /**
     * Gets the value of the soundEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isSoundEnabled() {
        // Sound stays off unless the attribute is explicitly true.
        if (soundEnabled == null) {
            return false;
        } else {
            return soundEnabled;
        }
    }

    /**
     * Sets the value of the soundEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSoundEnabled(Boolean value) {
        this.soundEnabled = value;
    }

    /**
     * Gets the value of the hintEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isHintEnabled() {
        // Hints stay on unless the attribute is explicitly false.
        if (hintEnabled == null) {
            return true;
        } else {
            return hintEnabled;
        }
    }

    /**
     * Sets the value of the hintEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setHintEnabled(Boolean value) {
        this.hintEnabled = value;
    }

    /**
     * Gets the value of the redirectStdOut property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isRedirectStdOut() {
        // Defaults to false when absent.
        if (redirectStdOut == null) {
            return false;
        } else {
            return redirectStdOut;
        }
    }

    /**
     * Sets the value of the redirectStdOut property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setRedirectStdOut(Boolean value) {
        this.redirectStdOut = value;
    }

    /**
     * Gets the value of the redirectStdErr property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isRedirectStdErr() {
        // Defaults to false when absent, the same as stdout redirection.
        if (redirectStdErr == null) {
            return false;
        } else {
            return redirectStdErr;
        }
    }

    /**
     * Sets the value of the redirectStdErr property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setRedirectStdErr(Boolean value) {
        this.redirectStdErr = value;
    }

    /**
     * Gets the value of the printStackTraceToStdOut property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isPrintStackTraceToStdOut() {
        // Defaults to false when absent.
        if (printStackTraceToStdOut == null) {
            return false;
        } else {
            return printStackTraceToStdOut;
        }
    }

    /**
     * Sets the value of the printStackTraceToStdOut property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPrintStackTraceToStdOut(Boolean value) {
        this.printStackTraceToStdOut = value;
    }

    /**
     * Gets the value of the autoUpdateComponentTree property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isAutoUpdateComponentTree() {
        // Defaults to true, so automatic tree updates need an explicit false to turn off.
        if (autoUpdateComponentTree == null) {
            return true;
        } else {
            return autoUpdateComponentTree;
        }
    }

    /**
     * Sets the value of the autoUpdateComponentTree property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAutoUpdateComponentTree(Boolean value) {
        this.autoUpdateComponentTree = value;
    }

    /**
     * Gets the value of the lookAndFeel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLookAndFeel() {
        // Returns null when absent. No default look and feel name is supplied here.
        return lookAndFeel;
    }

    /**
     * Sets the value of the lookAndFeel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLookAndFeel(String value) {
        this.lookAndFeel = value;
    }

}
