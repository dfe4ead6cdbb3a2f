/*
 * Centers the caret's line in the enclosing JViewport and then gives the text component focus. It
 * runs as a Runnable that StackTraceViewer queues after it has already moved the caret.
 */
package com.renvanor.stacktrace;

/**
 * Scrolls the enclosing viewport so that the caret line is centered, then
 * focuses the text component.
 *
 */
final class CaretScroller implements Runnable {

	private javax.swing.text.JTextComponent textComponent;
	
	CaretScroller(StackTraceViewer sv, javax.swing.text.JTextComponent textComponent) {
		this.textComponent = textComponent;
	}
	
	@Override
	public final void run() {
		final javax.swing.text.JTextComponent textComp = this.textComponent;
		final java.awt.Container container = javax.swing.SwingUtilities.getAncestorOfClass(javax.swing.JViewport.class, textComp);
		if (container != null) {
			try {					
				javax.swing.JViewport viewport = (javax.swing.JViewport) container;
				java.awt.Rectangle rect = textComp.modelToView(textComp.getCaretPosition());
				
				final int viewHeight = viewport.getExtentSize().height;
				final int editHeight = viewport.getViewSize().height;
				
				// Places the caret line mid-view, clamped to the document. With caret y 400,
				// extent 300 and view 1000, the top is 250; with caret y 100 it clamps to 0.
				final int topY = Math.min(Math.max(0, rect.y - (viewHeight / 2)), editHeight - viewHeight);
				
				java.awt.Point point = new java.awt.Point(0, topY);
				viewport.setViewPosition(point);	
			} catch (javax.swing.text.BadLocationException blex) { /* NOP. */ }
		}
		this.textComponent.requestFocus();
	}
}
