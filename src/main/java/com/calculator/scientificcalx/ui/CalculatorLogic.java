package com.calculator.scientificcalx.ui;

import net.objecthunter.exp4j.ExpressionBuilder;

import java.math.BigDecimal;
import java.math.MathContext;

import parser.SyntaxException;
import persistence.History;

/**
 * The calculator's state behind its display: the keys insert into the expression, enter evaluates
 * it, and the result replaces it on the display.
 */
public abstract class CalculatorLogic {
    public interface Listener {
        void onClear();
    }

    /** What a non-finite result looks like before the evaluator replaces it with the sign. */
    protected static final String INFINITY = "Infinity";
    private static final String OPERATORS = "+-−*/÷×x^";

    protected final History history;
    protected final CalculatorDisplay display;
    /** Evaluates an expression in the display's notation with exp4j. */
    protected final Evaluator evaluator = new Evaluator();
    protected String errorString;
    protected String result = "";
    protected boolean isError;
    protected int lineLength;
    private int mode;

    public CalculatorLogic(History history, CalculatorDisplay display) {
        this.history = history;
        this.display = display;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineLength(int lineLength) {
        this.lineLength = lineLength;
    }

    public boolean isOperator(char c) {
        return OPERATORS.indexOf(c) >= 0;
    }

    /** The value in at most maxDigits significant digits, without trailing zeros. */
    public String formatNumber(double value, int maxDigits) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        return new BigDecimal(value).round(new MathContext(maxDigits)).stripTrailingZeros().toPlainString();
    }

    public abstract String calculate(String expr) throws SyntaxException;

    public abstract void evaluateAndDisplay(String expr, CalculatorDisplay.Transition transition);

    /** A key's text goes at the end of the expression; after an error the expression starts anew. */
    public void insert(String text) {
        if (isError) {
            clear();
        }
        display.show(display.getText() + text, null);
    }

    public void onDelete() {
        String text = display.getText().toString();
        if (isError || text.isEmpty()) {
            clear();
        } else {
            display.show(text.substring(0, text.length() - 1), null);
        }
    }

    public void onEnter() {
        evaluateAndDisplay(display.getText().toString(), CalculatorDisplay.Transition.UP);
    }

    public void clear() {
        isError = false;
        result = "";
        display.show("", null);
    }

    public void deleteAll() {
        clear();
    }

    protected static class Evaluator {
        public double evaluate(String expr) throws SyntaxException {
            String plain = expr.replace('×', '*').replace('x', '*').replace('÷', '/').replace('−', '-')
                    .replace("π", "pi").replace("√", "sqrt");
            try {
                return new ExpressionBuilder(plain).build().evaluate();
            } catch (RuntimeException e) {
                throw new SyntaxException(expr, e);
            }
        }
    }
}
