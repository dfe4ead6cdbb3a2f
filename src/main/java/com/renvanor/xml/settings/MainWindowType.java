package com.renvanor.xml.settings;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Every field is an optional attribute. Each getter returns a fixed default when the attribute is
 * absent. Passing null to a setter restores that default, and the attribute is then left out when
 * saved.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MainWindowType")
public class MainWindowType {

    /**
     * These are Integer rather than int so that an absent attribute can be told apart from any
     * stored value.
     */
    @XmlAttribute
    protected Integer x;
    @XmlAttribute
    protected Integer y;
    @XmlAttribute
    protected Integer width;
    @XmlAttribute
    protected Integer height;
    @XmlAttribute
    protected Integer windowState;
    @XmlAttribute
    protected Integer opacity;
    @XmlAttribute
    protected Boolean statusBarVisible;
    @XmlAttribute
    protected Boolean alwaysOnTop;
    @XmlAttribute
    protected Integer horizontalDividerLocation;
    @XmlAttribute
    protected Integer verticalDividerLocation;
    @XmlAttribute
    protected Integer activeTab;

    /**
     * Gets the value of the x property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public int getX() {
        // Returns -1 when the attribute is absent. A stored -1 therefore looks the same as a
        // missing one.
        if (x == null) {
            return -1;
        } else {
            return x;
        }
    }

    /**
     * Sets the value of the x property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setX(Integer value) {
        // Null clears the value, and getX then reports -1.
        this.x = value;
    }

    /**
     * Gets the value of the y property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public int getY() {
        // Same rule as getX: -1 when the attribute is absent.
        if (y == null) {
            return -1;
        } else {
            return y;
        }
    }

    /**
     * Sets the value of the y property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setY(Integer value) {
        this.y = value;
    }

    /**
     * Gets the value of the width property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public int getWidth() {
        // With width and height both absent, the window size is 800 by 600.
        if (width == null) {
            return 800;
        } else {
            return width;
        }
    }

    /**
     * Sets the value of the width property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setWidth(Integer value) {
        this.width = value;
    }

    /**
     * Gets the value of the height property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public int getHeight() {
        // Defaults to 600, paired with the default width of 800.
        if (height == null) {
            return 600;
        } else {
            return height;
        }
    }

    /**
     * Sets the value of the height property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setHeight(Integer value) {
        this.height = value;
    }

    /**
     * Gets the value of the windowState property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public int getWindowState() {
        // Returns -1 when the attribute is absent, which cannot be told apart from a stored -1.
        if (windowState == null) {
            return -1;
        } else {
            return windowState;
        }
    }

    /**
     * Sets the value of the windowState property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setWindowState(Integer value) {
        this.windowState = value;
    }

    /**
     * Gets the value of the opacity property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public int getOpacity() {
        // Defaults to 100 when absent.
        if (opacity == null) {
            return  100;
        } else {
            return opacity;
        }
    }

    /**
     * Sets the value of the opacity property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setOpacity(Integer value) {
        this.opacity = value;
    }

    /**
     * Gets the value of the statusBarVisible property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isStatusBarVisible() {
        // The status bar is shown unless the attribute is explicitly false.
        if (statusBarVisible == null) {
            return true;
        } else {
            return statusBarVisible;
        }
    }

    /**
     * Sets the value of the statusBarVisible property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setStatusBarVisible(Boolean value) {
        this.statusBarVisible = value;
    }

    /**
     * Gets the value of the alwaysOnTop property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isAlwaysOnTop() {
        // Off unless the attribute is explicitly true.
        if (alwaysOnTop == null) {
            return false;
        } else {
            return alwaysOnTop;
        }
    }

    /**
     * Sets the value of the alwaysOnTop property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAlwaysOnTop(Boolean value) {
        this.alwaysOnTop = value;
    }

    /**
     * Gets the value of the horizontalDividerLocation property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public int getHorizontalDividerLocation() {
        // Defaults to 320 when absent.
        if (horizontalDividerLocation == null) {
            return 320;
        } else {
            return horizontalDividerLocation;
        }
    }

    /**
     * Sets the value of the horizontalDividerLocation property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setHorizontalDividerLocation(Integer value) {
        this.horizontalDividerLocation = value;
    }

    /**
     * Gets the value of the verticalDividerLocation property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public int getVerticalDividerLocation() {
        // Returns -1 when the attribute is absent, unlike the horizontal divider, which defaults
        // to 320.
        if (verticalDividerLocation == null) {
            return -1;
        } else {
            return verticalDividerLocation;
        }
    }

    /**
     * Sets the value of the verticalDividerLocation property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setVerticalDividerLocation(Integer value) {
        this.verticalDividerLocation = value;
    }

    /**
     * Gets the value of the activeTab property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public int getActiveTab() {
        // Defaults to index 0 when absent.
        if (activeTab == null) {
            return 0;
        } else {
            return activeTab;
        }
    }

    /**
     * Sets the value of the activeTab property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setActiveTab(Integer value) {
        this.activeTab = value;
    }

}
