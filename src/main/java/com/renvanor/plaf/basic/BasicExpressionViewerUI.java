/*
 * Swing UI delegate for an expression viewer, laid out as a split pane: a filterable table of
 * expressions on top and a card panel below that shows the selected expression's result. installUI
 * loads the expressions from an XML file under the user's home, or from a bundled default
 * resource. saveExpressions marshals them back to that file with JAXB, and an
 * ExpressionSaverThread is started on each table model change and registered as a shutdown hook.
 * When the viewer's "current" property changes, every expression is evaluated on a thread pool
 * with the new component bound as "comp". The calling thread blocks until the shared counter
 * covers all expressions, then refreshes the table and shows the selected result.
 */
package com.renvanor.plaf.basic;

import com.renvanor.plaf.ExpressionViewerUI;
import com.renvanor.xml.expression.ExpressionType;
import com.renvanor.xml.expression.ExpressionsType;
import com.renvanor.xml.expression.ObjectFactory;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.script.ScriptContext;
import javax.script.SimpleScriptContext;
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.table.TableRowSorter;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;

public class BasicExpressionViewerUI extends ExpressionViewerUI implements ActionListener, PropertyChangeListener, TableModelListener
{
        /**
         * The same ExpressionSaverThread type is also started as a thread on every table change.
         */
        private Thread shutdownHook = new ExpressionSaverThread(this);

        /**
         * Built lazily by getTable. removeSelected, showSelected and actionPerformed read this
         * field directly, so they rely on installUI having called getTable first.
         */
        com.renvanor.expression.ExpressionTable table;

        /**
         * Created on the first installUI and reused by later installs.
         */
        private JComponent toolBar;

        /**
         * Set by installUI and cleared by uninstallUI. Most methods here dereference it.
         */
        protected com.renvanor.expression.ExpressionViewer viewer;

        /**
         * Created once by getModel over the viewer's expression model at the time of that first
         * call.
         */
        private ExpressionTableModel model;

        /**
         * CardLayout panel whose "stacktrace" and "objectPropertiesEditor" cards are added on
         * first use by showValue and showSelected.
         */
        private JPanel cards;

        /**
         * Text card for throwables and simple values, created by the first showValue call.
         */
        private JTextArea stackTraceArea;

        /**
         * Card for any other result object, created by the first showSelected call that needs it.
         */
        private com.renvanor.prop.PropertyTable propertiesEditor;

        /**
         * Created disabled in createToolBar. The field is package-private, so this package's other
         * classes can reach it.
         */
        DeleteAction deleteAction;

        /**
         * Cached thread pool for expression evaluation, created on the first "current" change that
         * has expressions.
         */
        private ExecutorService executor;

