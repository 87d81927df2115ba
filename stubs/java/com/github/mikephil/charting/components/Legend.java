/*
 * Stand-in for MPAndroidChart 2.x (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls, plus what the chart needs to draw them.
 */
package com.github.mikephil.charting.components;

/** The legend below the chart: one form (in the data set's colour) and label per data set. */
public class Legend {
    /** The shape drawn in front of each label. */
    public enum LegendForm {
        SQUARE, LINE
    }

    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f;

    public void setForm(LegendForm form) {
        if (form != null) {
            this.form = form;
        }
    }

    public LegendForm getForm() {
        return form;
    }

    /** The size of the form in dp; 0 draws none. */
    public void setFormSize(float size) {
        this.formSize = Math.max(0f, size);
    }

    public float getFormSize() {
        return formSize;
    }
}
