package com.sylevo.cp365.customview.PickerUI;

/**
 * Behaviour settings applied to all columns of a PickerUI with {@link PickerUI#setSettings}.
 */
public class PickerUISettings {

    /** Whether tapping a row scrolls it to the centre and selects it. */
    final boolean itemsClickable;

    private PickerUISettings(Builder builder) {
        itemsClickable = builder.itemsClickable;
    }

    public static class Builder {
        private boolean itemsClickable;

        /** The standard settings: rows can be tapped to select them. */
        public Builder withDefaults() {
            itemsClickable = true;
            return this;
        }

        public PickerUISettings build() {
            return new PickerUISettings(this);
        }
    }
}
