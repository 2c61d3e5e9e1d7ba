// Stands in for the runtime library's org.colos.ejs.library.control.swing.ControlParsedNumberField, written from this program's calls.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.ParsePosition;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.colos.ejs.library.control.ControlElement;

/** A field that shows its variable in its format; Enter on a number sets the variable, on any other text shows the variable again. */
public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField();
  private DecimalFormat format = new DecimalFormat("0.0");
  private double value;

  public ControlParsedNumberField() {
    field.addActionListener(event -> {
      Number number = parse(field.getText());
      if (number != null) value = number.doubleValue();
      show();
      if (number != null) changed("variable", value, "action");
    });
    field.getDocument().addDocumentListener(new DocumentListener() {
      public void insertUpdate(DocumentEvent event) { typed(); }

      public void removeUpdate(DocumentEvent event) { typed(); }

      public void changedUpdate(DocumentEvent event) { typed(); }
    });
  }

  private void typed() {
    if (!refreshing) blockVariable("variable");
  }

  /** A plain number, or the text in the field's format. */
  private Number parse(String text) {
    try { return Double.valueOf(text.trim()); }
    catch (NumberFormatException exc) { return format.parse(text, new ParsePosition(0)); }
  }

  private void show() {
    boolean wasRefreshing = refreshing;
    refreshing = true;
    field.setText(format.format(value));
    refreshing = wasRefreshing;
  }

  public Object getObject() { return field; }

  protected void apply(String property, Object value) {
    if ("variable".equals(property)) this.value = toDouble(value);
    else if ("format".equals(property)) format = new DecimalFormat(value.toString());
    else super.apply(property, value);
    show();
  }
}
