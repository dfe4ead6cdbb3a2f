/*
 * A Swing component that renders a component's recorded stack trace as HTML in an editor pane,
 * turning each frame with a file and line into a link. Subclasses supply the trace through
 * stackTraceOf. select, which componentChanged also reaches, stores the component, lets the UI
 * show it and rebuilds the HTML. Activating a link resolves its path against a lazily built static
 * class loader over the JDK src.zip and the configured source paths. It then loads the file into a
 * syntax-highlighted area, moves the caret to the line and queues CaretScroller to center it.
 * reset drops the loader so the next link rebuilds it from current settings.
 */
package com.renvanor.stacktrace;

import com.renvanor.InspectorTarget;
import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rsyntaxtextarea.Theme;
import com.renvanor.plaf.StackTraceViewerUI;
import com.renvanor.xml.settings.SourceType;
import com.renvanor.xml.settings.SourcesType;

import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JComponent;
import javax.swing.event.HyperlinkEvent;

/**
 * <p>
 * A component that shows the stack trace recorded for a component and the
 * source of a selected frame.
 * </p>
 *
 */
public abstract class StackTraceViewer extends JComponent implements InspectorTarget,
		com.renvanor.event.CurrentComponentListener, javax.swing.event.HyperlinkListener {

	/**
	 * Created lazily by getEditorPane. updateText reads this field directly, relying on the
	 * getEditorPane call made just before it.
	 */
	private javax.swing.JEditorPane editorPane = null;
	private org.fife.ui.rsyntaxtextarea.RSyntaxTextArea sourceArea;

	private java.awt.Component component = null;
	/**
	 * Shared by every viewer instance; built on the first link activation and cleared by reset.
	 */
	private static StackTraceClassLoader sourceClassLoader;
	private javax.swing.JLabel label;

	public StackTraceViewer() {
		this.label = new javax.swing.JLabel();
		updateUI();
	}

	public final void setViewerUI(StackTraceViewerUI ui) {
		// Skips the reinstall and repaint when the same delegate is already set.
		if (this.ui != ui) {
			super.setUI(ui);
			repaint();
		}
	}

	public final javax.swing.JEditorPane getEditorPane() {
		if (this.editorPane == null) {
			final javax.swing.JEditorPane editor = new javax.swing.JEditorPane();

			editor.setEditable(false);
			editor.addHyperlinkListener(this);
			// The content type is set before setText so that the initial text is parsed as HTML
			// rather than shown literally.
			editor.setContentType("text/html");

			final StringBuilder buf = new StringBuilder();
			buf.append(htmlHeader()).append("no stacktrace.").append(
					"</font></body></html>");
			editor.setText(buf.toString());
			this.editorPane = editor;
		}
		return this.editorPane;
	}

	private String htmlHeader() {
		// Takes the font from the source area, creating that area if needed, so the trace HTML
		// uses the same font family as the source view.
		final java.awt.Font font = this.getSourceArea().getFont();
		final StringBuilder buf = new StringBuilder();
		buf.append("<html><head></head>");
		buf.append("<body style='font-family:").append(font.getFontName())
				.append("'><font size='10px'>");
		return buf.toString();
	}

	public final javax.swing.JLabel getLabel() {
		return this.label;
	}

	/**
	 * Update the viewer on {@link com.renvanor.event.CurrentComponentEvent}.
	 * 
	 * @param info
	 *            the <CODE>AddStackTraceViewer</CODE>
	 */
	@Override
	public final void componentChanged(com.renvanor.event.CurrentComponentEvent info) {
		select(info.getCurrent());
	}

	private void updateText(java.awt.Component target) {
		final StackTraceElement[] stackTrace = stackTraceOf(target);
		final StringBuilder buffer = this.appendStackTrace(target, stackTrace);
		final javax.swing.JEditorPane editor = this.getEditorPane();
		try {
			final StringReader reader = new StringReader(buffer.toString());
			// An IOException here is only logged, so selecting a component does not fail because
			// of rendering.
			editor.read(reader, null);
		} catch (final IOException ioex) {
			com.renvanor.log.ErrorLog.getInstance().log(ioex);
		}
		// Moves back to the top so a new trace starts at its heading.
		this.editorPane.setCaretPosition(0);
	}

	/**
	 * StackTraceを返します。
	 * 
	 * @param comp
	 *            対象となるコンポーネント
	 * @return StackTrace
	 */
	protected abstract StackTraceElement[] stackTraceOf(
			java.awt.Component comp);

	/**
	 * Returns {@code JComponent}.
	 * 
	 * @return this {@code StackTraceViewer}
	 */
	@Override
	public final javax.swing.JComponent getView() {
		return this;
	}

	/**
	 * Shows the component's trace; also the path of componentChanged.
	 */
	@Override
	public final void select(java.awt.Component comp) {
		// Kept so that dumpStackTrace can later report on the same component.
		this.component = comp;
		((StackTraceViewerUI) this.ui).showComponent(comp);
		this.updateText(comp);
	}

	public final RSyntaxTextArea getSourceArea() {
		if (this.sourceArea == null) {
			this.sourceArea = createSourceArea();
		}
		return this.sourceArea;
	}

	private static RSyntaxTextArea createSourceArea() {
		RSyntaxTextArea sourceArea = new RSyntaxTextArea();
		sourceArea.setMarkOccurrences(true);
		sourceArea.setCodeFoldingEnabled(true);
		sourceArea.setClearWhitespaceLinesEnabled(false);

		try {
			final Theme theme = Theme.load(com.renvanor.util.Resources
					.openResource("org/fife/ui/rsyntaxtextarea/themes/eclipse.xml"));
			theme.apply(sourceArea);
		} catch (Exception ex) {
			com.renvanor.log.ErrorLog.getInstance().log(ex);
		}
		return sourceArea;
	}

	public static void reset() {
		sourceClassLoader = null;
	}

	/**
	 * Built once and reused until reset. The src.zip near java.home is added before the configured
	 * source paths.
	 */
	private static ClassLoader getSourceClassLoader() {
		if (sourceClassLoader == null) {
			sourceClassLoader = new StackTraceClassLoader();
			SourcesType sources = com.renvanor.util.SettingsStore.getSettings()
					.getSources();
			String javaHome = System.getProperty("java.home");
			if (javaHome != null) {
				// For example, java.home /opt/jdk/jre gives /opt/jdk/jre/../src.zip.
				File file = new File(javaHome, "../src.zip");
				if (file.exists()) {
					try {
						URL url = file.toURI().toURL();
						sourceClassLoader.addURL(url);
					} catch (MalformedURLException mex) {
						com.renvanor.log.ErrorLog.getInstance().log(mex);
					}
				}
			}
			if (sources != null) {
				// Configured paths are added without an existence check. A MalformedURLException
				// on one path is logged and the remaining paths are still added.
				for (SourceType srcType : sources.getSource()) {
					File file = new File(srcType.getPath());
					try {
						URL url = file.toURI().toURL();
						sourceClassLoader.addURL(url);
					} catch (MalformedURLException mex) {
						com.renvanor.log.ErrorLog.getInstance().log(mex);
					}
				}
			}
		}
		return sourceClassLoader;
	}

	@Override
	public void hyperlinkUpdate(HyperlinkEvent ev) {
		// Only clicks are handled; hover enter and exit events are ignored.
		if (ev.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			final String desc = ev.getDescription();
			// The description has the form resource:line written by appendStackTrace. For example,
			// java/lang/Thread.java:1234 splits at the first colon into java/lang/Thread.java and
			// 1234.
			final int idx = desc.indexOf(':');
			final String fName = desc.substring(0, idx);
			final String ln = desc.substring(idx + 1, desc.length());

			try {
				// The name is looked up as a resource path inside the source roots, not as a class
				// name.
				final java.net.URL url = getSourceClassLoader().getResource(
						fName);

				final RSyntaxTextArea sourceArea = getSourceArea();

				if (url != null) {
					sourceArea.setSyntaxEditingStyle("text/java");
					final java.io.InputStreamReader isr = new java.io.InputStreamReader(
							url.openStream());
					sourceArea.read(isr, null);
					isr.close();

					final String text = url.toString();
					this.label.setText(text);
					this.label.setToolTipText(text);
					// A zero minimum size lets a long URL label shrink in its layout instead of
					// forcing extra width.
					this.label.setMinimumSize(new Dimension());

					// The caret moves right away, but scrolling is deferred with invokeLater so
					// that it runs after the current event, once the newly read text is in place.
					final int line = Integer.valueOf(ln);
					this.setLineOfCaret(sourceArea, line);
					javax.swing.SwingUtilities.invokeLater(new CaretScroller(
							this, sourceArea));
				} else {
					final String text = "source not found.";
					// Clears the label text but keeps the message as the tooltip, while the source
					// area shows the same message as plain text.
					this.label.setText(null);
					this.label.setToolTipText(text);

					sourceArea.setSyntaxEditingStyle("text/plain");
					sourceArea.setText(text);
				}
			} catch (Exception ex) {
				com.renvanor.log.ErrorLog.getInstance().log(ex);
			}
		}
	}

	private void setLineOfCaret(
			javax.swing.text.JTextComponent textComponent, int line) {

		final javax.swing.text.Document doc = textComponent.getDocument();
		final javax.swing.text.Element rootElm = doc.getDefaultRootElement();
		final int lineIdx = Math.min(Math.max(line, 1), rootElm
				.getElementCount()) - 1;
		final javax.swing.text.Element elemAt = rootElm.getElement(lineIdx);
		textComponent.setCaretPosition(elemAt.getStartOffset());
	}

	/**
	 * Requires select to have set a component first. A component with no recorded trace prints
	 * only the heading.
	 */
	public final void dumpStackTrace() {
		final java.awt.Component comp = this.component;
		
		System.out.println(String.format("%s - %s@%s", this.getTitle(), comp
				.getClass().getName(), comp.hashCode()));
		
		final StackTraceElement[] stackTrace = stackTraceOf(comp);
		for (StackTraceElement elm : stackTrace == null ? new StackTraceElement[0] : stackTrace) {
			System.out.print('\t');
			System.out.println(elm);
		}
	}

	private StringBuilder appendStackTrace(final java.awt.Component comp,
			final StackTraceElement[] stackTrace) {
		final StringBuilder buffer = new StringBuilder();
		// A null component, or a null or empty trace, yields a short placeholder page without the
		// component heading.
		if (comp == null || stackTrace == null || stackTrace.length == 0) {
			final StringBuilder sb = new StringBuilder();

			/* header */
			sb.append(this.htmlHeader());

			sb.append("no StackTrace");
			sb.append("</font></body></html>");
			return sb;
		}
		/* header */
		buffer.append(this.htmlHeader());

		// The heading uses the same format as dumpStackTrace: title, class name and hash code.
		buffer.append(String.format("%s - %s@%s\n", this.getTitle(), comp
				.getClass().getName(), comp.hashCode())).append("<br>");

		for (StackTraceElement elm : stackTrace) {
			buffer.append("&nbsp;&nbsp;&nbsp;&nbsp;");

			final String methodName = elm.getMethodName();
			final String fileName = elm.getFileName();
			final int lineNumber = elm.getLineNumber();
			StringBuilder sbFileName = new StringBuilder();
			sbFileName.append(elm.getClassName());
			sbFileName.append(".").append(methodName);
			if (elm.isNativeMethod()) {
				sbFileName.append("(Native Method)");
			} else if (fileName != null && lineNumber >= 0) {
				final int ln = elm.getLineNumber();
				final String className = elm.getClassName();
				final String fName = elm.getFileName();
				final String resName;

				int pIdx;
				// Derives the resource path from the package. Class com.example.Foo with file
				// Foo.java gives com/example/Foo.java, while a class with no package uses the bare
				// file name.
				if ((pIdx = className.lastIndexOf('.')) >= 0) {
					final String pakage = className.substring(0, pIdx + 1)
							.replaceAll("\\.", "/");
					resName = pakage + fName;
				} else {
					resName = fName;
				}
				// The href carries resName:line for hyperlinkUpdate, while the visible text shows
				// only the file name, such as Foo.java:42.
				sbFileName.append(String.format("(<a href='%s:%d'>%s:%d</a>)",
						resName, ln, fName, ln));

			} else {
				if (fileName != null) {
					sbFileName.append("(").append(fileName).append(")");
				} else {
					sbFileName.append("(Unknown Source)");
				}
			}

			buffer.append(sbFileName);
			buffer.append("<br>");
		}
		buffer.append("</font></body></html>");
		return buffer;
	}

}
