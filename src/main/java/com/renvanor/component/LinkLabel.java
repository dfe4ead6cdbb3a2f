/*
 * Label styled as a hyperlink that can carry a URI, which is only stored and returned here. The
 * styling is done in updateUI, which JLabel's constructors call, so every instance gets it.
 */
package com.renvanor.component;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.font.TextAttribute;
import java.net.URI;
import java.util.Map;

import javax.swing.JLabel;

/**
 * Link Label.
 * 
 */
@SuppressWarnings("serial")
public final class LinkLabel extends JLabel {

	private URI uri;

	/**
	 * Constructor.
	 */
	public LinkLabel() {
	}

	/**
	 * Constructor.
	 * 
	 * @param text
	 *            text
	 */
	public LinkLabel(String text) {
		super(text);
	}

	/**
	 * @return URI URI
	 */
	public final URI getUri() {
		return uri;
	}

	/**
	 * @param uri
	 *            URI URI
	 */
	public final void setUri(URI uri) {
		this.uri = uri;
	}

	@Override
	public final void updateUI() {
		super.updateUI();

		// Adds underline to the current font's attributes and derives a new font, so family and
		// size are kept.
		Map attributes = getFont().getAttributes();
		attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
		setFont(getFont().deriveFont(attributes));

		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		setForeground(Color.BLUE);
	}

}
