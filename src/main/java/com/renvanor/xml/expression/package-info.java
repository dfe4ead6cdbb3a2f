/**
 * Binds this package's elements to the qualified Expression namespace.
 */
@XmlSchema(namespace = "http://www.renvanor.com/Expression", elementFormDefault = XmlNsForm.QUALIFIED)
package com.renvanor.xml.expression;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