        @Override
        public void installUI(JComponent c)
        {
                JTable table;
                JComponent toolBar;
                JPanel top;
                JPanel tablePanel;
                JSplitPane splitPane;

                this.viewer = (com.renvanor.expression.ExpressionViewer) c;
                this.viewer.setToolTipText(com.renvanor.Messages.getString("BasicExpressionViewerUI.4"));
                this.viewer.setLayout(new BorderLayout());

                // The viewer must be set before this call: getTable builds the model through
                // getModel, which reads viewer.getExpressions().
                table = this.getTable();

                table.setRowMargin(0);

                if (this.toolBar == null)
                {
                        this.toolBar = this.createToolBar();
                }

                toolBar = this.toolBar;

                // The filter text field sits at the east edge and the toolbar fills the centre of
                // the strip above the table.
                top = new JPanel(new BorderLayout());
                top.add(this.viewer.getTextField(), BorderLayout.EAST);
                top.add(toolBar);
                top.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));

                tablePanel = new JPanel(new BorderLayout());
                tablePanel.add(top, BorderLayout.NORTH);
                tablePanel.add(new JScrollPane(table));

                cards = new JPanel(new CardLayout());

                // Table panel on top, result cards below, with the divider starting 320 pixels
                // down.
                splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, tablePanel, this.cards);
                splitPane.setDividerLocation(320);

                this.viewer.add(splitPane);

                this.viewer.addPropertyChangeListener(this);

                this.getModel().addTableModelListener(this);

                this.getTable().getSelectionModel().addListSelectionListener(new ExpressionSelectionListener(this));
                this.viewer.getTextField().addActionListener(this);

                try
                {
                        // A readable file is loaded. If that fails for any reason, including a
                        // root element of the wrong type, the bundled default is loaded instead.
                        // loadExpressions clears the model first, so a half-read file leaves no
                        // entries behind once the default load runs.
                        File configFile = expressionsFile();

                        if (configFile.exists() && !configFile.isDirectory())
                        {
                                try
                                {
                                        this.loadExpressions(new FileInputStream(configFile));
                                }
                                catch (Throwable th)
                                {
                                        this.loadDefaultExpressions();
                                }
                        }
                        else
                        {
                                this.loadDefaultExpressions();
                        }
                }
                catch (Exception e)
                {
                        // Only failures outside the file fallback reach here, such as the bundled
                        // default failing to load. They are rethrown unchecked because installUI
                        // declares no checked exceptions.
                        throw new RuntimeException(e);
                }

                Runtime.getRuntime().addShutdownHook(shutdownHook);
        }

        @Override
        public void uninstallUI(JComponent c)
        {
                // Listeners are detached while viewer is still set, since these calls go through
                // it.
                this.viewer.removePropertyChangeListener(this);
                this.getModel().removeTableModelListener(this);

                this.viewer.getTextField().removeActionListener(this);

                this.viewer.removeAll();
                this.viewer.resetExpressions();

                this.viewer = null;

                Runtime.getRuntime().removeShutdownHook(shutdownHook);
        }

        /**
         * Builds the ExpressionTable once. Column 0 is edited by a plain text field that starts
         * editing on a single click, and columns 0 and 1 share one ThrowableCellRenderer.
         */
        private JTable getTable()
        {
                if (this.table == null)
                {
                        JTextField field;
                        ThrowableCellRenderer renderer;
                        DefaultCellEditor editor;

                        this.table = new com.renvanor.expression.ExpressionTable(this.getModel());
                        field = new JTextField();
                        editor = new DefaultCellEditor(field);
                        editor.setClickCountToStart(1);

                        // Resizing a column only takes width from or gives width to its right-hand
                        // neighbour.
                        this.table.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
                        this.table.getColumnModel().getColumn(0).setCellEditor(editor);

                        renderer = new ThrowableCellRenderer();
                        this.table.getColumnModel().getColumn(0).setCellRenderer(renderer);
                        this.table.getColumnModel().getColumn(1).setCellRenderer(renderer);
                }

                return this.table;
        }

        /**
         * The first call must happen after viewer is set, because the model wraps
         * viewer.getExpressions().
         */
        private ExpressionTableModel getModel()
        {
                if (this.model == null)
                {
                        this.model = new ExpressionTableModel(this, this.viewer.getExpressions());
                }

                return this.model;
        }

        /**
         * Shows a result as text in the "stacktrace" card. A Throwable is written as its full
         * stack trace. Any other value goes through String.valueOf, so null appears as the text
         * "null".
         */
        private void showValue(Object value)
        {
                CardLayout cl;

                if (this.stackTraceArea == null)
                {
                        JScrollPane sp;

                        this.stackTraceArea = new JTextArea();
                        sp = new JScrollPane(this.stackTraceArea);

                        this.cards.add(sp, "stacktrace");
                }

                // Clears any previous output, because both branches below append.
                this.stackTraceArea.setText(null);

                if (value instanceof Throwable)
                {
                        ((Throwable) value).printStackTrace(new PrintWriter(new com.renvanor.io.TextComponentWriter(this.stackTraceArea)));
                }
                else
                {
                        this.stackTraceArea.append(String.valueOf(value));
                }
                cl = (CardLayout) this.cards.getLayout();

                cl.show(this.cards, "stacktrace");

                // Revalidate and repaint are needed because the card may have been added just now.
                this.cards.revalidate();
                this.cards.repaint();
        }

        /**
         * Toolbar with a separator, an add button, a delete button and a trailing separator. It is
         * non-floatable and transparent, so the top panel shows through.
         */
        @SuppressWarnings("serial")
        private JComponent createToolBar()
        {
                JToolBar bar;

                bar = new JToolBar();

                bar.addSeparator();
                bar.add(new JButton(new AddAction(this)));

                deleteAction = new DeleteAction(this);
                deleteAction.setEnabled(false);

                bar.add(new JButton(deleteAction));
                bar.addSeparator();
                bar.setFloatable(false);

                {
                        int count;

                        // The last component is skipped. With the four components added above,
                        // count is 3, so the leading separator and both buttons become
                        // non-focusable and clicking them leaves keyboard focus where it was.
                        count = bar.getComponentCount() - 1;

                        for (int i = 0; i < count; ++i)
                        {
                                bar.getComponent(i).setFocusable(false);
                        }
                }

                bar.setOpaque(false);

                return bar;
        }

        /**
         * Writes one ExpressionType per expression, in model order, holding only the expression
         * string; results are not saved. The output is formatted, and because JAXB_FRAGMENT is
         * false it is written as a complete document.
         */
        protected final void saveExpressions() throws JAXBException
        {
                JAXBContext ctx;
                ExpressionsType etype;
                ObjectFactory of;
                JAXBElement<ExpressionsType> expressions;
                com.renvanor.expression.ExpressionModel expressionModel;
                Marshaller m;

                ctx = javax.xml.bind.JAXBContext.newInstance(ObjectFactory.class);

                etype = new ExpressionsType();

                of = new ObjectFactory();
                expressions = of.createExpressions(etype);

                expressionModel = this.viewer.getExpressions();

                for (int i = 0; i < expressionModel.size(); ++i)
                {
                        com.renvanor.expression.Expression e;
                        ExpressionType et;

                        e = expressionModel.get(i);
                        et = new ExpressionType();

                        et.setExpressionString(e.getExpression());

                        etype.getExpression().add(et);
                }

                m = ctx.createMarshaller();
                m.setProperty(javax.xml.bind.Marshaller.JAXB_FRAGMENT, false);
                m.setProperty(javax.xml.bind.Marshaller.JAXB_FORMATTED_OUTPUT, true);

                File configFile;
                File configDir;

                configFile = expressionsFile();
                configDir = configFile.getParentFile();

                // The directory is created before marshalling, because writing to a File in a
                // missing directory would fail.
                if (!configDir.exists())
                {
                        configDir.mkdirs();
                }

                m.marshal(expressions, configFile);
        }

        private void loadDefaultExpressions() throws IOException, JAXBException, XMLStreamException
        {
                this.loadExpressions(this.getClass().getResourceAsStream("/swing-inspector-expressions.xml"));
        }

        /**
         * Replaces the viewer's expressions with those in the stream, in document order. The
         * stream is closed in the finally block whether parsing succeeds or not, so the caller
         * hands over ownership of it.
         */
        @SuppressWarnings("unchecked")
        private void loadExpressions(InputStream is) throws IOException, JAXBException, XMLStreamException
        {
                try
                {
                        com.renvanor.expression.ExpressionModel expressionModel;

                        expressionModel = this.viewer.getExpressions();

                        // Cleared before parsing, so a parse failure leaves the model empty rather
                        // than mixed.
                        expressionModel.clear();

                        {
                                JAXBContext ctx;
                                XMLInputFactory xif;
                                JAXBElement<ExpressionsType> expressions;
                                ExpressionsType etype;

                                ctx = javax.xml.bind.JAXBContext.newInstance(ObjectFactory.class);

                                // no DTDs or external entities in the expressions file
                                xif = XMLInputFactory.newInstance();
                                xif.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
                                xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);

                                // The unchecked cast expects an ExpressionsType root element. Any
                                // other root type fails with ClassCastException when getValue is
                                // used.
                                expressions = (JAXBElement<ExpressionsType>) ctx.createUnmarshaller().unmarshal(xif.createXMLStreamReader(is));
                                etype = expressions.getValue();

                                for (ExpressionType et : etype.getExpression())
                                {
                                        com.renvanor.expression.Expression e;

                                        e = new com.renvanor.expression.Expression(et.getExpressionString());

                                        expressionModel.add(e);
                                }
                        }
                }
                finally
                {
                        is.close();
                }
        }

        /**
         * Single location shared by loading and saving:
         * .swing-inspector/swing-inspector-expressions.xml under the user.home directory.
         */
        private static File expressionsFile()
        {
                return new File(System.getProperty("user.home"), ".swing-inspector/swing-inspector-expressions.xml");
        }

        /**
         * Removes the selected rows after a yes/no confirmation. With no selection it returns
         * before any dialog is shown.
         */
        protected final void removeSelected()
        {
                int[] selected;

                selected = this.table.getSelectedRows();

                if (selected.length == 0)
                {
                        return;
                }

                if (JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(this.viewer), com.renvanor.Messages.getString("BasicExpressionViewerUI.5"), com.renvanor.Messages.getString("BasicExpressionViewerUI.6"),
                                JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
                {
                        return;
                }

                // An edit in progress is cancelled, not committed, before rows are removed.
                if (this.table.isEditing())
                {
                        this.table.getCellEditor().cancelCellEditing();
                }

                com.renvanor.expression.ExpressionModel expModel;

                expModel = this.viewer.getExpressions();

                // getSelectedRows returns ascending view indices, so walking backwards keeps
                // earlier indices valid. For example, with rows 1 and 3 selected, row 3 goes first
                // and row 1 still points at the same row.
                for (int i = selected.length - 1; i >= 0; --i)
                {
                        int rowIndex;

                        rowIndex = this.table.convertRowIndexToModel(selected[i]);

                        expModel.remove(expModel.get(rowIndex));
                }
        }

        /**
         * Appends a new expression with an empty string, to be filled in through the table editor.
         */
        protected final void addExpression()
        {
                com.renvanor.expression.ExpressionModel expModel;
                com.renvanor.expression.Expression expression;

                expModel = this.viewer.getExpressions();

                expression = new com.renvanor.expression.Expression("");

                expModel.add(expression);
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt)
        {
                String name;

                name = evt.getPropertyName();

                if (name == "current")
                {
                        Component comp;

                        comp = (Component) evt.getNewValue();

                        com.renvanor.expression.ExpressionModel model;

                        model = this.viewer.getExpressions();

                        // With no expressions nothing is evaluated. Returning here also keeps done
                        // from being a zero-length array, where the done[0] assignment below would
                        // throw ArrayIndexOutOfBoundsException.
                        if (model.size() == 0)
                        {
                                return;
                        }

                        SimpleScriptContext ctx;

                        // One context is shared by all tasks of this round, with the new current
                        // component bound as "comp" in engine scope.
                        ctx = new SimpleScriptContext();
                        ctx.setAttribute("comp", comp, ScriptContext.ENGINE_SCOPE);

                        if (this.executor == null)
                        {
                                // The pool is created on the first evaluation, with threads from
                                // the EvalThreadFactory factory, and is reused afterwards.
                                this.executor = Executors.newCachedThreadPool(new EvalThreadFactory());
                        }

                        // Only done[0] is read as the finished count. It is passed by reference,
                        // so the tasks and this thread see the same counter.
                        final int[] done = new int[model.size()];

                        done[0] = 0;

                        // The same class object is handed to every task and waited on below, so
                        // the tasks and this thread synchronize on one monitor.
                        final Class<?> lock = BasicRenvaNorUI.class;

                        for (int i = 0; i < model.size(); ++i)
                        {
                                com.renvanor.expression.Expression expression;

                                expression = model.get(i);

                                this.executor.submit(new ExpressionEvalTask(this, lock, expression, ctx, done));
                        }

                        // wait until every submitted evaluation has been counted as done
                        synchronized (lock)
                        {
                                // The condition is rechecked after each wakeup, so the loop only
                                // exits once the count reaches the expression count. An interrupt
                                // is rethrown unchecked out of propertyChange.
                                while (done[0] < model.size())
                                {
                                        try
                                        {
                                                lock.wait();
                                        }
                                        catch (InterruptedException e)
                                        {
                                                throw new RuntimeException(e);
                                        }
                                }
                        }

                        // Resets the text card, refreshes all rows with the new results, then
                        // shows the selection's result. The data-changed event also reaches
                        // tableChanged and starts a saver thread.
                        this.showValue("");
                        this.getModel().fireTableDataChanged();
                        this.showSelected();
                }
        }

        @Override
        public void tableChanged(TableModelEvent e)
        {
                // Every model event starts its own thread, including the event fired after each
                // evaluation round.
                new ExpressionSaverThread(this).start();
        }

        /**
         * Shows the result of the lowest selected row. If nothing is selected, the cards are left
         * as they are.
         */
        final void showSelected()
        {
                int index;

                index = this.table.getSelectionModel().getMinSelectionIndex();

                if (index < 0)
                {
                        return;
                }

                JTable tbl;
                com.renvanor.expression.Expression expression;
                int modelIndex;
                Object value;

                tbl = this.getTable();

                // The selection is in view order, and the sorter may reorder or filter rows, so
                // the index is converted before the model lookup.
                modelIndex = tbl.convertRowIndexToModel(index);

                expression = this.model.getExpressionAt(modelIndex);

                value = expression.getResult();

                // Throwables, null, strings, numbers and booleans go to the text card. Every other
                // result object is inspected in the property table below.
                if (value instanceof Throwable)
                {
                        this.showValue(value);

                        return;
                }
                else if (value == null || value instanceof String)
                {
                        this.showValue(value);

                        return;
                }
                else if (value instanceof Number)
                {
                        this.showValue(value);

                        return;
                }
                else if (value instanceof Boolean)
                {
                        this.showValue(value);

                        return;
                }

                Object obj = value;
                CardLayout cl;

                if (this.propertiesEditor == null)
                {
                        JScrollPane sp;

                        this.propertiesEditor = new com.renvanor.prop.PropertyTable();
                        sp = new JScrollPane(this.propertiesEditor);

                        this.cards.add(sp, "objectPropertiesEditor");
                }

                this.propertiesEditor.inspect(obj);
                cl = (CardLayout) this.cards.getLayout();
                cl.show(this.cards, "objectPropertiesEditor");

                this.cards.revalidate();
                this.cards.repaint();
        }

        public static ComponentUI createUI(JComponent c)
        {
                return new BasicExpressionViewerUI();
        }

        /**
         * Handles Enter in the filter field. Empty text removes the row filter; otherwise the text
         * becomes a case-insensitive regex filter.
         */
        @Override
        public void actionPerformed(ActionEvent e)
        {
                TableRowSorter<?> sorter;

                // The cast needs the table's row sorter to be a TableRowSorter.
                sorter = (TableRowSorter<?>) this.table.getRowSorter();

                JTextField tf;
                String text;

                tf = (JTextField) e.getSource();
                text = tf.getText();

                if (text == null || text.length() == 0)
                {
                        sorter.setRowFilter(null);

                        return;
                }

                // Text that is not a valid pattern leaves the filter as it was, with the look and
                // feel's error feedback.
                try
                {
                        sorter.setRowFilter(new com.renvanor.rowfilter.RegexRowFilter(Pattern.compile(text, Pattern.CASE_INSENSITIVE), new int[0]));
                }
                catch (PatternSyntaxException ex)
                {
                        UIManager.getLookAndFeel().provideErrorFeedback(tf);
                }
        }
}
