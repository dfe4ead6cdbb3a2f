/**
 * Binds this package's elements to the qualified Settings namespace.
 */
@XmlSchema(namespace = "http://www.renvanor.com/Settings", elementFormDefault = XmlNsForm.QUALIFIED)
package com.renvanor.xml.settings;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
